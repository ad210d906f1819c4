/*
 * Checks Settings directly: a locked level reads 0 left, unlock sets each level's starting count,
 * and saveGame writes a count that the getter and the store both return.
 */
package nl.pelvonia.pou.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nl.pelvonia.pou.GameTest;

public class SettingsTest extends GameTest {

    @Test
    public void unlockStartsEachLevelAtItsCountAndSavedCountsAreReadBack() {
        device.play("wait 0.1");
        assertFalse(Settings.isUnlocked(3));
        assertEquals(0, Settings.getClicksLeft(3));

        // Starting counts of levels 1 to 4.
        int[] startCounts = {2500, 10000, 50000, 500000};
        for (int level = 1; level <= 4; level++) {
            Settings.unlock(level);
            assertTrue(Settings.isUnlocked(level));
            assertEquals(startCounts[level - 1], Settings.getClicksLeft(level));
        }

        // Overwrites level 2's fresh 10000.
        Settings.saveGame(2, 1234);
        assertEquals(1234, Settings.getClicksLeft(2));
        assertEquals(1234, device.saved().get("level_2"));
    }
}
