package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.GameTest;

/**
 * Level 2 is set to 2 left; of eleven taps only the first plays the egg sound, the roadrunner
 * sound plays once, and the logo tap returns to MainMenu, saving 0 and unlocking level 3.
 */
public class LevelTwoTest extends GameTest {

    @Test
    public void tapsCountDownToZeroUnlockLevelThreeAndThenPlayTheAnimation() {
        device.play("set level_2_unlocked=true; set level_2=2; wait 0.2");
        // GPU counts with only the menu loaded, which the visit must leave unchanged.
        int[] menuOnly = gpuObjects();
        device.play("tap 360 540; wait 1.5; tap 360 700 11; wait 0.3");
        assertEquals("Level_Two", device.screen());
        assertEquals(1, device.played(Assets.egg_sound));
        assertEquals(1, device.played(Assets.roadrunner_sound));
        device.play("tap 100 80; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertEquals(0, device.saved().get("level_2"));
        // 50000 is level 3's starting count.
        assertEquals(50000, device.saved().get("level_3"));
        assertEquals(true, device.saved().get("level_3_unlocked"));
        // The logo left once, and the visit freed what it made.
        assertArrayEquals(menuOnly, gpuObjects());
    }
}
