/*
 * Level 3 is set to 3 left and opened from MainMenu at 360,660; of four taps only the first two
 * play the egg sound, and BACK saves 0 and unlocks level 4.
 */
package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.GameTest;

public class LevelThreeTest extends GameTest {

    @Test
    public void tapsCountDownToZeroAndUnlockLevelFour() {
        device.play("set level_3_unlocked=true; set level_3=3; wait 0.2");
        // GPU object counts with only the menu loaded, for the check at the end.
        int[] menuOnly = gpuObjects();
        device.play("tap 360 660; wait 1.5; tap 360 700 4; back; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertEquals(2, device.played(Assets.egg_sound));
        assertEquals(0, device.saved().get("level_3"));
        // 500000 is level 4's starting count.
        assertEquals(500000, device.saved().get("level_4"));
        assertEquals(true, device.saved().get("level_4_unlocked"));

        // The logo leaves once; each visit frees what it made.
        device.play("tap 360 660; wait 1.5; tap 100 80; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertArrayEquals(menuOnly, gpuObjects());
    }
}
