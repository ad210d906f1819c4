/*
 * A libGDX screen for level one, where taps count down a stored click total on an egg that shakes
 * each time it is touched. Once the count reaches zero, the egg grows to full size, level two is
 * unlocked, and further taps step through three animations. Poop sprites may also appear by chance
 * and vanish when touched. show builds every resource before render may run. Each frame, render
 * polls touch for the eyes, poop and logo, updates the fade and clouds, then draws. touchDown, the
 * first processor in the input multiplexer, does the click counting, and progress goes to Settings
 * on hide, pause and on leaving.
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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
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

/**
 * Acts as both the screen and the first input processor, and touchDown passes on the InputAdapter
 * result, which is false. A touch therefore also reaches the back-key processor and the stage, so
 * a tap on the sound button counts as an egg click too.
 */
public class Level_One extends InputAdapter implements PouScreen {



	//SPRITES
	private Sprite backgroundSprite, grassSprite,eggSprite,mainCloudSprite,cloudSprite,cloudSprite2,furbyLogoSprite;
	private TextureRegion happySprite,pooSprite;
	private Sprite eyesSprite;

	public Texture soundButton;
	private Sprite happyines,poop,poop2;
	//CAMERA
	private Stage stage;
	private OrthographicCamera camera;

	//SPRITEBATCH
	private SpriteBatch batch;

	//SOUND
	private Sound happySound,eggSound,furbyClickSound,madSound,fartLongSound,blechSound;

	//VECTORS
	private Vector3 touchPos;

	//TEXT
	private BitmapFont font;

	/**
	 * X positions of the two drifting clouds. show overwrites the second entry, and the first
	 * entry's 0 sends that cloud to the right edge on the first frame.
	 */
	private float[] cloudX = {0,PouGame.SCREEN_WIDTH};
	private Random random = new Random();
	/**
	 * currentRumbleTime starts above rumbleTime, so updateRumble takes its resting branch and
	 * never divides by the zero rumbleTime until rumble is called.
	 */
	private float rumbleTime = 0,currentRumbleTime = 1,rumbleX,rumbleY,rumblePower = 0,currentRumblePower = 0;
	/**
	 * Loaded from Settings in show, lowered by each touch and held at 0 once it gets there.
	 */
	private int clicksLeft;


	//ANIMATION
	private Animation<TextureRegion> happyAnimation,madAnimation,fartLongAnimation,blechAnimation;
	private Vector2 animationPosition = new Vector2();
	private float elapsedTime = 0;
	/**
	 * Counts touches made after clicksLeft reached zero, but only while no animation is running.
	 * The values 10, 15 and 18 or more start the three animations.
	 */
	private int clicksAfterZero = 0;
	/**
	 * Makes an animation's sound start once per run instead of every frame, and is cleared when
	 * the animation ends.
	 */
	private boolean soundIsPlaying = false;
	/**
	 * False while an animation is drawn in place of the egg, which hides both the egg and the
	 * eyes.
	 */
	private boolean animationIsFinished = true;

	//FADE
	private float fadeInTime = 0,fadeOutTime = 1;
	private boolean fadeOut = false,isMuted = false;

	//EYES
	private float eyeMovement = 5;
	/**
	 * Rest point for the eyes, used as the origin for touch offsets in checkEyes.
	 */
	private Vector2 orignalEyePosition = new Vector2(PouGame.SCREEN_WIDTH / 2 - 70, PouGame.SCREEN_HEIGHT / 2 - 180);
	/**
	 * A copy, so moving the eyes leaves the reference point that checkEyes subtracts in place.
	 */
	private Vector2 eyePosition = new Vector2(orignalEyePosition);


