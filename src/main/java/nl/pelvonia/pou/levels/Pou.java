/*
 * A Sprite subclass that adds no members of its own.
 */
package nl.pelvonia.pou.levels;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Pou extends Sprite {
}
