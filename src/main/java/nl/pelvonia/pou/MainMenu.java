/*
 * Runs the start screen. show() builds a camera and a stage of the same virtual size, sprites from
 * the shared atlas, one clickable image, and four level buttons whose images and targets depend on
 * Settings. Each frame, render() advances the stage and lets update() step the logo and image
 * fades, then draws the sprites around the stage. fadeOut() and fadeIn() only set state that
 * update() reads. Leaving the screen goes through a fade-out and a Timer task that runs after
 * PouGame.fadeDelay.
 */
package nl.pelvonia.pou;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import nl.pelvonia.pou.levels.PouScreen;
import nl.pelvonia.pou.levels.TransitionScreen;
import nl.pelvonia.pou.settings.Settings;

public class MainMenu implements PouScreen {

    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;
    private float fadeInTime = 0f;

    private Sprite mainCloudSprite;
    private Sprite grassSprite;
    private Sprite backgroundSprite;

    private Texture backgroundTexture;
    private int tilesW;
    private int tilesH;
    private Skin skin;
    private Image image;
    /**
     * When this is true, update() fades out instead of in. fadeOutTime drops by three per second
     * from 1 to 0, which takes about a third of a second.
     */
    private boolean fadeOut = false;
    private float fadeOutTime = 1f;
    private Sprite furbyLogoSprite;


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