    @Override
	public void render (float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Animation frames are chosen from elapsedTime, which drawEggOrAnimation resets to 0
		// between trigger counts so each animation starts on its first frame.
		elapsedTime += delta;
		camera.update();

		// Touch is polled every frame, so the poop checks repeat for as long as the finger is
		// down; the logo answers only on the frame the touch starts.
		if(Gdx.input.isTouched()){

			// checkEyes receives raw screen coordinates and unprojects them itself.
			checkEyes(Gdx.input.getX(),Gdx.input.getY());

			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			// Turns screen coordinates, with y pointing down, into world coordinates with y up,
			// the same space the sprite bounds use.
			camera.unproject(touchPos);

			//FURBY LOGO
			if(Gdx.input.justTouched()
					&& touchPos.x > furbyLogoSprite.getX()
					&& touchPos.x < furbyLogoSprite.getX() + furbyLogoSprite.getWidth()
					&& touchPos.y > furbyLogoSprite.getY()
					&& touchPos.y < furbyLogoSprite.getY() + furbyLogoSprite.getHeight()){
				// The click total is saved first. The logo then fades, and after PouGame.fadeDelay
				// the screen switches and this screen's resources are disposed.
				saveGame();
				fadeOut();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        PouGame.setScreenWithTransition(MyScreens.getMainMenu(), TransitionScreen.SlideType.RIGHT_TO_LEFT);
						dispose();
                    }
                }, PouGame.fadeDelay);
			}

			//POOP


			if(poop != null
					&& touchPos.x > poop.getX()
					&& touchPos.x < poop.getX() + poop.getWidth()
					&& touchPos.y > poop.getY()
					&& touchPos.y < poop.getY() + poop.getHeight())
				poop = null;

			if(poop2 !=null
					&& touchPos.x > poop2.getX()
					&& touchPos.x < poop2.getX() + poop2.getWidth()
					&& touchPos.y > poop2.getY()
					&& touchPos.y < poop2.getY() + poop2.getHeight())
				poop2 =null;

		}

		// Runs before drawing so the logo alpha is current in this frame.
		update(delta);
		updateClouds(delta);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		backgroundSprite.draw(batch);
		cloudSprite.draw(batch);
		cloudSprite2.draw(batch);
		mainCloudSprite.draw(batch);
		drawEggOrAnimation(delta);

		// Drawn after the egg, so the grass covers the bottom of the egg and of any animation.
		grassSprite.draw(batch);


		font.draw(batch,"Level 1",50,PouGame.SCREEN_HEIGHT - 250);
		font.draw(batch,clicksLeft + "",50,PouGame.SCREEN_HEIGHT - 330);

		furbyLogoSprite.draw(batch);

		// Level two is unlocked by touchDown when clicksLeft reaches zero. The icons are fetched
		// lazily, so on the frame they load nothing is drawn, and from the next frame on they
		// appear.
		if(Settings.isUnlocked(2) ) {

			if(happySprite != null && pooSprite != null) {
				batch.draw(happySprite, PouGame.SCREEN_WIDTH - 340, PouGame.SCREEN_HEIGHT - 300, happySprite.getRegionWidth() * 1.5f, happySprite.getRegionHeight() * 1.5f);
				batch.draw(pooSprite, PouGame.SCREEN_WIDTH - 340, PouGame.SCREEN_HEIGHT - 350, pooSprite.getRegionWidth()*1.5f, pooSprite.getRegionHeight()*1.5f);
			} else {
				pooSprite = Happyines.GET_POO();
				happySprite = Happyines.GET_HAPPYINES();
			}
		}



		if(poop != null)
			poop.draw(batch);

		if(poop2 !=null)
			poop2.draw(batch);

		// The eyes are hidden while an animation plays.
		if(animationIsFinished) {
			if (Settings.isUnlocked(2))
				batch.draw(eyesSprite,eyePosition.x, eyePosition.y, eyesSprite.getWidth() * 2, eyesSprite.getHeight() * 2);
		}





		batch.end();
        stage.act();
        stage.draw();
	}

	/**
	 * Each frame the finger is down, the touch offset from the rest point, divided by 150, is
	 * added to the eyes. A touch 300 units to the right of the rest point moves them 2 units per
	 * frame. Only x moves while it lies within 275 to 310, y moves only once x has left that
	 * range, and both are clamped back only when neither axis is within its range.
	 */
	private void checkEyes(float x,float y){
		Vector3 touch = camera.unproject(new Vector3(x,y,0));

		touch.x -= orignalEyePosition.x; touch.y -= orignalEyePosition.y;

		if(eyePosition.x >= 275 && eyePosition.x <= 310) { // x can move
			eyePosition.x += touch.x/150; //Move position of object
		} else if (eyePosition.y >= 455 && eyePosition.y <= 480) { // y can move
			eyePosition.y += touch.y/150; //Move y position of object
		} else { // the x or y is too far out
			if(eyePosition.x > 310) { // to far out on the right side
				eyePosition.x = 310;
			} else if (eyePosition.x < 275) { // to far out on the left side
				eyePosition.x = 275;
			}
			if(eyePosition.y > 480) { // to far out with holding an up position
				eyePosition.y = 480;
			} else if (eyePosition.y < 455) { // to far out with holding an down position
				eyePosition.y = 455;
			}
		}
	}

	/**
	 * The fade-out drops by 3 per second, so the logo vanishes in about a third of a second. The
	 * fade-in rises by 1 per second, and both are clamped to the 0 to 1 alpha range.
	 */
	public void update(float delta){

		if(fadeOut){
			fadeOutTime -= 3 * delta;
			if(fadeOutTime < 0)
				fadeOutTime = 0;
			furbyLogoSprite.setAlpha(fadeOutTime);
		} else {
			fadeInTime += delta;
			if(fadeInTime > 1)
				fadeInTime = 1;
			furbyLogoSprite.setAlpha(fadeInTime);
		}

	}

	/**
	 * Every sound of this level, the animation sounds included, plays through here, so mute
	 * covers them all.
	 */
	public void playSound(Sound sound) {
		if (!isMuted)
			sound.play();
	}

	/**
	 * Chooses the animation from clicksAfterZero. The value 10 plays the happy animation, 15 the
	 * fart animation and 18 or more the blech animation. Other values above zero reset elapsedTime
	 * and draw the egg. While an animation runs, animationIsFinished is false, which also stops
	 * touchDown from counting.
	 */
	private void drawEggOrAnimation(float delta){

		if(clicksAfterZero > 0){
			updateRumble(delta);
			// After this animation ends, clicksAfterZero stays at 10 and the egg is shown until
			// the next touch moves it to 11.
			if(clicksAfterZero == 10) {
				if(!happyAnimation.isAnimationFinished(elapsedTime)) {
					animationIsFinished = false;
					if(!soundIsPlaying) {
						playSound(happySound);
						soundIsPlaying = true;
					}
					batch.draw(happyAnimation.getKeyFrame(elapsedTime,false),animationPosition.x,PouGame.FURBYSTANDINGHEIGHT,PouGame.eggWidth,PouGame.eggHeight);
				}else {
					soundIsPlaying = false;
					animationIsFinished = true;
					drawEgg();
				}
			} else if (clicksAfterZero == 15){
				if(!fartLongAnimation.isAnimationFinished(elapsedTime)){
					animationIsFinished = false;
					if(!soundIsPlaying){
						playSound(fartLongSound);
						soundIsPlaying = true;
					}
					batch.draw(fartLongAnimation.getKeyFrame(elapsedTime,false),animationPosition.x,PouGame.FURBYSTANDINGHEIGHT,PouGame.eggWidth,PouGame.eggHeight);
				}else {
					soundIsPlaying = false;
					animationIsFinished = true;
					drawEgg();
				}
			} else if(clicksAfterZero >= 18){
                if(!blechAnimation.isAnimationFinished(elapsedTime)){
					animationIsFinished = false;
					// This sound waits until the animation has run for one second.
					if(!soundIsPlaying && elapsedTime >= 1){
						playSound(blechSound);
						soundIsPlaying = true;
					}
					batch.draw(blechAnimation.getKeyFrame(elapsedTime,false),animationPosition.x,PouGame.FURBYSTANDINGHEIGHT,PouGame.eggWidth,PouGame.eggHeight);
				}else {
					soundIsPlaying = false;
					animationIsFinished = true;
					// Going back to 0 restarts the cycle, so later touches count toward 10, 15 and
					// 18 again.
					clicksAfterZero = 0;
					drawEgg();

				}
			}else {
                // Keeps elapsedTime at 0 until a trigger count is reached.
                elapsedTime = 0;
				drawEgg();
			}
		}else {
            updateRumble(delta);
			drawEgg();
		}
	}

	/**
	 * The region is looked up again every frame from clicksLeft, so the egg image follows the
	 * remaining count.
	 */
	private void drawEgg(){
		if(animationIsFinished) {
			eggSprite.setRegion(Settings.getEgg(1, clicksLeft,ImageCache.getAtlas()));
			eggSprite.draw(batch);
		}
	}


	/**
	 * The shake power falls off linearly over rumbleTime. With rumble(5,1), half a second in the
	 * power is 2.5, so each offset is random within plus or minus 2.5. The egg is re-centred from
	 * its current width every frame, which keeps it centred after touchDown changes its size.
	 */
	private void updateRumble(float delta) {

		if(currentRumbleTime <= rumbleTime){
			currentRumblePower = rumblePower * ((rumbleTime - currentRumbleTime)/rumbleTime);
			rumbleX = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			rumbleY = (random.nextFloat() - 0.5f) * 2 * currentRumblePower;
			eggSprite.setPosition(PouGame.SCREEN_WIDTH/2 - (eggSprite.getWidth() / 2) - rumbleX,PouGame.FURBYSTANDINGHEIGHT - rumbleY);
			currentRumbleTime += delta;
		}else {
			eggSprite.setPosition(PouGame.SCREEN_WIDTH/2 - (eggSprite.getWidth() / 2),PouGame.FURBYSTANDINGHEIGHT);
		}
	}

	/**
	 * Restarts the shake from full power. A new touch during a shake begins it again.
	 */
	public void rumble(float power,float time){
		rumblePower = power;
		rumbleTime = time;
		currentRumbleTime = 0;
	}

	/**
	 * Clouds move left 5 world units per second. Once a cloud's x reaches 0 or below, it jumps
	 * back to SCREEN_WIDTH, just off the right edge.
	 */
	private void updateClouds(float delta){

		if(cloudX[0] <= 0)
			cloudX[0] = PouGame.SCREEN_WIDTH;
		else
			cloudX[0] -= delta * 5;
		cloudSprite.setPosition(cloudX[0],PouGame.SCREEN_HEIGHT - 300);

		if(cloudX[1] <= 0)
			cloudX[1] = PouGame.SCREEN_WIDTH;
		else
			cloudX[1] -= delta * 5;
		cloudSprite2.setPosition(cloudX[1],PouGame.SCREEN_HEIGHT - 400);
	}


	/**
	 * Size changes are not handled here, so the camera and the stage keep their fixed world size.
	 */
	@Override
	public void resize (int width, int height) {

	}

	/**
	 * Builds every resource and the input setup. render relies on all of them, so show must have
	 * run first.
	 */
	@Override
	public void show () {

		//CAMERA
		camera = new OrthographicCamera();
		camera.setToOrtho(false, PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

		//SKIN
		Skin skin = new Skin(ImageCache.getAtlas());

		//STAGE
		StretchViewport viewPort = new StretchViewport(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);
        stage = new Stage(viewPort);

		//SPRITEBATCH
		batch = new SpriteBatch();


		//BACKGROUND SPRITE
		backgroundSprite = ImageCache.createSprite(Assets.main_background_repeat);
		backgroundSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

		//FURBY LOGO SPRITE
		furbyLogoSprite = ImageCache.createSprite(Assets.furby_logo);
		furbyLogoSprite.setPosition(20,PouGame.SCREEN_HEIGHT - furbyLogoSprite.getHeight() - 20);
		furbyLogoSprite.setAlpha(0f);

		//CLOUD SPRITE
		cloudSprite = ImageCache.createSprite(Assets.level_1_cloud);
		cloudSprite.setSize(110,62);
		cloudSprite.setPosition(PouGame.SCREEN_WIDTH,PouGame.SCREEN_HEIGHT - 300);

		cloudSprite2 = ImageCache.createSprite(Assets.level_1_cloud2);
		// The second cloud starts one cloud-width in from the right edge, so it is already in view
		// while the first one enters from off screen.
		cloudX[1] = PouGame.SCREEN_WIDTH - cloudSprite2.getWidth();
		cloudSprite2.setPosition(PouGame.SCREEN_WIDTH,PouGame.SCREEN_HEIGHT - 400);

		//MAIN CLOUD SPRITE
		mainCloudSprite = ImageCache.createSprite(Assets.main_cloud_repeat);
		mainCloudSprite.setSize(PouGame.SCREEN_WIDTH,200);
		mainCloudSprite.setPosition(0,PouGame.SCREEN_HEIGHT - mainCloudSprite.getHeight());

		//GRASS SPRITE
		grassSprite = ImageCache.createSprite(Assets.main_grass_repeat);
		grassSprite.setSize(PouGame.SCREEN_WIDTH,PouGame.GROUNDHEIGHT);
		grassSprite.setPosition(0,0);

		//VECTOR3
		touchPos = new Vector3();

		//FURBY


		clicksLeft = Settings.getClicksLeft(1);
		eggSprite = new Sprite(Settings.getEgg(1,clicksLeft, ImageCache.getAtlas()));
		eggSprite.setSize(PouGame.eggWidth,PouGame.eggHeight);
		eggSprite.setPosition(PouGame.SCREEN_WIDTH/2 - (eggSprite.getWidth() / 2),PouGame.FURBYSTANDINGHEIGHT);
		// While clicks remain, the egg is drawn at 75% of its size, and touchDown makes it full
		// size once the count reaches zero.
		if(clicksLeft != 0)
			eggSprite.setSize(PouGame.eggWidth * 0.75f,PouGame.eggHeight * 0.75f);

		//ANIMATION
		createAnimation();

		//FONT

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 80;
		font = generator.generateFont(parameter);
		font.setColor(0.914f, 0.098f, 0.224f, 1);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!


		// Back and Escape are ignored during a transition. Returning true for every key stops key
		// events from reaching the stage.
		InputAdapter backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown (int keycode) {

				if(!PouGame.isInTransistion){
					if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
						saveGame();
						fadeOut();
						Timer.schedule(new Timer.Task() {
							@Override
							public void run() {
								PouGame.setScreenWithTransition(MyScreens.getMainMenu(), TransitionScreen.SlideType.RIGHT_TO_LEFT);
								dispose();
							}
						}, PouGame.fadeDelay);

					}
				}
				return true;
			}
		};

		//SOUNDS

		happySound = Gdx.audio.newSound(Gdx.files.internal(Assets.level_3_fartLongSound));
		fartLongSound = Gdx.audio.newSound(Gdx.files.internal(Assets.level_1_animation_2_sound));
		eggSound = Gdx.audio.newSound(Gdx.files.internal(Assets.egg_sound));
		furbyClickSound = Gdx.audio.newSound(Gdx.files.internal(Assets.furby_click_sound));
		blechSound = Gdx.audio.newSound(Gdx.files.internal(Assets.level_3_blech));

		stage.addActor(createSoundButton(48f,48f,50f, PouGame.SCREEN_HEIGHT - 450f, skin.getDrawable(Assets.level_1_sound_on),skin.getDrawable(Assets.level_1_sound_off)));


		// The order matters: this screen sees touches first, then the back-key handler, then the
		// stage buttons.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, backProcessor,stage));

		eyesSprite= new Sprite(ImageCache.getTexture("Level_1/level1_eyes"));

	}

	/**
	 * Returns a button that swaps its own style between the two drawables and sets isMuted to
	 * match. touchDown returns true so the listener also receives touchUp, where the toggle
	 * happens.
	 */
	public Button createSoundButton(float width,float height,float positionX,float positionY,Drawable soundOn,Drawable soundOff){
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();

		buttonStyle.up = soundOn;

		Button button = new Button(buttonStyle);
		button.setSize(width,height);
		button.setPosition(positionX,positionY);
		button.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(buttonStyle.up == soundOn) {
					buttonStyle.up = soundOff;
					isMuted = true;
				}else if(buttonStyle.up == soundOff){
					isMuted = false;
					buttonStyle.up = soundOn;
				}
			}
		});

		return button;
	}

	/**
	 * Stores the current clicksLeft under level 1.
	 */
	private void saveGame(){
		Settings.saveGame(1,clicksLeft);
	}

	/**
	 * The numbers are seconds per frame. Each animation counts as finished once elapsedTime passes
	 * its frame count times that duration.
	 */
	private void createAnimation(){
		happyAnimation = new Animation<TextureRegion>(0.44444445f, ImageCache.getFrames("Level_1/Animation/level1animation1"));
		fartLongAnimation = new Animation<TextureRegion>(0.25f, PouGame.getAtlasRegionFromStringArray(Assets.animation_blech,ImageCache.getAtlas()));
		blechAnimation = new Animation<TextureRegion>(0.5f,PouGame.getAtlasRegionFromStringArray(Assets.thirdAnimation,ImageCache.getAtlas()));
		animationPosition.set(PouGame.SCREEN_WIDTH / 2 - PouGame.eggWidth / 2, 30);
	}

	/**
	 * Each touch lowers clicksLeft. Above zero it plays the egg sound and starts a shake. At zero
	 * it may spawn poop, makes the egg full size, unlocks level two and counts the touch toward
	 * the animations. The click sound is skipped at counts 10, 15 and 18 so the animation sound
	 * plays alone. stop comes before play so repeated taps do not stack the same sound.
	 */
	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
	clicksLeft--;

	if (clicksLeft <= 0){
		if(poop == null)
			poop = getPoop();

		if(poop2 == null)
			poop2 = getPoopTwo();

		rumble(5,1);
		eggSprite.setSize(PouGame.eggWidth, PouGame.eggHeight);
		clicksLeft = 0;
		if(!Settings.isUnlocked(2))
			Settings.unlock(2);
		if(animationIsFinished)
			clicksAfterZero++;

		if(clicksAfterZero != 10 && clicksAfterZero != 15 && clicksAfterZero != 18) {
			furbyClickSound.stop();
			playSound(furbyClickSound);
		}

	}else {
		eggSound.stop();
		playSound(eggSound);
		rumble(5,1);
	}

		// InputAdapter returns false, so the event goes on to the next processors in the
		// multiplexer.
		return super.touchDown(x, y, pointer, button);
	}

	/**
	 * Gives a sprite only when randInt(0, 100) returns 100, which is 1 chance in 101, and null
	 * otherwise. touchDown retries on every touch while the slot is empty.
	 */
	private Sprite getPoop(){
		int random = randInt(0, 100);
		Sprite sprite = null;
		if(random == 100) {
			sprite = ImageCache.createSprite(Assets.pou_poop);
			sprite.setPosition(randInt(0,(int) PouGame.SCREEN_WIDTH),PouGame.FURBYSTANDINGHEIGHT);
		}
		return sprite;
	}

	private Sprite getPoopTwo(){
		int random = randInt(0, 100);
		Sprite sprite = null;
		if(random == 100) {
			sprite = ImageCache.createSprite(Assets.pou_poop2);
			sprite.setPosition(randInt(0,(int) PouGame.SCREEN_WIDTH),PouGame.FURBYSTANDINGHEIGHT);
		}
			return sprite;
	}

	Random rand = new Random();
	// nextInt is normally exclusive of the top value,
	// so add 1 to make it inclusive
	public int randInt(int min, int max) {
		return rand.nextInt((max - min) + 1) + min;
	}



	/**
	 * A fresh copy keeps the rest point unchanged while the eyes move again.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Releasing the touch recenters the eyes on a fresh copy of their rest point.
		eyePosition = new Vector2(orignalEyePosition);
		return super.touchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Saves progress whenever the screen is hidden.
	 */
	@Override
	public void hide () {
	saveGame();
	}

	@Override
	public void pause () {
	saveGame();

	}

	/**
	 * Rebuilds the font at the same size after the app resumes, disposing the old one before
	 * replacing it.
	 */
	@Override
	public void resume () {

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/HeadlineA.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 80;
		font.dispose();
		font = generator.generateFont(parameter);
		font.setColor(162 / 255f,204 / 255f,226 / 255f, 1);
		generator.dispose();
	}

	/**
	 * Frees the sounds, font, batch and stage created in show. It runs from the scheduled task
	 * once this screen is left.
	 */
	@Override
	public void dispose () {
	happySound.dispose();
	// madSound is never loaded
	if (madSound != null)
		madSound.dispose();
	eggSound.dispose();
	font.dispose();
	furbyClickSound.dispose();
	fartLongSound.dispose();
	blechSound.dispose();
	batch.dispose();
	stage.dispose();


	}

	/**
	 * Restarts the logo fade-out from full opacity, and update lowers it each frame.
	 */
	@Override
	public void fadeOut() {
		fadeOut = true;
		fadeOutTime = 1;
	}

	/**
	 * Restarts the logo fade-in from fully transparent.
	 */
	@Override
	public void fadeIn() {
		fadeOut = false;
		fadeInTime = 0;
	}
}
