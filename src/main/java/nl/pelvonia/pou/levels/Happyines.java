package nl.pelvonia.pou.levels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

import nl.pelvonia.pou.ImageCache;

/**
 * Hands out one of three frames, 0 to 2, of an atlas region, picked at random on each call.
 */
public class Happyines {

	private static Random rand;

	/**
	 * Every call picks again, so two calls can return different frames; keep the result if one
	 * frame must stay the same.
	 */
	public static TextureRegion GET_HAPPYINES()
	{
		TextureRegion happyines = null;

		// randInt includes both ends, so 0, 1 and 2 each come up with equal chance.
		int loveMeter = randInt(0, 2);

		switch (loveMeter)
		{
		case 0:
			happyines = ImageCache.getFrame("Level_1/love_meter", 0);
			break;

		case 1:
			happyines = ImageCache.getFrame("Level_1/love_meter", 1);
			break;

		case 2:
			happyines = ImageCache.getFrame("Level_1/love_meter", 2);
			break;

		default:
			happyines = ImageCache.getFrame("Level_1/love_meter", 0);
			break;
		}

		return happyines;
	}

	public static TextureRegion GET_POO()
	{
		TextureRegion poo = null;

		int pooint = randInt(0, 2);

		switch (pooint)
		{
		case 0:
			poo = ImageCache.getFrame("Level_1/poo_meter", 0);
			break;

		case 1:
			poo = ImageCache.getFrame("Level_1/poo_meter", 1);
			break;

		case 2:
			poo = ImageCache.getFrame("Level_1/poo_meter", 2);
			break;

		default:
			poo = ImageCache.getFrame("Level_1/poo_meter", 0);
			break;
		}

		return poo;
	}

	/**
	 * Returns a pseudo-random number between min and max, inclusive. The
	 * difference between min and max can be at most
	 * <code>Integer.MAX_VALUE - 1</code> .
	 *
	 * @param min
	 *            Minimum value
	 * @param max
	 *            Maximum value. Must be greater than min.
	 */
	private static int randInt(int min, int max)
	{
		// NOTE: Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		return rand.nextInt((max - min) + 1) + min;
	}
}
