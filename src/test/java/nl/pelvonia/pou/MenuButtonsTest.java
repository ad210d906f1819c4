package nl.pelvonia.pou;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.pelvonia.pou.device.Device;

@RunWith(RobolectricTestRunner.class)
public class MenuButtonsTest {

    private final Device device = new Device();

    @After
    public void close() {
        device.close();
    }

    @Test
    public void aLockedLevelOnlyDeniesAndAnOpenOneSlidesToItsLevel() {
        device.play("tap 360 540; wait 1.2");
        assertEquals("MainMenu", device.screen());
        assertEquals(1, device.played(Assets.sound_accesDenied));
        assertEquals(0, device.played(Assets.sound_accesGranted));

        device.play("tap 360 420; wait 1.2");
        assertEquals("Level_One", device.screen());
        assertEquals(1, device.played(Assets.sound_accesGranted));
        assertEquals(1, device.played(Assets.sound_accesDenied));
    }
}
