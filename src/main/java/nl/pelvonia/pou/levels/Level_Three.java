/*
 * Runs the third level screen: each touch counts down a stored click total for the egg, shakes the
 * egg and plays a sound, and once the count reaches zero the next level is unlocked. show() builds
 * the camera, stage, sprites, font, sounds and input chain, and must run before render(), which
 * reads the touch, updates the logo fade, moves a shuttle across the sky and draws the scene in
 * layers. Input goes first to this screen's own touch handlers, then to a back-key handler, then
 * to the stage holding a mute toggle. Progress is written through Settings on hide, pause and
 * before either route back to the main menu, which fades the logo, waits PouGame.fadeDelay,
 * switches screens and disposes this one.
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

/**
 * Acts as its own InputAdapter so touchDown and touchUp here see raw touches first; InputAdapter's
 * touchDown returns false, so the multiplexer still hands each touch on to the stage.
 */
public class Level_Three extends InputAdapter implements PouScreen {

	private OrthographicCamera			camera;
	private Stage						stage;
	private SpriteBatch					batch;
	private BitmapFont					font;

	private Sprite						backgroundSprite;

	private int							levelId					= 3;
	/**
	 * Loaded from Settings in show(), lowered by one per touch, held at zero, and written back by
	 * saveGame(); it also selects the egg picture through Settings.getEgg.
	 */
	private int							clicksLeft;

	/**
	 * Reused each frame to hold the touch point unprojected into world coordinates for the logo
	 * hit test.
	 */
	Vector3								touchPos				= new Vector3();

	private Random						random					= new Random();

	private Sprite						mainCloudRepeat;

	private Sprite						eggSprite;
	private float						rumbleX, rumbleY;
	/**
	 * rumbleTime is the shake length and currentRumbleTime its clock; starting the clock at 1 with
	 * a length of 0 keeps updateRumble in its resting branch until rumble() is called.
	 */
	private float						rumbleTime				= 0.0f, currentRumbleTime = 1.0f;
	private float						rumblePower				= 0.0f, currentRumblePower = 0.0f;
	private Vector2						originalPosition		= new Vector2();
	
	private Vector2						animationPosition		= new Vector2();
	private Animation<TextureRegion>	shuttleAnimation, fartLongAnimation, fartShortAnimation;
	private float						elapsedTime				= 0;
	private TextureRegion				pooSprite, happySprite;

	private Sprite						furbyLogoSprite;
	/**
	 * Counts touches made after the count reached zero; on the 10th and 20th of these the click
	 * sound is skipped.
	 */
	private int							clicksAfterZero			= 0;

	private boolean						soundIsPlaying			= false, animationIsFinished = true;
	private Sound						eggSound, furbyClickSound;
	private Sound						belchSound;
	private Sound						fartLongSound;
	private Sound						fartShortSound;

	private Vector2						shuttlePosition			= new Vector2();
	
	/**
	 * Logo alpha for each fade direction, both kept within 0..1 by update().
	 */
	private float						fadeInTime				= 0, fadeOutTime = 1;
	private boolean						fadeOut					= false;
	
	private Sprite						eyesSprite;
	/**
	 * eyePosition starts as a copy of this Vector2, so moving the eyes leaves orignalEyePosition in
	 * place.
	 */
	private Vector2						orignalEyePosition		= new Vector2(PouGame.SCREEN_WIDTH / 2 - 70, PouGame.SCREEN_HEIGHT / 2 - 230);
	private Vector2						eyePosition				= new Vector2(orignalEyePosition);
	private boolean isMuted = false;
	public Texture soundButton;

