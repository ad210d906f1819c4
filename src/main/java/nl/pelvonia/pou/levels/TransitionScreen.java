package nl.pelvonia.pou.levels;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import nl.pelvonia.pou.PouGame;

/**
 * Slides the next screen in from the side its SlideType names over PouGame.fadeDelay seconds, then
 * clears PouGame.isInTransistion and fades the next screen in. It stays the game's screen and hands
 * every call on to the next screen. The current screen is disposed by the callers, so it is never
 * drawn.
 */
public class TransitionScreen implements PouScreen {

	/** LEFT_TO_RIGHT enters from the left, UP_TO_DOWN from the top, and so on. */
	public enum SlideType {
		LEFT_TO_RIGHT, RIGHT_TO_LEFT, UP_TO_DOWN, DOWN_TO_UP, TELEPORT
	}

	private final PouScreen next;
	private final SlideType type;
	private float time = 0f;
	private boolean sliding = true;

	public TransitionScreen(PouScreen current, PouScreen next, Game game, SlideType type) {
		this.next = next;
		this.type = type;
	}

	public PouScreen getNextScreen() {
		return next;
	}

	@Override
	public void render(float delta) {
		if (!sliding) {
			next.render(delta);
			return;
		}
		time = Math.min(time + delta, PouGame.fadeDelay);
		// The share of the way the next screen still has to travel, from 1 down to 0.
		float left = 1f - time / PouGame.fadeDelay;
		int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		int x = 0, y = 0;
		switch (type) {
		case LEFT_TO_RIGHT:
			x = -Math.round(left * width);
			break;
		case RIGHT_TO_LEFT:
			x = Math.round(left * width);
			break;
		case UP_TO_DOWN:
			y = Math.round(left * height);
			break;
		case DOWN_TO_UP:
			y = -Math.round(left * height);
			break;
		default:
			break;
		}
		Gdx.gl.glViewport(x, y, width, height);
		next.render(delta);
		Gdx.gl.glViewport(0, 0, width, height);
		if (time >= PouGame.fadeDelay) {
			sliding = false;
			PouGame.isInTransistion = false;
			next.fadeIn();
		}
	}

	@Override
	public void show() {
		next.show();
	}

	@Override
	public void resize(int width, int height) {
		next.resize(width, height);
	}

	@Override
	public void pause() {
		next.pause();
	}

	@Override
	public void resume() {
		next.resume();
	}

	@Override
	public void hide() {
		next.hide();
	}

	@Override
	public void dispose() {
		next.dispose();
	}

	@Override
	public void fadeOut() {
		next.fadeOut();
	}

	@Override
	public void fadeIn() {
		next.fadeIn();
	}
}
