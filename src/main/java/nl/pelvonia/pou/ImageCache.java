/*
 * Keeps a single texture atlas, loaded from a fixed internal path into a static field, and hands
 * out its regions and sprites by name.
 */
package nl.pelvonia.pou;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class ImageCache {
    public static TextureAtlas atlas;
    public static Texture sheet;
    private static String packName= "textures/texturePack.atlas";

    /**
     * Must run before any lookup. Until then atlas is null, and every other method except getAtlas
     * throws NullPointerException.
     */
    public static void load(){
        atlas = new TextureAtlas(Gdx.files.internal(packName));
    }

    public static TextureRegion getTexture(String name) {
        return atlas.findRegion(name);
    }

    public static TextureRegion getFrame(String name, int index) {
        return atlas.findRegion(name,index);
    }

    public static Array<TextureAtlas.AtlasRegion> getFrames(String name) {
        return atlas.findRegions(name);
    }

    /**
     * Each call returns a new Sprite, so position, size and alpha set on one sprite do not affect
     * the others.
     */
    public static Sprite createSprite(String path) {
        return atlas.createSprite(path);
    }

    public static TextureAtlas getAtlas() {
        return atlas;
    }
}