	/**
	 * Draw order sets the layering: background, shuttle, egg, cloud band over the egg, text, logo,
	 * then the level 4 icons and eyes, with the stage drawn last on top of everything.
	 */
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (Gdx.input.isTouched()) {
			// Runs on every frame the touch is held, so the eyes keep drifting while the finger
			// stays down.
			checkEyes(Gdx.input.getX(), Gdx.input.getY());
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			// The logo bounds are tested in world coordinates after unprojecting, with edges
			// excluded, on the frame the touch starts only.
			if (Gdx.input.justTouched() && touchPos.x > furbyLogoSprite.getX() && touchPos.x < furbyLogoSprite.getX() + furbyLogoSprite.getWidth()) {
				if (touchPos.y > furbyLogoSprite.getY() && touchPos.y < furbyLogoSprite.getY() + furbyLogoSprite.getHeight()) {
					saveGame();
					fadeOut();
					// The switch waits PouGame.fadeDelay so the logo fade started above can play;
					// this screen is disposed only after the menu has been set.
					Timer.schedule(new Task() {
						@Override
						public void run() {
							PouGame.setScreenWithTransition(MyScreens.getMainMenu(), SlideType.LEFT_TO_RIGHT);
							dispose();
						}
					}, PouGame.fadeDelay);
				}
			}
		}
		// elapsedTime only grows and the shuttle frame is read with looping false, so once the
		// frame count times 0.25 s has passed the last frame stays on screen.
		elapsedTime += delta;
		camera.update();
		originalPosition.x = camera.position.x;
		originalPosition.y = camera.position.y;
		update(delta);
		updateShuttle(delta);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		backgroundSprite.draw(batch);
		// Drawn at a fixed 110 by 55, the same width updateShuttle uses for its respawn test.
		batch.draw(shuttleAnimation.getKeyFrame(elapsedTime, false), shuttlePosition.x, shuttlePosition.y, 110,55);		
		drawEggOrAnimation(delta);
		mainCloudRepeat.draw(batch);
		font.draw(batch, "Level3", 50, PouGame.SCREEN_HEIGHT - 150);
		font.draw(batch, clicksLeft + "", 50, PouGame.SCREEN_HEIGHT - 230);
		furbyLogoSprite.draw(batch);
		// With level 4 unlocked the icons are drawn at 1.5 times their region size near the top
		// right; if either texture is missing, this frame fetches both again and they appear from
		// the next frame.
		if (Settings.isUnlocked(4)) {
			if (happySprite != null && pooSprite != null) {
				batch.draw(happySprite, PouGame.SCREEN_WIDTH - 340, PouGame.SCREEN_HEIGHT - 300, happySprite.getRegionWidth() * 1.5f, happySprite.getRegionHeight() * 1.5f);
				batch.draw(pooSprite, PouGame.SCREEN_WIDTH - 340, PouGame.SCREEN_HEIGHT - 350, pooSprite.getRegionWidth() * 1.5f, pooSprite.getRegionHeight() * 1.5f);
			} else {
				pooSprite = Happyines.GET_POO();
				happySprite = Happyines.GET_HAPPYINES();
			}
		}
		if (animationIsFinished && Settings.isUnlocked(4)) {
			batch.draw(eyesSprite, eyePosition.x, eyePosition.y, eyesSprite.getWidth() * 2, eyesSprite.getHeight() * 2);
		}
		batch.end();
		stage.act();
		stage.draw();
	}
	
	private void updateShuttle(float delta){
		// The shuttle drifts left at 10 units per second and respawns at the right edge once x
		// reaches -110, its whole drawn width, so it has left the screen.
		shuttlePosition.x -= 10f*delta;
		if(shuttlePosition.x+110 <=0){
			shuttlePosition.x = PouGame.SCREEN_WIDTH;
			// randInt includes both ends, so the new height lies from 400 up to SCREEN_HEIGHT -
			// 200.
			shuttlePosition.y = randInt(400, (int) PouGame.SCREEN_HEIGHT - 200);
		}
	}

	/**
	 * The logo alpha falls 3 per second after fadeOut(), reaching zero in a third of a second (1 -
	 * 3 * 0.016 = 0.952 after one 16 ms frame), and otherwise rises 1 per second, taking one
	 * second to appear.
	 */
	public void update(float delta) {
		if (fadeOut) {
			fadeOutTime = fadeOutTime - 3 * delta;
			if (fadeOutTime < 0) {
				fadeOutTime = 0;
			}
			furbyLogoSprite.setAlpha(fadeOutTime);
		} else {
			fadeInTime = fadeInTime + delta;
			if (fadeInTime > 1) {
				fadeInTime = 1;
			}
			furbyLogoSprite.setAlpha(fadeInTime);
		}
	}
	/**
	 * Takes the touch offset from the eyes' rest point and moves the eyes by a 150th of it: x
	 * while eyePosition.x is within 275..310, otherwise y while eyePosition.y is within 385..405;
	 * a touch 300 units right moves x by 2 per frame. Once both are out of range the call only
	 * clamps x to 275..310 and y to 385..390, which lets movement resume next frame.
	 */
	private void checkEyes(float screenX, float screenY) {
		Vector3 touch = camera.unproject(new Vector3(screenX, screenY, 0));
		touch.x -= orignalEyePosition.x;
		touch.y -= orignalEyePosition.y;
		if (eyePosition.x >= 275 && eyePosition.x <= 310) {
			eyePosition.x += touch.x / 150;
		} else if (eyePosition.y >= 385 && eyePosition.y <= 405) {
			eyePosition.y += touch.y / 150;
		} else {
			if (eyePosition.x > 310) {
				eyePosition.x = 310;
			} else if (eyePosition.x < 275) {
				eyePosition.x = 275;
			}
			if (eyePosition.y > 390) {
				eyePosition.y = 390;
			} else if (eyePosition.y < 385) {
				eyePosition.y = 385;
			}
		}

	}

	/**
	 * Places the egg for any shake before drawing it, so the offset shows in the same frame.
	 */
	private void drawEggOrAnimation(float delta) {
		updateRumble(delta);
		drawEgg();
	}

	private void drawEgg() {
		if (animationIsFinished) {
			// The region is refreshed every frame from clicksLeft, so the egg's picture follows
			// the count with no separate event.
			eggSprite.setRegion(Settings.getEgg(levelId, clicksLeft, ImageCache.getAtlas()));
			eggSprite.draw(batch);
		}
	}

	private void updateRumble(float delta) {

		if (currentRumbleTime <= rumbleTime) {
			// Power falls linearly to zero over rumbleTime; with rumble(5, 1) and 0.25 s gone it
			// is 5 * 0.75 = 3.75, and each offset below is a random value in -3.75..3.75.
			currentRumblePower = rumblePower * ((rumbleTime - currentRumbleTime) / rumbleTime);

			rumbleX = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			rumbleY = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;

			// Offsets are taken from the same centred rest point the else branch and show() use,
			// so the egg settles there once the clock passes rumbleTime.
			eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2 - eggSprite.getWidth() / 2 - rumbleX, PouGame.FURBYSTANDINGHEIGHT + 50 - rumbleY);

			currentRumbleTime += delta;
		} else {
			eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2 - eggSprite.getWidth() / 2, PouGame.FURBYSTANDINGHEIGHT + 50);
		}
	}

	/**
	 * Restarts the shake at full power; a call during a shake replaces its power and length.
	 */
	public void rumble(float power, float time) {
		rumblePower = power;
		rumbleTime = time;
		currentRumbleTime = 0;
	}

	/**
	 * Playback is skipped while the stage button has set isMuted.
	 */
	public void playSound(Sound sound) {
		if (!isMuted){
			sound.play();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Everything here is created anew on each show; the camera and the stage's StretchViewport
		// share the fixed SCREEN_WIDTH by SCREEN_HEIGHT world size.
		camera = new OrthographicCamera();
		camera.setToOrtho(false, PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);
		// The skin wraps the shared atlas only to supply the sound button's two drawables.
		Skin skin = new Skin(ImageCache.getAtlas());
		StretchViewport viewPort = new StretchViewport(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);
		stage = new Stage(viewPort);
		batch = new SpriteBatch();

		backgroundSprite = ImageCache.createSprite(Assets.level_3_background);
		backgroundSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);
		shuttlePosition.x = PouGame.SCREEN_WIDTH;
		shuttlePosition.y = randInt(400, (int) PouGame.SCREEN_HEIGHT - 200);

		mainCloudRepeat = ImageCache.createSprite(Assets.level_3_cloud);
		mainCloudRepeat.setSize(PouGame.SCREEN_WIDTH, PouGame.GROUNDHEIGHT);
		mainCloudRepeat.setPosition(0, 0);

		furbyLogoSprite = ImageCache.createSprite(Assets.level_3_logo);
		furbyLogoSprite.setPosition(50, PouGame.SCREEN_HEIGHT - furbyLogoSprite.getHeight() - 20);
		// Starts invisible so update() fades the logo in over the first second.
		furbyLogoSprite.setAlpha(0f);

		clicksLeft = Settings.getClicksLeft(levelId);

		eggSprite = new Sprite(Settings.getEgg(levelId, clicksLeft, ImageCache.getAtlas()));
		eggSprite.setSize(PouGame.eggWidth, PouGame.eggHeight);
		eggSprite.setPosition(PouGame.SCREEN_WIDTH / 2 - eggSprite.getWidth() / 2, PouGame.FURBYSTANDINGHEIGHT + 50);
		// animationIsFinished starts true, so the egg is shown at three quarters size whenever
		// level 4 is already unlocked; touchDown restores full size once the count reaches zero.
		if (animationIsFinished && Settings.isUnlocked(4)) {
			eggSprite.setSize(PouGame.eggWidth * 0.75f, PouGame.eggHeight * 0.75f);
		}

		createAnimation();

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 80;
		font = generator.generateFont(parameter);
		font.setColor(4 / 255f, 43 / 255f, 46 / 255f, 0.5f);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!
		// Returns true for every key, so no key event reaches the stage; while a transition is
		// running, Escape and Back are swallowed with no effect.
		InputAdapter backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (!PouGame.isInTransistion) {
					if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
						saveGame();
						fadeOut();
						Timer.schedule(new Task() {
							@Override
							public void run() {
								PouGame.setScreenWithTransition(MyScreens.getMainMenu(), SlideType.UP_TO_DOWN);
								dispose();
							}
						}, PouGame.fadeDelay);
					}
				}

				return true;
			}
		};
		eggSound = Gdx.audio.newSound(Gdx.files.internal(Assets.egg_sound));
		furbyClickSound = Gdx.audio.newSound(Gdx.files.internal(Assets.furby_click_sound));
		stage.addActor(createSoundButton(48, 48, 50, PouGame.SCREEN_HEIGHT - 350, skin.getDrawable(Assets.level_3_sound_on), skin.getDrawable(Assets.level_3_sound_off)));
		// Because this screen comes first and passes touches on, a tap on the sound button also
		// counts as a click on the egg.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, backProcessor, stage));
		
		pooSprite = Happyines.GET_POO();
		happySprite = Happyines.GET_HAPPYINES();
		eyesSprite = new Sprite(ImageCache.getTexture("Level_1/level1_eyes"));
	}

	/**
	 * Stores the level id with the current count so show() can resume from it.
	 */
	private void saveGame() {
		Settings.saveGame(levelId, clicksLeft);
	}

	private void createAnimation() {

		// Each shuttle frame lasts 0.25 s.
		shuttleAnimation = new Animation<TextureRegion>(0.25f, PouGame.getAtlasRegionFromStringArray(Assets.level_3_shuttle, ImageCache.getAtlas()));
		fartLongAnimation = new Animation<TextureRegion>(0.5f, PouGame.getAtlasRegionFromStringArray(Assets.level_3_fartLong, ImageCache.getAtlas()));

		animationPosition.set(PouGame.SCREEN_WIDTH / 2 - PouGame.eggWidth / 2f, 50);
	}

	/**
	 * Above zero a touch restarts the egg sound and a 1 s shake of power 5. At zero the count is
	 * held at 0, the egg returns to full size, the next level is unlocked if it is not yet, and
	 * the click sound plays except on the 10th and 20th such touch. With clicksLeft at 1, a touch
	 * makes it 0 and plays the click sound, not the egg sound.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		clicksLeft--;
		if (clicksLeft <= 0) {
			eggSprite.setSize(PouGame.eggWidth, PouGame.eggHeight);
			clicksLeft = 0;

			rumble(5, 1f);

			if (!Settings.isUnlocked(levelId + 1)) {
				Settings.unlock(levelId + 1);
			}
			if (animationIsFinished) {
				clicksAfterZero++;
			}
			if (clicksAfterZero != 10 && clicksAfterZero != 20) {
				// Stopping all instances first makes quick taps restart the sound instead of
				// layering copies.
				furbyClickSound.stop();
				playSound(furbyClickSound);
			}
		} else {
			eggSound.stop();
			playSound(eggSound);

			rumble(5, 1f);
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Touch release recentres the eyes on a new copy of their rest point.
		eyePosition = new Vector2(orignalEyePosition);
		return super.touchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Saving here and in pause() keeps progress when the screen is left or the app is put in the
	 * background.
	 */
	@Override
	public void hide() {
		saveGame();
	}

	@Override
	public void pause() {
		saveGame();

	}

	@Override
	public void resume() {
		// Rebuilds the font with the same size and colour as show(), disposing the old one first.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 80;
		font.dispose();
		font = generator.generateFont(parameter);
		font.setColor(4 / 255f, 43 / 255f, 46 / 255f, 0.5f);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!

	}

	@Override
	public void dispose() {
		// these sounds are never loaded in this level
		if (belchSound != null) {
			belchSound.dispose();
		}
		if (fartLongSound != null) {
			fartLongSound.dispose();
		}
		if (fartShortSound != null) {
			fartShortSound.dispose();
		}
		// Releases the font, both sounds, the stage and the batch that show() created.
		font.dispose();
		eggSound.dispose();
		furbyClickSound.dispose();
		stage.dispose();
		batch.dispose();
	}

	/**
	 * nextInt(max - min + 1) gives 0..max-min, so randInt(400, 880) returns a whole number from
	 * 400 to 880 as a float; max must be at least min or nextInt throws.
	 */
	public static float randInt(int min, int max) {
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}

	@Override
	public void fadeOut() {
		fadeOut = true;
		fadeOutTime = 1;
	}

	@Override
	public void fadeIn() {
		fadeOut = false;
		fadeInTime = 0;
	}
	/**
	 * The button's up drawable doubles as the mute state: each release swaps it by identity
	 * between the two drawables and sets isMuted to match, and the Button reads its style when
	 * drawing, so the picture changes at once. touchDown returns true so this listener receives
	 * the matching touchUp, which has no bounds check, so any release after pressing the button
	 * toggles it.
	 */
	public Button createSoundButton(float width, float height, float positionX, float positionY, Drawable soundOn, Drawable soundOff) {
		TextButtonStyle buttonStyle = new TextButtonStyle();
		buttonStyle.up = soundOn;
		
		Button button = new Button(buttonStyle);
		button.setSize(width, height);
		button.setPosition(positionX, positionY);
		button.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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
