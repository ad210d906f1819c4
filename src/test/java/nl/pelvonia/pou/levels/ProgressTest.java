/*
 * Level 1's saved count carries over to the next visit and to a new launch.
 */
package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.GameTest;

public class ProgressTest extends GameTest {

    @Test
    public void theSavedCountIsReadBackOnTheNextVisitAndTheNextStart() {
        device.play("tap 360 420; wait 1.5; tap 360 700 3; back; wait 1.5");
        assertEquals(2497, device.saved().get("level_1"));
        // The tap on the logo counts too, then saves and slides back.
        device.play("tap 360 420; wait 1.5; tap 100 80; wait 1.5");
        // 2497 less the logo tap.
        assertEquals(2496, device.saved().get("level_1"));

        // Ends the app so the next play launches it afresh, reading 2496 from the save; one tap
        // then leaves 2495.
        device.relaunch();
        device.play("tap 360 420; wait 1.5; tap 360 700; back; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertEquals(2495, device.saved().get("level_1"));
    }
}
