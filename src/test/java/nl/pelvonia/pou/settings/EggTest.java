/*
 * Checks Settings.getEgg against a table of egg stages: for each level, the top and bottom count
 * of every band must give that stage's picture. It then shows that the crack sound plays only when
 * the picture changes, and not again for the same stage after the atlas is reloaded.
 */
package nl.pelvonia.pou.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nl.pelvonia.pou.Assets;
import nl.pelvonia.pou.GameTest;
import nl.pelvonia.pou.ImageCache;

public class EggTest extends GameTest {

    private static final String CRACK = "sounds/crack.mp3";

    /** Per level, from the top: the highest count of each egg stage and that stage's picture. */
    private static final int[][][] STAGES = {
            {{2500, 0}, {2450, 1}, {2400, 2}, {2300, 3}, {2000, 4}, {1750, 5}, {1500, 6}, {1250, 7}, {1000, 8}, {600, 9}, {0, 10}},
            {{10000, 0}, {9900, 1}, {9000, 2}, {8000, 3}, {5000, 4}, {4000, 5}, {3000, 6}, {2000, 7}, {500, 8}, {0, 9}},
            {{50000, 0}, {48000, 1}, {45000, 2}, {40000, 3}, {35000, 4}, {30000, 5}, {25000, 6}, {20000, 7}, {10000, 8}, {2000, 9}, {0, 10}},
            {{500000, 0}, {480000, 1}, {450000, 2}, {400000, 3}, {350000, 4}, {300000, 5}, {250000, 6}, {100000, 7}, {90000, 8},
                    {50000, 9}, {25000, 10}, {10000, 11}, {0, 12}}};
    /**
     * Picture names per level, indexed by the stage's second number.
     */
    private static final String[][] EGGS = {Assets.level_1_egg, Assets.level_2_egg, Assets.level_3_egg, Assets.level_4_egg};

    @Test
    public void eachBandShowsItsStageAndOnlyAStageChangeCracks() {
        device.play("wait 0.1");
        device.onGlThread(() -> {
            for (int level = 1; level <= 4; level++) {
                int[][] stages = STAGES[level - 1];
                for (int i = 0; i < stages.length; i++) {
                    String egg = EGGS[level - 1][stages[i][1]];
                    assertEquals("level " + level + " at " + stages[i][0], egg, name(level, stages[i][0]));
                    if (i + 1 < stages.length) {
                        // The lowest count still in this band, one above the next band's top;
                        // level 1's 2500 band ends at 2451.
                        int bottom = stages[i + 1][0] + 1;
                        assertEquals("level " + level + " at " + bottom, egg, name(level, bottom));
                    }
                }
            }
        });

        // Shows stage 8 first, so the crack count below starts from a known picture.
        device.onGlThread(() -> name(1, 801));
        int cracks = device.played(CRACK);
        // 801 to 800 crosses a band edge but stays on the same picture; 1001 is the stage above.
        device.onGlThread(() -> name(1, 800));
        device.onGlThread(() -> name(1, 1000));
        assertEquals(cracks, device.played(CRACK));
        device.onGlThread(() -> name(1, 1001));
        // 1001 falls in the band topped by 1250, stage 7, so one crack plays.
        assertEquals(cracks + 1, device.played(CRACK));
        // A reloaded atlas, as after a resume, shows the same stage without a crack.
        device.onGlThread(() -> {
            ImageCache.load();
            name(1, 1001);
        });
        assertEquals(cracks + 1, device.played(CRACK));
    }

    /**
     * The name field of what getEgg returns for this count from the game's current atlas.
     */
    private static String name(int level, int clicksLeft) {
        return Settings.getEgg(level, clicksLeft, ImageCache.getAtlas()).name;
    }
}
