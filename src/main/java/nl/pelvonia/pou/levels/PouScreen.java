/*
 * A libGDX Screen that must also provide fadeOut and fadeIn hooks.
 */
package nl.pelvonia.pou.levels;

import com.badlogic.gdx.Screen;

public interface PouScreen extends Screen {
	public void fadeOut();
	public void fadeIn();
}
