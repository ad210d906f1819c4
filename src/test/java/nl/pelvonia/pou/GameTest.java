package nl.pelvonia.pou;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.pelvonia.pou.device.Device;

/** Starts the game on the device stand-in; surefire gives each test class a process of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected final Device device = new Device();

    /** The textures and shader programs that the game holds on the GPU, to see a visit free what it made. */
    protected static int[] gpuObjects() {
        return new int[] {Texture.getNumManagedTextures(), ShaderProgram.getNumManagedShaderPrograms()};
    }

    @After
    public void closeDevice() {
        device.close();
    }
}
