/*
 * After 0.2 s of launch, BACK on the main menu shows the loaded interstitial once and finishes the
 * activity.
 */
package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest extends GameTest {

    @Test
    public void backOnTheMainMenuShowsTheLoadedAdAndExits() {
        device.play("wait 0.2; back");
        assertEquals(1, device.interstitialShown());
        assertTrue(device.exited());
    }
}
