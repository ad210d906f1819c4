/*
 * Shows the underground level-select screen: show builds the camera, batch, stage, sprites and
 * four level buttons, and render draws the sprites beneath the stage each frame. A button opens
 * its level only when Settings reports that level unlocked with zero clicks left; otherwise it
 * shows a locked image that only plays the denied sound. The back or escape key fades the screen,
 * then after PouGame.fadeDelay slides to the shared main menu and disposes this screen.
 */
package nl.pelvonia.pou;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import nl.pelvonia.pou.levels.PouScreen;
import nl.pelvonia.pou.levels.TransitionScreen.SlideType;
import nl.pelvonia.pou.settings.Settings;

/**
 * Underground screen: a background, a centred coming-soon banner, a grass strip and a 2x2 grid of
 * level buttons, with back-key handling.
 */
public class Unlocked implements PouScreen {

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Skin skin;
	private Stage stage;

	private Sprite backgroundSprite;
	private Sprite grassSprite;
	private Sprite comingSoonSprite;

	private float fadeInTime = 0f;
	private boolean fadeOut = false;
	private float fadeOutTime = 1;

	@Override
	public void render(float delta) {

		// clear screen
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		// The sprites are drawn in the 720x1280 camera space set up in show.
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		// The draw order sets the layering: the background goes first, then the centred banner,
		// then the grass strip over the bottom GROUNDHEIGHT units.
		backgroundSprite.draw(batch);
		comingSoonSprite.draw(batch);

		grassSprite.draw(batch);

		batch.end();

		// The stage draws after batch.end, so the buttons sit above every sprite, and act with no
		// argument uses the frame's own delta time.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);
		batch = new SpriteBatch();
		// The stage's stretch viewport has the same size as the camera, so button coordinates and
		// sprite coordinates share one space.
		stage = new Stage(new StretchViewport(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT));
		// The skin starts empty, and setButtons fills it with atlas regions that the buttons then
		// look up by name.
		skin = new Skin();

		backgroundSprite = ImageCache.createSprite(Assets.level_underground_background);
		backgroundSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.SCREEN_HEIGHT);

		grassSprite = ImageCache.createSprite(Assets.locked_repeat);
		grassSprite.setSize(PouGame.SCREEN_WIDTH, PouGame.GROUNDHEIGHT);
		grassSprite.setPosition(0, 0);

		comingSoonSprite = ImageCache.createSprite(Assets.coming_soon);
		// The banner is centred from its natural size; for example, a banner 400 wide starts at x
		// = 360 - 200 = 160.
		comingSoonSprite.setPosition(PouGame.SCREEN_WIDTH / 2 - comingSoonSprite.getWidth() / 2,
				PouGame.SCREEN_HEIGHT / 2 - comingSoonSprite.getHeight() / 2);
		setButtons();

		InputAdapter backProcessor = new InputAdapter() {

			public boolean keyDown(int keycode) {

				// if escape or back button
				if (!PouGame.isInTransistion && (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)) {

					fadeOut();
					Timer.schedule(new Timer.Task() {
						public void run() {
							// go back to mainenu
							PouGame.setScreenWithTransition(MyScreens.getMainMenu(), SlideType.DOWN_TO_UP);
							// This screen is disposed after the switch, so it is no longer active
							// when its stage and batch are freed.
							dispose();
						}
					}, PouGame.fadeDelay);
				}
				// Every key that reaches this processor is consumed, including keys it does not
				// act on.
				return true;
			}
		};

		// The stage gets events first, so button touches are handled there, and keys the stage
		// does not consume fall through to backProcessor.
		InputMultiplexer multiplexer = new InputMultiplexer(stage, backProcessor);
		Gdx.input.setInputProcessor(multiplexer);
	}

	private void setButtons() {

		skin.addRegions(ImageCache.getAtlas());

		// The grid has columns at x 80 and 390 and rows at y 345 and 675, with y[1] the top row;
		// cells are 260 by 288, leaving gaps of 390 - 340 = 50 across and 675 - 633 = 42 down.
		float buttonHeight = 288f, buttonWidth = 260f;

		float[] x = { 80f, 390f };
		float[] y = { 345f, 675f };

		// if unlocked and level is finished
		if (Settings.isUnlocked(1) && Settings.getClicksLeft(1) == 0) {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[0], y[1], MyScreens.getLevelOne(),
					this, Assets.level_underground_1_unlock, Assets.level_underground_1_unlock, SlideType.TELEPORT));
		} else {
			// In the locked case, pressing the button plays the denied sound and releasing it does
			// nothing.
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[0], y[1],
					Assets.level_underground_1_locked, Assets.level_underground_1_locked));
		}

		// if unlocked openen, else locked
		if (Settings.isUnlocked(2) && Settings.getClicksLeft(2) == 0) {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[1], y[1], MyScreens.getLevelTwo(),
					this, Assets.level_underground_2_unlock, Assets.level_underground_2_unlock, SlideType.TELEPORT));
		} else {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[1], y[1],
					Assets.level_underground_2_locked, Assets.level_underground_2_locked));
		}

		// if unlocked openen, else locked
		if (Settings.isUnlocked(3) && Settings.getClicksLeft(3) == 0) {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[0], y[0], MyScreens.getLevelThree(),
					this, Assets.level_underground_3_unlock, Assets.level_underground_3_unlock, SlideType.TELEPORT));
		} else {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[0], y[0],
					Assets.level_underground_3_locked, Assets.level_underground_3_locked));
		}

		// if unlocked openen, else locked
		if (Settings.isUnlocked(4) && Settings.getClicksLeft(4) == 0) {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[1], y[0], MyScreens.getLevelFour(),
					this, Assets.level_underground_4_unlock, Assets.level_underground_4_unlock, SlideType.TELEPORT));
		} else {
			stage.addActor(PouGame.createButton(skin, buttonWidth, buttonHeight, x[1], y[0],
					Assets.level_underground_4_locked, Assets.level_underground_4_locked));
		}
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
		// This frees the skin, batch and stage created in show, so it must only run after show has
		// run.
		skin.dispose();
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void fadeOut() {
		// Button handlers and the back-key handler call this before their delayed switch.
		fadeOut = true;
		fadeOutTime = 1f;
	}

	@Override
	public void fadeIn() {
		fadeOut = false;
		fadeInTime = 0f;
	}

}
