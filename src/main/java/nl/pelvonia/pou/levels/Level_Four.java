/*
 * Runs the level 4 screen, where each touch counts down the clicks stored for this level and the
 * egg drawn each frame is the region Settings picks for the level and the clicks left. Touches
 * above zero shake the egg and play the egg sound, and touches at zero play a different sound.
 * show() builds the camera, sprites, font, sounds, stage and input chain, so it must run before
 * render(). Each frame, update() advances the logo fade, the batch draws the scene, and the stage
 * draws the mute button on top. The back key saves, fades the logo out and, after
 * PouGame.fadeDelay, moves to another screen and disposes this one.
 */
package nl.pelvonia.pou.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Random;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.ImageCache;
import nl.pelvonia.pou.MyScreens;
import nl.pelvonia.pou.PouGame;
import nl.pelvonia.pou.levels.TransitionScreen.SlideType;
import nl.pelvonia.pou.settings.Settings;

public class Level_Four extends InputAdapter implements PouScreen {

	private Sprite backgroundSprite;
	private Sprite bottomSprite;
	private Sprite eggSprite;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private BitmapFont font;

	/**
	 * Passed to Settings to load the click count, choose the egg region and save progress.
	 */
	private int levelId = 4;
	private int clicksLeft;

	private Sprite furbyLogoSprite;

	private Random random = new Random();

	/**
	 * The starting values 0 and 1 make updateRumble's check (1 <= 0) false, so the egg stays still
	 * until rumble() is called.
	 */
	private float rumbleX;
	private float rumbleY;
	private float rumbleTime = 0;
	private float currentRumbleTime = 1;
	private float rumblePower = 0;
	private float currentRumblePower = 0;

	/**
	 * Counts touches made after the clicks reach zero, but only while animationIsFinished is true.
	 */
	private int clicksAfterZero = 0;
	private boolean animationIsFinished = true;

	private Sound eggSound;

	private float fadeInTime = 0;
	private float fadeOutTime = 1;
	private boolean fadeOut = false;

	private Sound furbyClickSound;

	private Stage stage;

	public Texture soundButton;
	private boolean isMuted = false;

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();

		// Runs before drawing so the logo's new alpha shows in this frame.
		update(delta);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		backgroundSprite.draw(batch);

		// The bottom strip is drawn after the egg, so it covers any part of the egg that overlaps
		// it.
		drawEggOrAnimation(delta);
		bottomSprite.draw(batch);

		font.draw(batch, "Level4", 50, PouGame.SCREEN_HEIGHT - 250);
		font.draw(batch, clicksLeft + "", 50, PouGame.SCREEN_HEIGHT - 330);
		furbyLogoSprite.draw(batch);

		batch.end();
		// The stage runs after batch.end() because it draws with its own batch, which keeps the
		// sound button above the scene.
		stage.act();

