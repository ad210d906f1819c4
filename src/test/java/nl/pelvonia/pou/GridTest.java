/*
 * With level 1 finished (count 0) and level 2 still at 7, the tap at 380,1000 reaches the Unlocked
 * grid, where a tap at 520,450 is denied and one at 200,450 opens Level_One.
 */
package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GridTest extends GameTest {

    @Test
    public void aFinishedLevelTeleportsAndAnUnfinishedOneIsDenied() {
        device.play("set level_1_unlocked=true; set level_1=0; set level_2_unlocked=true; set level_2=7;"
                + " tap 380 1000; wait 1.5; tap 520 450; wait 1");
        assertEquals("Unlocked", device.screen());
        assertEquals(1, device.played(Assets.sound_accesDenied));
        device.play("tap 200 450; wait 1");
        assertEquals("Level_One", device.screen());
        assertEquals(2, device.played(Assets.sound_accesGranted));
    }
}
