/*
 * With level 4 unlocked, the tap at 380,1000 and, after BACK to MainMenu, the one at 360,780 both
 * reach the Unlocked screen.
 */
package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UndergroundTest extends GameTest {

    @Test
    public void theImageAndAnUnlockedLevelFourLeadUndergroundAndBackReturns() {
        device.play("set level_4_unlocked=true; tap 380 1000; wait 1.5");
        assertEquals("Unlocked", device.screen());
        device.play("back; wait 1.5");
        assertEquals("MainMenu", device.screen());
        device.play("tap 360 780; wait 1.5");
        assertEquals("Unlocked", device.screen());
    }
}
