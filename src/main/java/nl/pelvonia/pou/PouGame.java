/*
 * Runs as the libGDX Game and keeps static state that screens reach through static methods: the
 * single Game instance, the design size and layout constants, the two feedback sounds and a
 * transition flag. create must run first, because it stores the Game and loads the sounds that the
 * switch helpers and button listeners use. A screen change happens directly, directly with the
 * granted sound, or through a TransitionScreen that slides between screens. createButton builds
 * image buttons that either switch screens after a fade or only play the denied sound.
 */
package nl.pelvonia.pou;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import nl.pelvonia.pou.levels.PouScreen;
import nl.pelvonia.pou.levels.TransitionScreen;
import nl.pelvonia.pou.levels.TransitionScreen.SlideType;

public class PouGame extends Game {

    private static PouScreen currentScreen;
    private static Game game;
    /**
     * This is the design resolution in world units, and Unlocked sizes its camera and stretch
     * viewport to it, so its layout numbers are in this 720x1280 space.
     */
    public static float SCREEN_WIDTH = 720, SCREEN_HEIGHT = 1280;
    /**
     * Unlocked ignores the back and escape keys while this is true.
     */
    public static boolean isInTransistion = false;
    /**
     * This is the number of seconds between starting a fade and the actual screen switch, in both
     * button and back-key handlers.
     */
    public static float fadeDelay = 0.5f;

    public static float eggHeight = 600, eggWidth = 480;
    public static float GROUNDHEIGHT = 220;
    public static float FURBYSTANDINGHEIGHT = 130;
    public static Sound accesGranted;
    public static Sound accesDenied;
    private static AndroidIabInterface androidGame;

    /**
     * The platform interface is held statically so that the static exitApp can request a
     * full-screen ad before quitting.
     */
    public PouGame(AndroidIabInterface androidGame) {
        PouGame.androidGame = androidGame;
    }

    @Override
    public void create() {
        // This catches the Android back key, so it reaches screens as Keys.BACK instead of closing
        // the app.
        Gdx.input.setCatchBackKey(true);
        // The screen-switch helpers all call through this field, so it must be set before any of
        // them runs.
        game = this;
        // The image cache is loaded before the first screen is set, because setScreen calls show
        // and screens such as Unlocked create sprites from ImageCache in show.
        ImageCache.load();
        setScreen(new MainMenu());
        currentScreen = (PouScreen) getScreen();
        // The sounds load after the first screen is set, so that screen's show must not play them.
        accesGranted = Gdx.audio.newSound(Gdx.files.internal(Assets.sound_accesGranted));
        accesDenied = Gdx.audio.newSound(Gdx.files.internal(Assets.sound_accesDenied));
    }

    static void setScreenWithSound(Screen screen) {
        // Stopping before playing restarts the sound from the beginning when a previous press is
        // still playing it.
        accesGranted.stop();
        accesGranted.play();
        game.setScreen(screen);
    }

    public static void exitApp() {
    	androidGame.showFullScreenAd();
        Gdx.app.exit();
    }

    public static void setScreenWithTransition(PouScreen screen, SlideType direction) {
        // This reads the live screen from game rather than trusting the field, because
        // setScreenWithSound and setScreenWithoutSound change screens without updating
        // currentScreen.
        currentScreen = (PouScreen) game.getScreen();
        isInTransistion = true;

        // The transition itself becomes game's screen and the tracked currentScreen, and moving on
        // to screen is left to TransitionScreen.
        TransitionScreen transition = new TransitionScreen(currentScreen, screen, game, direction);
        game.setScreen(transition);
        currentScreen = transition;
    }

    public static void setScreenWithoutSound(Screen screen) {
        game.setScreen(screen);
    }

    /**
     * On press this plays the granted sound. On release over the button it fades out currentScreen,
     * which must be a PouScreen, and after fadeDelay seconds switches screens and disposes it.
     * TELEPORT switches at once with sound; any other type slides, so screen must then be a
     * PouScreen.
     */
    public static Button createButton(Skin skin, float width, float height, float positionX, float positionY,
                                      final Screen screen, final Screen currentScreen, final String imageOff, final String imageOn, final SlideType type) {

        TextButtonStyle buttonStyle = new TextButtonStyle();
        buttonStyle.up = skin.getDrawable(imageOff);
        buttonStyle.down = skin.getDrawable(imageOn);

        final Button button = new Button(buttonStyle);

        button.setSize(width, height);
        button.setPosition(positionX, positionY);

        button.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                accesGranted.stop();
                accesGranted.play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // A release that ends outside the button is ignored, so dragging off the button
                // cancels the switch.
                if (!isOver(event.getListenerActor(), x, y))
                    return;
                ((PouScreen) currentScreen).fadeOut();
                Timer.schedule(new Timer.Task() {
                    public void run() {
                        if (type == SlideType.TELEPORT) {
                            setScreenWithSound(screen);
                        } else
                            setScreenWithTransition((PouScreen) screen, type);

                        // The old screen is disposed inside the timer task after the switch, so it
                        // is no longer the active screen when its resources are freed.
                        currentScreen.dispose();
                    }
                }, fadeDelay);
            }
        });

        return button;
    }

    public static Button createButton(Skin skin, float width, float height, float positionX, float positionY,
                                      final String imageOff, final String imageOn) {

        TextButtonStyle buttonStyle = new TextButtonStyle();
        buttonStyle.up = skin.getDrawable(imageOff);
        buttonStyle.down = skin.getDrawable(imageOn);

        final Button button = new Button(buttonStyle);

        button.setSize(width, height);
        button.setPosition(positionX, positionY);

        button.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                accesDenied.stop();
                accesDenied.play();
                return super.touchDown(event, x, y, pointer, button);
            }

            // This is overridden empty, so releasing a locked button does nothing beyond the sound
            // played on press.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });

        return button;
    }

    /**
     * The names are looked up in order, so the result holds one entry per name in the same order,
     * with null where the atlas has no region of that name.
     */
    public static Array<AtlasRegion> getAtlasRegionFromStringArray(String[] resources, TextureAtlas textureAtlas) {
        Array<AtlasRegion> newRegion = new Array<AtlasRegion>();
        for (int i = 0; i < resources.length; i++) {
            newRegion.add(textureAtlas.findRegion(resources[i]));
        }
        return newRegion;
    }

    @Override
    public void resume() {
        // The image cache is reloaded when the app returns to the foreground, before Game.resume
        // forwards resume to the current screen.
        ImageCache.load();
        super.resume();
    }
}
