package nl.pelvonia.pou.levels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.GameTest;

public class MuteTest extends GameTest {

    @Test
    public void theSoundButtonMutesTheTapsAndTheAnimationSounds() {
        // The tap on the sound button counts as a tap too, with its sound, before the level is muted.
        device.play("set level_1_unlocked=true; set level_1=0; set level_2_unlocked=true; set level_2=0;"
                + " tap 360 420; wait 1.5; tap 70 425; tap 360 700 9; wait 0.3");
        assertEquals(1, device.played(Assets.furby_click_sound));
        assertEquals(0, device.played(Assets.level_3_fartLongSound));

        device.play("back; wait 1.5; tap 360 540; wait 1.5; tap 70 425; tap 360 700 9; wait 0.3");
        assertEquals("Level_Two", device.screen());
        assertEquals(2, device.played(Assets.furby_click_sound));
        assertEquals(0, device.played(Assets.roadrunner_sound));
    }
}
