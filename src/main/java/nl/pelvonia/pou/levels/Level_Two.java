/*
 * A libGDX screen for the second level, where each touch lowers a saved click count, shakes the
 * egg and plays a sound. Once the count is zero, further touches raise clicksAfterZero, and at 10
 * and at 20 or more one of two frame animations plays in place of the egg. show() builds the
 * camera, sprites, sounds, font and stage, then routes input through a multiplexer of this object,
 * a back-key handler and the stage. render() hit-tests touches, advances fades, clouds and rumble,
 * and draws in two batch passes around the stage. Progress is saved through Settings on hide,
 * pause and before leaving for the main menu.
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
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Random;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.ImageCache;
import nl.pelvonia.pou.MyScreens;
import nl.pelvonia.pou.PouGame;
import nl.pelvonia.pou.settings.Settings;

public class Level_Two extends InputAdapter implements PouScreen {

	private Sprite grassSprite;
	private Sprite cloudSprite;
	private Sprite cloudSprite2;
	private Sprite mainCloudSprite;
	private Sprite backgroundSprite;
	private Sprite furbyLogoSprite;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private Sprite eggSprite;
	private BitmapFont font;
	private Sound roadRunnerSound;
	private Animation<TextureRegion> animation;
	private Sound eggSound;
	private Sound furbyClickSound;
	private Sound secondSound;
	private float rumbleX;
	private int levelId = 2;
	private float[] cloudX = { 0, PouGame.SCREEN_WIDTH };
	private float rumbleY;
	private Random random = new Random();
	/**
	 * Starting currentRumbleTime above rumbleTime makes updateRumble take its resting branch until
	 * rumble() is first called.
	 */
	private float rumbleTime = 0;
	private float currentRumbleTime = 1;
	private float rumblePower = 0;
	private float currentRumblePower = 0;
	private Vector2 animationPosition = new Vector2();
	private float elapsedTime = 0f;
	/**
	 * Counts touches made after clicksLeft reached zero, but only while no animation is playing;
	 * it is reset to 0 once the second animation ends.
	 */
	private int clicksAfterZero = 0;
	private boolean soundIsPlaying = false;
	/**
	 * False while an animation frame is being drawn; this hides the egg and eyes and stops touches
	 * from raising clicksAfterZero.
	 */
	private boolean animationIsFinished = true;
	private float fadeInTime = 0f;
	private float fadeOutTime = 1f;
	private boolean fadeOut = false;
	public Texture soundButton;
	private Stage stage;
	private boolean isMuted = false;
	private Animation<TextureRegion> nasaAnimation;
	private int clicksLeft;
	private TextureRegion happySprite;
	private TextureRegion pooSprite;
	private Sprite poop;
	private Sprite poop2;
	Vector3 touchPos = new Vector3();

	private float eyeMovement = 5f;

	private Vector2 orignalEyePosition = new Vector2(PouGame.SCREEN_WIDTH / 2
			- 80, PouGame.SCREEN_HEIGHT / 2 - 300);

	private Sprite eyesSprite;

	/**
	 * A copy of orignalEyePosition, so moving the eyes leaves the reference point in place.
	 */
	private Vector2 eyePosition = new Vector2(orignalEyePosition);

	Random rand = new Random();

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		elapsedTime += delta;
		camera.update();

		if (Gdx.input.isTouched()) {

			// Passes raw screen coordinates; checkEyes unprojects them itself.
			checkEyes(Gdx.input.getX(), Gdx.input.getY());

			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);

			// Hit test in world coordinates after unproject, with strict bounds, so a touch
			// exactly on an edge misses. It runs only on the frame the touch starts, so one press
			// schedules the return once.
			if (Gdx.input.justTouched()
					&& touchPos.x > furbyLogoSprite.getX()
					&& touchPos.x < furbyLogoSprite.getX()
							+ furbyLogoSprite.getWidth()
					&& touchPos.y > furbyLogoSprite.getY()
					&& touchPos.y < furbyLogoSprite.getY()
							+ furbyLogoSprite.getHeight()) {
				// Progress is saved before the fade starts; the timer switches to the main menu
				// after PouGame.fadeDelay and then releases this screen's resources.
				saveGame();
				fadeOut();
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						PouGame.setScreenWithTransition(MyScreens
								.getMainMenu(),
								TransitionScreen.SlideType.LEFT_TO_RIGHT);
						dispose();
					}
				}, PouGame.fadeDelay);
			}
			// Unlike the logo test, this runs on every frame the touch is held, so dragging over a
			// poop sprite also removes it.
			if (poop != null) {
				if (touchPos.x > poop.getX()
						&& touchPos.x < poop.getX() + poop.getWidth()
						&& touchPos.y > poop.getY()
						&& touchPos.y < poop.getY() + poop.getHeight()) {
					poop = null;
				}
			}
			if (poop2 != null) {
				if (touchPos.x > poop2.getX()
						&& touchPos.x < poop2.getX() + poop2.getWidth()
						&& touchPos.y > poop2.getY()
						&& touchPos.y < poop2.getY() + poop2.getHeight()) {
					poop2 = null;
				}
			}
		}

		// Runs before drawing so the logo alpha set here is used in this frame.
		update(delta);
		updateClouds(delta);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		backgroundSprite.draw(batch);
		cloudSprite.draw(batch);
		cloudSprite2.draw(batch);
		drawEggOrAnimation(delta);

		grassSprite.draw(batch);

		font.draw(batch, "Level 2", 50, PouGame.SCREEN_HEIGHT - 250);
		font.draw(batch, clicksLeft + "", 50, PouGame.SCREEN_HEIGHT - 330);

		if (animationIsFinished) {
			if (Settings.isUnlocked(3)) {
				batch.draw(eyesSprite, eyePosition.x, eyePosition.y,
						eyesSprite.getWidth() * 2, eyesSprite.getHeight() * 2);
			}

		}

		// The batch is ended before the stage draws with its own batch; everything in the second
		// pass is drawn on top of the stage's actors.
		batch.end();
		stage.act();
		stage.draw();
		batch.begin();
		mainCloudSprite.draw(batch);
		furbyLogoSprite.draw(batch);
		if (Settings.isUnlocked(3)) {
			if (happySprite != null && pooSprite != null) {
				batch.draw(happySprite, PouGame.SCREEN_WIDTH - 340,
						PouGame.SCREEN_HEIGHT - 300,
						happySprite.getRegionWidth() * 1.5f,
						happySprite.getRegionHeight() * 1.5f);
				batch.draw(pooSprite, PouGame.SCREEN_WIDTH - 340,
						PouGame.SCREEN_HEIGHT - 350,
						pooSprite.getRegionWidth() * 1.5f,
						pooSprite.getRegionHeight() * 1.5f);
			}else{
				// If either sprite is missing, both are fetched again and drawn from the next
				// frame on.
				pooSprite = Happyines.GET_POO();
				happySprite = Happyines.GET_HAPPYINES();
			}
		}

		if (poop != null) {
			poop.draw(batch);
		}

		if (poop2 != null) {
			poop2.draw(batch);
		}
		batch.end();
	}

	/**
	 * Fade-out lowers alpha by 3 per second and fade-in raises it by 1 per second, each clamped to
	 * 0..1; for example, delta 0.1 takes fadeOutTime from 1 to 0.7.
	 */
	public void update(float delta) {
		if (fadeOut) {
			fadeOutTime -= delta * 3;
			if (fadeOutTime < 0) {
				fadeOutTime = 0f;
			}
			furbyLogoSprite.setAlpha(fadeOutTime);
		} else {
			fadeInTime += delta;
			if (fadeInTime > 1) {
				fadeInTime = 1f;
			}
			furbyLogoSprite.setAlpha(fadeInTime);
		}
	}

	/**
	 * At clicksAfterZero 10 the first animation plays, and at 20 or more the second plays; after
	 * the second, the count is reset so the cycle repeats. While the count stays at 10 after the
	 * first animation, the egg is drawn again.
	 */
	private void drawEggOrAnimation(float delta) {
		if (clicksAfterZero > 0) {
			updateRumble(delta);
			if (clicksAfterZero == 10) {
				if (!animation.isAnimationFinished(elapsedTime)) {
					animationIsFinished = false;
					if (!soundIsPlaying) {
						playSound(roadRunnerSound);
						soundIsPlaying = true;
					}
					batch.draw(
							animation.getKeyFrame(elapsedTime, false),
							PouGame.SCREEN_WIDTH / 2 - PouGame.eggWidth / 2,
							PouGame.FURBYSTANDINGHEIGHT, PouGame.eggWidth,
							PouGame.eggHeight);
				} else {
					// animationIsFinished must be true before drawEgg, which draws nothing
					// otherwise.
					soundIsPlaying = false;
					animationIsFinished = true;
					drawEgg();
				}
			} else if (clicksAfterZero >= 20) {
				if (!nasaAnimation.isAnimationFinished(elapsedTime)) {
					animationIsFinished = false;
					if (!soundIsPlaying) {
						playSound(secondSound);
						soundIsPlaying = true;
					}
					batch.draw(
							nasaAnimation.getKeyFrame(elapsedTime, false),
							PouGame.SCREEN_WIDTH / 2 - PouGame.eggWidth / 2,
							PouGame.FURBYSTANDINGHEIGHT, PouGame.eggWidth,
							PouGame.eggHeight);
				} else {
					soundIsPlaying = false;
					clicksAfterZero = 0;
					animationIsFinished = true;
					drawEgg();
				}
			} else {
				// Holding elapsedTime at zero for every other count makes each animation start at
				// its first frame once the count reaches 10 or 20.
				elapsedTime = 0f;
				drawEgg();
			}
		} else {
			updateRumble(delta);
			drawEgg();
		}
	}

	/**
	 * The region is fetched again on each draw, so the egg image follows the current clicksLeft.
	 */
	private void drawEgg() {
		if (animationIsFinished) {
			eggSprite.setRegion(Settings.getEgg(levelId, clicksLeft,
					ImageCache.getAtlas()));
			eggSprite.draw(batch);
		}
	}

	/**
	 * Shake strength decays linearly over rumbleTime. With rumble(5, 1) and currentRumbleTime 0.5,
	 * power is 5 × 0.5 = 2.5, so each offset falls in -2.5..2.5 around the centred position.
	 */
	private void updateRumble(float delta) {
		if (currentRumbleTime <= rumbleTime) {
			currentRumblePower = rumblePower
					* ((rumbleTime - currentRumbleTime) / rumbleTime);
			rumbleX = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			rumbleY = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2.0f
					- eggSprite.getWidth() / 2.0f - rumbleX, PouGame.FURBYSTANDINGHEIGHT
					- rumbleY);
			currentRumbleTime += delta;
		} else {
			eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2.0f
					- eggSprite.getWidth() / 2.0f, PouGame.FURBYSTANDINGHEIGHT);
		}
	}

	/**
	 * Resetting currentRumbleTime to 0 restarts the decay at full power.
	 */
	public void rumble(float power, float time) {
		rumblePower = power;
		rumbleTime = time;
		currentRumbleTime = 0;
	}

	/**
	 * Each cloud drifts right at 5 units per second and jumps back to x 0 once it reaches the
	 * screen width.
	 */
	private void updateClouds(float delta) {
		if (cloudX[0] >= PouGame.SCREEN_WIDTH) {
			cloudX[0] = 0;
		} else {
			cloudX[0] += delta * 5;
		}

		cloudSprite.setPosition(cloudX[0], PouGame.SCREEN_HEIGHT - 300);

		if (cloudX[1] >= PouGame.SCREEN_WIDTH) {
			cloudX[1] = 0;
		} else {
			cloudX[1] += delta * 5;
		}
		cloudSprite2.setPosition(cloudX[1], PouGame.SCREEN_HEIGHT - 400);
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * isMuted is toggled by the sound button; it affects only later calls, not sounds already
	 * playing.
	 */
	public void playSound(Sound sound) {
		if (!isMuted) {
			sound.play();
		}
	}

	// Moves the eyes towards the touched point, clamped to a small area
	private void checkEyes(float x, float y) {
		// A new vector is used so the shared touchPos is left untouched.
		Vector3 touch = camera.unproject(new Vector3(x, y, 0));
		touch.x -= orignalEyePosition.x;
		touch.y -= orignalEyePosition.y;

		// The touch offset is divided by 150 to give a step per frame. For example, a touch 300
		// units right of the origin moves the eyes 2 units each frame. Outside the bands, x is
		// clamped to 250–300 and y to 365–370.
		if (eyePosition.x >= 250 && eyePosition.x <= 300) {
			eyePosition.x += touch.x / 150;
		} else if (eyePosition.y >= 365 && eyePosition.y <= 385) {
			eyePosition.y += touch.y / 150;
		} else {

			if (eyePosition.x > 300) {
				eyePosition.x = 300;
			} else if (eyePosition.x < 250) {
				eyePosition.x = 250;
			}

			if (eyePosition.y > 370) {
				eyePosition.y = 370;
			} else if (eyePosition.y < 365) {
				eyePosition.y = 365;
			}

		}

	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Recentres the eyes on a fresh vector.
		eyePosition = new Vector2(PouGame.SCREEN_WIDTH / 2 - 90,
				PouGame.SCREEN_HEIGHT / 2 - 300);
		// InputAdapter returns false here, so the multiplexer still passes the touch on to the
		// stage.
		return super.touchUp(screenX, screenY, pointer, button);

	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);
		Skin skin = new Skin(ImageCache.getAtlas());
		StretchViewport viewPort = new StretchViewport(PouGame.SCREEN_WIDTH,
				PouGame.SCREEN_HEIGHT);
		stage = new Stage(viewPort);

		batch = new SpriteBatch();

		backgroundSprite = ImageCache.createSprite(Assets.main_background_repeat);
		backgroundSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

		cloudSprite = ImageCache.createSprite(Assets.level_1_cloud);
		cloudSprite.setSize(110, 62);
		cloudSprite.setPosition(0, PouGame.SCREEN_HEIGHT - 300);

		cloudSprite2 = ImageCache.createSprite(Assets.level_1_cloud2);
		// Sets the second cloud's drift offset near the right edge, though its sprite sits at x 0
		// until the first updateClouds call moves it.
		cloudX[1] = PouGame.SCREEN_WIDTH - cloudSprite2.getWidth();
		cloudSprite2.setPosition(0, PouGame.SCREEN_HEIGHT - 400);

		furbyLogoSprite = ImageCache.createSprite(Assets.furby_logo);
		furbyLogoSprite.setPosition(20, PouGame.SCREEN_HEIGHT
				- furbyLogoSprite.getHeight() - 20);
		// Starts invisible so the fade-in in update raises it to full opacity over about one
		// second.
		furbyLogoSprite.setAlpha(0f);

		mainCloudSprite = ImageCache.createSprite(Assets.main_cloud_repeat);
		mainCloudSprite.setSize(PouGame.SCREEN_WIDTH, 200);
		mainCloudSprite.setPosition(0, PouGame.SCREEN_HEIGHT
				- mainCloudSprite.getHeight());

		grassSprite = ImageCache.createSprite(Assets.main_grass_repeat);
		grassSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.GROUNDHEIGHT);
		grassSprite.setPosition(0, 0);

		clicksLeft = Settings.getClicksLeft(levelId);
		eggSprite = new Sprite(Settings.getEgg(levelId, clicksLeft,
				ImageCache.getAtlas()));
		eggSprite.setSize(
				PouGame.eggWidth,
				PouGame.eggHeight);
		eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2.0f
				- eggSprite.getWidth() / 2.0f, PouGame.FURBYSTANDINGHEIGHT);

		// While clicks remain the egg is drawn at 75 percent size; touchDown restores full size
		// once the count reaches zero.
		if (clicksLeft != 0) {
			eggSprite.setSize(
					PouGame.eggWidth * 0.75f,
					PouGame.eggHeight * 0.75f);
		}

		createAnimation();

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 80;
		font = generator.generateFont(parameter);
		font.setColor(0.914f, 0.098f, 0.224f, 1f);

		generator.dispose();

		// Returns true for every key, so key events never reach the stage; while
		// PouGame.isInTransistion is set, keys are swallowed without action.
		InputAdapter backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (!PouGame.isInTransistion) {
					if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
						saveGame();
						fadeOut();
						Timer.schedule(new Timer.Task() {
							@Override
							public void run() {
								PouGame.setScreenWithTransition(MyScreens
										.getMainMenu(),
										TransitionScreen.SlideType.LEFT_TO_RIGHT);
								dispose();
							}
						}, PouGame.fadeDelay);
					}
				}
				return true;
			}
		};
		roadRunnerSound = Gdx.audio.newSound(Gdx.files
				.internal(Assets.roadrunner_sound));
		secondSound = Gdx.audio.newSound(Gdx.files
				.internal(Assets.second_sound));
		eggSound = Gdx.audio
				.newSound(Gdx.files.internal(Assets.egg_sound));
		furbyClickSound = Gdx.audio.newSound(Gdx.files
				.internal(Assets.furby_click_sound));
		stage.addActor(createSoundButton(48, 48, 50, PouGame.SCREEN_HEIGHT
				- 450, skin.getDrawable(Assets.level_1_sound_on),
				skin.getDrawable(Assets.level_1_sound_off)));
		// This screen comes first, so every touch, including one on the sound button, reaches
		// touchDown and counts as a click.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, backProcessor,
				stage));

		pooSprite = Happyines.GET_POO();
		happySprite = Happyines.GET_HAPPYINES();

		eyesSprite = new Sprite(ImageCache.getTexture("Level_2/level2eyes"));

	}

	private void saveGame() {
		Settings.saveGame(levelId, clicksLeft);
	}

	/**
	 * Each frame lasts about 1/6 second, so with looping off an animation of n frames finishes
	 * after roughly n/6 seconds of elapsedTime.
	 */
	private void createAnimation() {
		animation = new Animation<TextureRegion>(0.166666667f, PouGame
				.getAtlasRegionFromStringArray(
						Assets.level_2_animation_click,
						ImageCache.getAtlas()));
		nasaAnimation = new Animation<TextureRegion>(0.166666667f, PouGame
				.getAtlasRegionFromStringArray(
						Assets.level_2_animation_nasa,
						ImageCache.getAtlas()));
		animationPosition.set(
				PouGame.SCREEN_WIDTH / 2 - PouGame.eggWidth / 2, 30);

	}

	/**
	 * Each touch lowers clicksLeft, clamped at zero. At zero it may spawn poop, shows the
	 * full-size egg, unlocks level 3 and counts clicksAfterZero. The click sound is skipped at 10
	 * and 20, where the animation's own sound plays.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		clicksLeft--;

		if (clicksLeft <= 0) {
			clicksLeft = 0;
			if (poop == null) {
				poop = getPoop();
			}
			if (poop2 == null) {
				poop2 = getPoopTwo();
			}
			// Shakes the egg by up to 5 units, fading out over 1 second.
			rumble(5, 1);
			eggSprite.setSize(
					PouGame.eggWidth,
					PouGame.eggHeight);
			if (!Settings.isUnlocked(3)) {
				Settings.unlock(3);
			}
			if (animationIsFinished) {
				clicksAfterZero++;
			}
			if (clicksAfterZero != 10 && clicksAfterZero != 20) {
				// Stopping first keeps rapid taps from stacking overlapping copies of the sound.
				furbyClickSound.stop();
				playSound(furbyClickSound);
			}
		} else {
			eggSound.stop();
			playSound(eggSound);
			rumble(5, 1);
		}

		return super.touchDown(screenX, screenY, pointer, button);
	}

	// Only appears on a roll of exactly 100 out of 0..100
	private Sprite getPoop() {
		Sprite sprite = null;
		// randInt(0, 100) has 101 outcomes, so each call spawns a sprite with a chance of 1 in
		// 101, at a random x from 0 to the screen width inclusive.
		if (randInt(0, 100) == 100) {
			sprite = ImageCache.createSprite(Assets.pou_poop);
			sprite.setPosition(randInt(0, (int) PouGame.SCREEN_WIDTH),
					PouGame.FURBYSTANDINGHEIGHT);
		}
		return sprite;
	}

	private Sprite getPoopTwo() {
		Sprite sprite = null;
		if (randInt(0, 100) == 100) {
			sprite = ImageCache.createSprite(Assets.pou_poop2);
			sprite.setPosition(randInt(0, (int) PouGame.SCREEN_WIDTH),
					PouGame.FURBYSTANDINGHEIGHT);
		}
		return sprite;
	}

	/**
	 * Both bounds are inclusive: randInt(0, 100) calls nextInt(101), giving 0..100.
	 */
	public int randInt(int min, int max) {
		return rand.nextInt((max - min) + 1) + min;
	}

	@Override
	public void hide() {
		// Saving on hide and pause keeps clicksLeft stored even when the screen is left without
		// the back key or logo.
		saveGame();

	}

	@Override
	public void pause() {
		saveGame();

	}

	@Override
	public void resume() {
		// Rebuilds the 80-pixel font from the TTF file, disposing the old one first, and colours
		// it differently from show().
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 80;
		font.dispose();
		font = generator.generateFont(parameter);
		font.setColor(162 / 255f, 204 / 255f, 226 / 255f, 1f);

		generator.dispose();

	}

	/**
	 * Releases the sounds, the font, the batch and the stage created by this screen.
	 */
	@Override
	public void dispose() {
		roadRunnerSound.dispose();
		secondSound.dispose();
		eggSound.dispose();
		font.dispose();
		furbyClickSound.dispose();
		batch.dispose();
		stage.dispose();

	}

	@Override
	public void fadeOut() {
		// Restarting at alpha 1 lets update lower it from fully visible.
		fadeOut = true;
		fadeOutTime = 1f;
	}

	@Override
	public void fadeIn() {
		// Restarting at 0 makes update raise the logo alpha from fully transparent.
		fadeOut = false;
		fadeInTime = 0f;
	}

	/**
	 * Toggles the up drawable between the two given drawables, compared by identity, and sets
	 * isMuted to match. touchDown returns true so the listener goes on to receive touchUp.
	 */
	public Button createSoundButton(float width, float height,
			float positionX, float positionY, Drawable soundOn, Drawable soundOff) {
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.up = soundOn;
		final Button button = new Button(buttonStyle);
		button.setSize(width, height);
		button.setPosition(positionX, positionY);
		button.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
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
