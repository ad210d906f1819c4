/*
 * Level 1 is set to 3 left; two taps play the egg sound, the tap that reaches 0 plays none, and
 * further taps play the long sound once, while leaving saves 0 and unlocks level 2 at 10000.
 */
package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.GameTest;

public class LevelOneTest extends GameTest {

    @Test
    public void tapsCountDownToZeroUnlockLevelTwoAndThenPlayTheAnimation() {
        device.play("set level_1_unlocked=true; set level_1=3; wait 0.2");
        // Managed texture and shader counts with only the menu loaded, compared after the second
        // visit.
        int[] menuOnly = gpuObjects();
        device.play("tap 360 420; wait 1.5; tap 360 700 2");
        assertEquals("Level_One", device.screen());
        assertEquals(2, device.played(Assets.egg_sound));
        device.play("tap 360 700 10; wait 0.3");
        assertEquals(2, device.played(Assets.egg_sound));
        assertEquals(1, device.played(Assets.level_3_fartLongSound));
        device.play("back; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertEquals(0, device.saved().get("level_1"));
        // 10000 is level 2's starting count, as SettingsTest also checks.
        assertEquals(10000, device.saved().get("level_2"));
        assertEquals(true, device.saved().get("level_2_unlocked"));

        // The logo, held for a few frames as a tap is, leaves once; each visit frees what it made.
        device.play("tap 360 420; wait 1.5; tap 100 80; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertArrayEquals(menuOnly, gpuObjects());
    }
}
