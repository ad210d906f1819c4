/*
 * Renders a TransitionScreen of each of the four slide types over a screen that records its first
 * viewport, in two frames of half the fade time each. Halfway the share left is 0.5, so the
 * 720x1280 view is offset by 360 across or 640 up or down.
 */
package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import nl.pelvonia.pou.GameTest;
import nl.pelvonia.pou.PouGame;
import nl.pelvonia.pou.levels.TransitionScreen.SlideType;

public class TransitionScreenTest extends GameTest {

    @Test
    public void theNextScreenSlidesInFromItsSideAndThenFadesIn() {
        device.play("wait 0.1");
        SlideType[] types = {SlideType.LEFT_TO_RIGHT, SlideType.RIGHT_TO_LEFT, SlideType.UP_TO_DOWN, SlideType.DOWN_TO_UP};
        // Where the next screen stands halfway: the left enters from x < 0, the top from y > 0 (GL's y is up).
        int[][] halfway = {{-360, 0}, {360, 0}, {0, 640}, {0, -640}};
        for (int i = 0; i < types.length; i++) {
            Next next = new Next();
            // Current and game may be null, as the constructor keeps only next and type.
            TransitionScreen transition = new TransitionScreen(null, next, null, types[i]);
            // Raised here so the check at the end shows that finishing the slide lowered it.
            PouGame.isInTransistion = true;
            device.onGlThread(() -> {
                transition.render(PouGame.fadeDelay / 2);
                assertEquals(0, next.fadeIns);
                // Two float halves add up to exactly fadeDelay, so this frame ends the slide,
                // restores the full viewport and fades the next screen in.
                transition.render(PouGame.fadeDelay / 2);
            });
            assertArrayEquals(types[i].name(), new int[] {halfway[i][0], halfway[i][1], 720, 1280}, next.first);
            assertArrayEquals(new int[] {0, 0, 720, 1280}, device.viewport());
            assertEquals(1, next.fadeIns);
            assertFalse(PouGame.isInTransistion);
        }
    }

    /** Keeps where it was drawn first and how often it was faded in. */
    private class Next implements PouScreen {
        int[] first;
        int fadeIns;

        public void render(float delta) {
            if (first == null) {
                first = device.viewport();
            }
        }

        public void fadeIn() {
            fadeIns++;
        }

        public void fadeOut() {
        }

        public void show() {
        }

        public void resize(int width, int height) {
        }

        public void pause() {
        }

        public void resume() {
        }

        public void hide() {
        }

        public void dispose() {
        }
    }
}
