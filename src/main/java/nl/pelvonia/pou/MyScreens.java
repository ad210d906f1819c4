/*
 * Lazily builds and hands out one shared instance each of the main menu, the four level screens
 * and the unlocked screen, creating each on the first call to its getter and returning that same
 * object on every later call.
 */
package nl.pelvonia.pou;

import nl.pelvonia.pou.levels.Level_Four;
import nl.pelvonia.pou.levels.Level_One;
import nl.pelvonia.pou.levels.Level_Three;
import nl.pelvonia.pou.levels.Level_Two;
import nl.pelvonia.pou.levels.PouScreen;

public class MyScreens {

	/**
	 * Each field stays null until its getter first runs, and nothing in this class resets them, so
	 * later calls return the cached screen.
	 */
	private static PouScreen levelOne, levelTwo, levelThree, levelFour;
	private static PouScreen mainMenu;
	private static PouScreen levelUnlocked;

	public static PouScreen getMainMenu() {
		if (mainMenu == null) {
			mainMenu = new MainMenu();
		}
		return mainMenu;
	}

	public static PouScreen getLevelOne() {
		if (levelOne == null) {
			levelOne = new Level_One();
		}
		return levelOne;
	}

	public static PouScreen getLevelTwo() {
		if (levelTwo == null) {
			levelTwo = new Level_Two();
		}
		return levelTwo;
	}

	public static PouScreen getLevelThree() {
		if (levelThree == null) {
			levelThree = new Level_Three();
		}
		return levelThree;
	}

	public static PouScreen getLevelFour() {
		if (levelFour == null) {
			levelFour = new Level_Four();
		}
		return levelFour;
	}

	public static PouScreen getUnlocked() {
		if (levelUnlocked == null) {
			levelUnlocked = new Unlocked();
		}
		return levelUnlocked;
	}
}
