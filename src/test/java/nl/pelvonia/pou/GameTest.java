package nl.pelvonia.pou;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.pelvonia.pou.device.Device;

/** Starts the game on the device stand-in; surefire gives each test class a process of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected final Device device = new Device();

    @After
    public void closeDevice() {
        device.close();
    }
}
