/*
 * Pausing inside level 1 saves its count, and resuming builds a new atlas and a new LevelOne font
 * while play goes on from the saved count.
 */
package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import nl.pelvonia.pou.GameTest;
import nl.pelvonia.pou.ImageCache;
import nl.pelvonia.pou.MyScreens;

public class PauseTest extends GameTest {

    @Test
    public void pauseSavesTheLevelAndResumeReloadsTheAtlasAndTheFont() {
        device.play("tap 360 420; wait 1.5; tap 360 700 3; pause");
        // 2500 at start less three taps.
        assertEquals(2497, device.saved().get("level_1"));

        // Held to show by identity that resume replaced them.
        Object atlas = ImageCache.getAtlas();
        Object font = ReflectionHelpers.getField(MyScreens.getLevelOne(), "font");
        device.play("resume; tap 360 700; back; wait 1.5");
        assertNotSame(atlas, ImageCache.getAtlas());
        assertNotSame(font, ReflectionHelpers.getField(MyScreens.getLevelOne(), "font"));
        assertEquals("MainMenu", device.screen());
        // One more tap after resume: 2497 - 1.
        assertEquals(2496, device.saved().get("level_1"));
    }
}
