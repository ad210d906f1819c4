package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.GameTest;

public class LevelFourTest extends GameTest {

    @Test
    public void tapsCountDownAndBackSavesAndReturnsUnderground() {
        // Level 4 opens from the grid once finished; its count is set here, as play would take too long.
        device.play("set level_4_unlocked=true; set level_4=0; tap 380 1000; wait 1.5");
        device.set("level_4=5");
        device.play("tap 520 800; wait 1; tap 360 700 3");
        assertEquals("Level_Four", device.screen());
        assertEquals(3, device.played(Assets.egg_sound));
        device.play("back; wait 1.5");
        assertEquals("Unlocked", device.screen());
        assertEquals(2, device.saved().get("level_4"));
    }
}
