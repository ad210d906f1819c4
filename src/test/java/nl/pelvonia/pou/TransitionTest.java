/*
 * BACK pressed while the grid slides in is ignored: the slide still ends on Unlocked, and only a
 * later BACK returns to MainMenu.
 */
package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TransitionTest extends GameTest {

    @Test
    public void backIsIgnoredWhileTheNextScreenSlidesIn() {
        device.play("tap 380 1000");
        // Polls every 10 ms for up to 2 s until the slide starts, so BACK lands mid-slide.
        for (int i = 0; i < 200 && !PouGame.isInTransistion; i++) {
            device.waitSeconds(0.01f);
        }
        device.back();
        assertTrue(PouGame.isInTransistion);
        device.play("wait 1.5");
        assertEquals("Unlocked", device.screen());
        assertFalse(PouGame.isInTransistion);
        device.play("back; wait 1.5");
        assertEquals("MainMenu", device.screen());
    }
}