        // act() with no argument takes its own frame time from Gdx.graphics, so the image's fade
        // actions advance even though delta is not passed in.
        stage.act();
        camera.update();
        update(delta);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        backgroundSprite.draw(batch);
        mainCloudSprite.draw(batch);
        furbyLogoSprite.draw(batch);
        // The batch is ended before stage.draw, which renders with the stage's own batch, and
        // reopened afterwards. The grass drawn last covers the bottom strip of the stage actors.
        batch.end();
        stage.draw();
        batch.begin();
        grassSprite.draw(batch);
        batch.end();
    }

    /**
     * At 60 frames per second delta is about 0.0167. Fading in, the logo alpha reaches its cap of
     * 1 after about 60 frames. Fading out, it drops by 3 × 0.0167 = 0.05 per frame and reaches 0
     * in about 20 frames.
     */
    public void update(float delta) {
        if(fadeOut) {
            fadeOutTime -= 3f * delta;
            if(fadeOutTime<0f) {
                fadeOutTime = 0f;
            }
            furbyLogoSprite.setAlpha(fadeOutTime);
            image.addAction(Actions.fadeOut(0.25f));
        } else {
            fadeInTime += delta;
            if(fadeInTime > 1f) {
                fadeInTime = 1f;
            }
            furbyLogoSprite.setAlpha(fadeInTime);
            image.addAction(Actions.fadeIn(0.5f));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Integer division counts whole texture widths in the window and adds one for the partial
        // tile: a width of 1080 with a 256-wide texture gives 4 + 1 = 5.
        tilesW = width/backgroundTexture.getWidth()+1;
    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

        batch = new SpriteBatch();
        stage = new Stage(new StretchViewport(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT));
        skin = new Skin();

        backgroundTexture = new Texture(Gdx.files.internal("textures/main_background_repeat.png"));
        backgroundTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

        furbyLogoSprite = ImageCache.createSprite(Assets.furby_logo);
        furbyLogoSprite.setPosition(20, PouGame.SCREEN_HEIGHT - furbyLogoSprite.getHeight()-20);
        // The logo sits 20 units in from the left and top edges and starts fully transparent, so
        // update() can fade it in.
        furbyLogoSprite.setAlpha(0f);

        backgroundSprite = ImageCache.createSprite(Assets.main_background_repeat);
        // setWrap acts on the atlas page texture, so it changes wrapping for every region on that
        // page.
        Texture pageTexture = backgroundSprite.getTexture();
        pageTexture.setWrap(Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
        backgroundSprite.setTexture(pageTexture);
        backgroundSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

        mainCloudSprite = ImageCache.createSprite(Assets.main_cloud_repeat);
        mainCloudSprite.setSize(PouGame.SCREEN_WIDTH, 200f);
        mainCloudSprite.setPosition(0f, PouGame.SCREEN_HEIGHT - mainCloudSprite.getHeight());
        grassSprite = ImageCache.createSprite(Assets.main_grass_repeat);
        grassSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.GROUNDHEIGHT);
        grassSprite.setPosition(0f, 0f);
        image = new Image(ImageCache.getTexture(Assets.furby_unlocked));
        image.setPosition(PouGame.SCREEN_WIDTH /2f - 125f, PouGame.FURBYSTANDINGHEIGHT);
        image.setSize(290f, 301f);
        image.toBack();
        image.addAction(Actions.alpha(0));
        // The buttons are added before the image, so the image is the stage's last child: it is
        // drawn over the buttons and hit-tested first where they overlap.
        setButtons();
        image.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                fadeOut();
                image.addAction(Actions.fadeOut(0.5f));
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        PouGame.setScreenWithTransition(MyScreens.getUnlocked(), TransitionScreen.SlideType.UP_TO_DOWN);
                    }
                }, PouGame.fadeDelay);
            }
        });
        stage.addActor(image);
        InputAdapter ip = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // BACK OR ESCAPE KEY
                if(!PouGame.isInTransistion) {
                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    PouGame.exitApp();
                }
                }
                return  true;

            }
        };
        // The multiplexer offers each event to the stage first, and only events the stage does not
        // handle reach ip.
        InputMultiplexer multiplexer = new InputMultiplexer(stage, ip);

        Gdx.input.setInputProcessor(multiplexer);
    }

    /**
     * The rows are 120 units apart going down from y = 800 (800, 680, 560, 440), each 400 wide and
     * placed at x = SCREEN_WIDTH / 2 - 200. skin.addRegions lets the button styles look up atlas
     * regions by name.
     */
    private void setButtons() {
        skin.addRegions(ImageCache.getAtlas());
        float height = 118f;
        float width = 400f;
        float seperator = 120f;
        float startValueY = 800f;
        float x = PouGame.SCREEN_WIDTH /2f - width /2f;
            // Level 1 is unlocked here if needed, so its button is always built with a target
            // screen.
            if(!Settings.isUnlocked(1)) {
                    Settings.unlock(1);
            }
                stage.addActor(PouGame.createButton(skin,
                        width, height,
                        x, startValueY,
                        MyScreens.getLevelOne(), this,
                        Assets.level_1_open, Assets.level_1_onclick, TransitionScreen.SlideType.LEFT_TO_RIGHT));

            // Locked levels use the shorter createButton overload, which gets no target screen and
            // uses the locked image for both states.
            if(!Settings.isUnlocked(2)) {
                stage.addActor(PouGame.createButton(skin,
                        width, height,
                        x, startValueY - seperator,
                        Assets.level_2_locked, Assets.level_2_locked));

            } else {
                stage.addActor(PouGame.createButton(skin,
                        width, height,
                        x, startValueY - seperator,
                        MyScreens.getLevelTwo(), this,
                        Assets.level_2_open, Assets.level_2_onclick, TransitionScreen.SlideType.RIGHT_TO_LEFT));
            }
            if(!Settings.isUnlocked(3)) {
                stage.addActor(PouGame.createButton(skin,
                        width, height,
                        x, startValueY - (2 * seperator),
                        Assets.level_3_locked, Assets.level_3_locked));
            } else {
                stage.addActor(PouGame.createButton(skin,
                        width, height,
                        x, startValueY - (2 * seperator),
                        MyScreens.getLevelThree(), this,
                        Assets.level_3_open, Assets.level_3_onclick, TransitionScreen.SlideType.DOWN_TO_UP));
            }
        if(!Settings.isUnlocked(4)) {
            stage.addActor(PouGame.createButton(skin,
                    width, height,
                    x, startValueY - (3 * seperator),
                    Assets.level_4_locked, Assets.level_4_locked));

        } else {
            stage.addActor(LevelFourButton(skin,
                    width, height,
                    x, startValueY - (3 * seperator),
                    MyScreens.getUnlocked(), this,
                    Assets.level_4_open, Assets.level_4_onclick, TransitionScreen.SlideType.UP_TO_DOWN));
        }
    }

    /**
     * Builds a button with image_off as its up drawable and image_on as its pressed drawable, both
     * taken from skin by region name. On release it fades the current screen, then after
     * PouGame.fadeDelay switches to MyScreens.getUnlocked() and disposes the current screen.
     */
    private Button LevelFourButton(Skin skin, float width, float height, float xValue, float yValue, final PouScreen pouScreen, final PouScreen currentScreen, String image_off, String image_on, final TransitionScreen.SlideType type) {
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.up = skin.getDrawable(image_off);
        buttonStyle.down = skin.getDrawable(image_on);


        Button button = new Button(buttonStyle);
        button.setSize(width, height);
        button.setPosition(xValue, yValue);
        button.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Releasing after dragging off the button does nothing, so only a full click
                // triggers the switch.
                if (!isOver(event.getListenerActor(), x, y))
                    return;
                currentScreen.fadeOut();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        PouGame.setScreenWithTransition(MyScreens.getUnlocked(), type);
                        // Disposal comes after the switch. show() recreates the batch, stage, skin
                        // and background texture if this screen is shown again.
                        currentScreen.dispose();
                    }
                }, PouGame.fadeDelay);
            }

        });
        return button;
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Sprites and the image use regions from the shared ImageCache atlas, so their textures
        // are left to it; only the tiled background texture is this screen's own.
        skin.dispose();
        batch.dispose();
        stage.dispose();
        backgroundTexture.dispose();
    }

    @Override
    public void fadeOut() {
        // Resetting to 1 makes each fade-out start from a fully opaque logo.
        fadeOut = true;
        fadeOutTime = 1f;
    }

    @Override
    public void fadeIn() {
        // Restarts the logo fade from 0 and queues a half-second fade-in for the image.
        image.addAction(Actions.fadeIn(0.5f));
        fadeOut = false;
        fadeInTime = 0f;

    }
}
