/*
 * From a fresh save, where only level 1 is unlocked, a tap at 360,540 plays only the denied sound
 * and stays on MainMenu; one at 360,420 then plays the granted sound and slides to Level_One.
 */
package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuButtonsTest extends GameTest {

    @Test
    public void aLockedLevelOnlyDeniesAndAnOpenOneSlidesToItsLevel() {
        device.play("tap 360 540; wait 1.5");
        assertEquals("MainMenu", device.screen());
        assertEquals(1, device.played(Assets.sound_accesDenied));
        assertEquals(0, device.played(Assets.sound_accesGranted));

        device.play("tap 360 420; wait 1.5");
        assertEquals("Level_One", device.screen());
        assertEquals(1, device.played(Assets.sound_accesGranted));
        assertEquals(1, device.played(Assets.sound_accesDenied));
    }
}
