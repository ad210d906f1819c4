/*
 * After 0.2 s a fresh launch shows MainMenu, has saved level 1 as unlocked with its starting count
 * of 2500, has asked the banner to load, has shown no interstitial and has not exited.
 */
package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void startingOpensTheMainMenuWithLevelOneUnlocked() {
        device.play("wait 0.2");
        assertEquals("MainMenu", device.screen());
        assertEquals(2500, device.saved().get("level_1"));
        assertEquals(true, device.saved().get("level_1_unlocked"));
        assertTrue(device.bannerLoading());
        assertEquals(0, device.interstitialShown());
        assertFalse(device.exited());
    }
}