		stage.draw();
	}

	public void update(float delta) {
		if (fadeOut) {
			// The alpha drops three times faster than it rises, so the logo fades out in about a
			// third of a second, for example by 0.048 per frame at a delta of 0.016.
			fadeOutTime -= 3 * delta;
			if (fadeOutTime < 0)
				fadeOutTime = 0;

			furbyLogoSprite.setAlpha(fadeOutTime);
		} else {
			fadeInTime += delta;
			if (fadeInTime > 1)
				fadeInTime = 1;

			furbyLogoSprite.setAlpha(fadeInTime);
		}
	}

	private void drawEggOrAnimation(float delta) {
		updateRumble(delta);
		drawEgg();
	}

	private void drawEgg() {
		// The region is set again each frame, so a change in clicksLeft shows on the next frame.
		eggSprite
				.setRegion(Settings.getEgg(levelId, clicksLeft,
						ImageCache.getAtlas()));
		eggSprite.draw(batch);
	}

	private void updateRumble(float delta) {
		if (currentRumbleTime <= rumbleTime) {
			// Shake strength falls off linearly over the rumble, for example power 5, time 1 and
			// elapsed 0.25 give 3.75, so each offset lies between -3.75 and 3.75.
			currentRumblePower = rumblePower
					* ((rumbleTime - currentRumbleTime) / rumbleTime);
			rumbleX = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			rumbleY = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2f
					- eggSprite.getWidth() / 2 - rumbleX, 50 - rumbleY);
			currentRumbleTime += delta;
		} else {
			// Both branches place the egg at a base y of 50 on every frame, which replaces the y
			// that show() sets from FURBYSTANDINGHEIGHT.
			eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2f
					- eggSprite.getWidth() / 2, 50);
		}
	}

	/**
	 * Restarts the shake from full power, replacing any rumble still running.
	 */
	public void rumble(float power, float time) {
		rumblePower = power;
		rumbleTime = time;
		currentRumbleTime = 0;
	}

	public void playSound(Sound sound) {
		if (!isMuted)
			sound.play();
	}
	
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

		final Skin skin = new Skin(ImageCache.getAtlas());

		StretchViewport viewPort = new StretchViewport(PouGame.SCREEN_WIDTH,
				PouGame.SCREEN_HEIGHT);

		stage = new Stage(viewPort);

		batch = new SpriteBatch();
		backgroundSprite = ImageCache.createSprite(Assets.level_4_background);
		backgroundSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

		bottomSprite = ImageCache.createSprite(Assets.level_4_bottom_repeat);
		bottomSprite.setSize(PouGame.SCREEN_WIDTH, 100);
		bottomSprite.setPosition(0, 0);

		// Loaded before the egg sprite is made so the first region matches the saved count.
		clicksLeft = Settings.getClicksLeft(levelId);

		eggSprite = new Sprite(Settings.getEgg(levelId, clicksLeft,
				ImageCache.getAtlas()));
		eggSprite.setSize(PouGame.eggWidth, PouGame.eggHeight);
		eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2f - PouGame.eggWidth / 2f,
				PouGame.FURBYSTANDINGHEIGHT);

		furbyLogoSprite = ImageCache.createSprite(Assets.level_4_logo);
		furbyLogoSprite.setPosition(20,
				PouGame.SCREEN_HEIGHT - furbyLogoSprite.getHeight() - 20);
		// Starts hidden; fadeOut is false, so update() raises the alpha to 1 over about a second.
		furbyLogoSprite.setAlpha(0);

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 80;
		font = generator.generateFont(parameter);
		font.setColor(0.643f, 0.396f, 0.18f, 1);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!

		InputAdapter backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// Keys are ignored while a transition runs, so repeated presses do not schedule a
				// second switch.
				if (!PouGame.isInTransistion
						&& (keycode == Keys.ESCAPE || keycode == Keys.BACK)) {
					// Progress is saved before the delayed screen switch, and dispose() is called
					// only after the switch has started.
					saveGame();
					fadeOut();
					Timer.schedule(new Task() {
						@Override
						public void run() {
							PouGame.setScreenWithTransition(
									MyScreens.getUnlocked(), SlideType.DOWN_TO_UP);
							dispose();
						}
					}, PouGame.fadeDelay);
				}
				// Returning true marks every key as handled, so the multiplexer never passes key
				// events on to the stage.
				return true;
			}
		};

		eggSound = Gdx.audio.newSound(Gdx.files.internal(Assets.egg_sound));
		furbyClickSound = Gdx.audio.newSound(Gdx.files
				.internal(Assets.furby_click_sound));

		stage.addActor(createSoundButton(96, 96, 50, PouGame.SCREEN_HEIGHT
				- 500, skin.getDrawable(Assets.level_4_sound_on),
				skin.getDrawable(Assets.level_4_sound_off)));

		// This screen gets touches first, and InputAdapter.touchDown returns false, so each touch
		// still reaches the stage and its sound button.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, backProcessor,
				stage));
	}

	private void saveGame() {
		Settings.saveGame(levelId, clicksLeft);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		clicksLeft--;
		// The count is held at 0, so later touches only add to clicksAfterZero.
		if (clicksLeft <= 0) {
			clicksLeft = 0;
			if (animationIsFinished)
				clicksAfterZero++;

			// The click sound is skipped on the 10th and 20th touches after zero.
			if (clicksAfterZero != 10 && clicksAfterZero != 20) {
				furbyClickSound.stop();
				playSound(furbyClickSound);
			}
		} else {
			eggSound.stop();
			playSound(eggSound);
			// Each touch above zero shakes the egg with power 5 for 1 second.
			rumble(5, 1);
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public void hide() {
		// Progress is saved whenever the screen is hidden or paused.
		saveGame();
	}

	@Override
	public void pause() {
		saveGame();
	}

	@Override
	public void resume() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 80;
		// The old font is disposed before it is replaced, so its texture is released.
		font.dispose();
		font = generator.generateFont(parameter);
		font.setColor(0.643f, 0.396f, 0.18f, 1);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!
	}

	@Override
	public void dispose() {
		font.dispose();
		eggSound.dispose();
		furbyClickSound.dispose();
		batch.dispose();
		stage.dispose();
	}

	/**
	 * Returns a whole number between min and inclusive max as a float, for example 0, 1 or 2 for
	 * (0, 2).
	 */
	public static float randInt(int min, int max) {
		// NOTE: Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		return rand.nextInt((max - min) + 1) + min;
	}

	@Override
	public void fadeOut() {
		fadeOut = true;
		// Restarts the fade from full alpha.
		fadeOutTime = 1;
	}

	@Override
	public void fadeIn() {
		fadeOut = false;
		fadeInTime = 0;
	}

	/**
	 * The style's up drawable holds the button's state: soundOn means sound plays, soundOff means
	 * muted.
	 */
	public Button createSoundButton(float width, float height, float positionX,
			float positionY, Drawable soundOn, Drawable soundOff) {
		TextButtonStyle buttonStyle = new TextButtonStyle();
		buttonStyle.up = soundOn;

		Button button = new Button(buttonStyle);
		button.setSize(width, height);
		button.setPosition(positionX, positionY);
		button.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Returning true claims the touch, so the listener receives the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The drawables are compared by reference, so the ones passed in must be the same
				// objects that were given to the style.
				if (buttonStyle.up == soundOn) {
					buttonStyle.up = soundOff;
					isMuted = true;
				} else if (buttonStyle.up == soundOff) {
					isMuted = false;
					buttonStyle.up = soundOn;
				}
			}
		});

		return button;
	}
}
