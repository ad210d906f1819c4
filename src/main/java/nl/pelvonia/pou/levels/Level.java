/*
 * An empty libGDX InputAdapter subclass with no members of its own.
 */
package nl.pelvonia.pou.levels;

import com.badlogic.gdx.InputAdapter;

public class Level extends InputAdapter {
}
