/*
 * Holds the names the game looks up at runtime. Image entries are texture-atlas region names
 * without a file extension, as MainMenu passes them to ImageCache, and sound entries are file
 * paths with their extension. Single names serve static images and button states. The String
 * arrays list several region names in order, and some repeat an entry so that the same image fills
 * more than one slot. Entries are grouped by level, then the underground set, with locked and
 * unlocked variants.
 */
package nl.pelvonia.pou;

/**
 * Every member is public, static and not final, so any code can reassign a name or overwrite an
 * array slot, and every later lookup sees the change. The class holds no instance state and needs
 * no construction.
 */
public class Assets {

    /****** SOUNDS *********/
    public static String sound_accesGranted = "sounds/click_to_activity.mp3";
    /**
     * The parentheses around this literal change nothing. Both access sounds, like every other
     * sound name here, are file paths with an extension, unlike the extensionless region names
     * below.
     */
    public static String sound_accesDenied= ("sounds/no_permission.mp3");

    /**** PNG'S *********/

    //MAIN MENU
    public static String main_background_repeat = "Home/bg_repeat";
    /**
     * MainMenu stretches the cloud region to screen width and 200 units high at the top. It
     * stretches the grass region to screen width and PouGame.GROUNDHEIGHT at the bottom, so there
     * these images are scaled rather than tiled.
     */
    public static String main_cloud_repeat = "Home/cloud_repeat";
    public static String main_grass_repeat = "Home/grassrepeat2";
    /**
     * MainMenu builds its clickable Image from this region through ImageCache.getTexture, and
     * clicking it moves to the screen from MyScreens.getUnlocked().
     */
    public static String furby_unlocked = "Home/home_pou_unlocked";

        //Level 1

    public static String level_1_onclick = "Buttons/home_play_on";
    /**
     * level_1_open and level_1_locked name the same region. MainMenu calls Settings.unlock(1)
     * before building the level 1 button and always gives that button the open and onclick names,
     * so it does not read the locked name.
     */
    public static String level_1_open = "Buttons/home_play_off";
    public static String level_1_locked = "Buttons/home_play_off";

        //Level 2

    public static String level_2_onclick = "Buttons/buttons_level2_on";
    /**
     * In MainMenu the open name becomes the button's up image and onclick its pressed image. While
     * Settings.isUnlocked(2) is false, the locked name is used for both states and the button gets
     * no target screen.
     */
    public static String level_2_open = "Buttons/buttons_level2_off";
    public static String level_2_locked = "Buttons/buttons_level2_locked";

        //Level 3

    public static String level_3_onclick = "Buttons/buttons_level3_on";
    /**
     * Level 3 follows the same three-name pattern and the same use in MainMenu, with its button
     * two rows below level 1.
     */
    public static String level_3_open = "Buttons/buttons_level3_off";
    public static String level_3_locked = "Buttons/buttons_level3_locked";

        //Level 4
    public static String level_4_onclick = "Buttons/buttons_cheats_off";
    /**
     * For level 4, onclick and locked name the same region, so the pressed image of the unlocked
     * button matches the image shown while level 4 is locked. MainMenu passes these names to its
     * own LevelFourButton.
     */
    public static String level_4_open = "Buttons/buttons_cheats_on";
    public static String level_4_locked = "Buttons/buttons_cheats_off";

        //HEADLINE
    public static String furby_logo = "Home/home_dragon_tamago_logo";

        //POUPOO
    public static String pou_poop = "Level_1/poo1";
    public static String pou_poop2 = "Level_1/poo2";

        //SOUND ON
    public static String level_1_sound_off = "Level_1/soundoff";
    /**
     * Each level keeps its own sound on/off pair, and level_3_sound_* and level_4_sound_* below
     * follow the same naming.
     */
    public static String level_1_sound_on = "Level_1/soundon";

        //LEVEL 1 BACKGROUND
    public static String level_1_background = "Level_1/background";
    public static String level_1_cloud = "Level_1/cloud";
    public static String level_1_cloud2 = "Level_1/cloud1";

        //LEVEL 1 EGG
    public static String[] level_1_egg = {"Level_1/level1_egg1", "Level_1/level1_egg2","Level_1/level1_egg3",
            "Level_1/level1_egg4","Level_1/level1_egg5","Level_1/level1_egg6",
            "Level_1/level1_egg7","Level_1/level1_egg8","Level_1/level1_egg9","Level_1/level1_egg10",
            "Level_1/level1_egg11","Level_1/level1_egg12","Level_1/level1_egg13","Level_1/level1_egg14"};

        //ANIMATION 2
    public static String[] animation_2 ={"animatie2/level_2_animatie21","animatie2/level_2_animatie22","animatie2/level_2_animatie23","animatie2/level_2_animatie24","animatie2/level_2_animatie25","animatie2/level_2_animatie26"};

        //ANIMATION 1
    public static String[] animation_1 = {"Level_1/animation/level_1_animatie1","animatie1/level_1_animatie2","animatie1/level_1_animatie3","animatie1/level_1_animatie4",
                    "animatie1/level_1_animatie5","animatie1/level_1_animatie6","animatie1/level_1_animatie7"};

        //ANIMATION_1_SOUND
    public static String level_1_animation_1_sound = "sounds/level1_animation2_happy.ogg";

        //ANIMATION_2_SOUND
    public static String level_1_animation_2_sound = "sounds/animation2hello.mp3";


        //LEVEL1_SOUND (CLICK OP EI)
    public static String egg_sound = "sounds/level1_sound_click_furby.mp3";

        //LEVEL1+2+3 CLICK_SOUND
    public static String furby_click_sound = "sounds/click3.mp3";

    /*******************LEVEL 2 ASSETS ********************************/

        //LEVEL 2 EGGS
    public static String[] level_2_egg = {"Level_2/level_2_egg1","Level_2/level_2_egg2","Level_2/level_2_egg3","Level_2/level_2_egg4","Level_2/level_2_egg5","Level_2/level_2_egg6",
    "Level_2/level_2_egg7","Level_2/level_2_egg8","Level_2/level_2_egg9","Level_2/level_2_egg11"};

        //LEVEL 2 ANIMATION CLICK
    public static String[] level_2_animation_click = {"Level_2/animatie1/level2_animation11","Level_2/animatie1/level2_animation12","Level_2/animatie1/level2_animation13",
    "Level_2/animatie1/level2_animation14","Level_2/animatie1/level2_animation15","Level_2/animatie1/level2_animation16",
    "Level_2/animatie1/level2_animation17","Level_2/animatie1/level2_animation18","Level_2/animatie1/level2_animation19"};

        //LEVEL 2 ANIMATION NASA
    public static String[] level_2_animation_nasa = {"Level_2/animatie2/level2_animation21","Level_2/animatie2/level2_animation22","Level_2/animatie2/level2_animation23",
            "Level_2/animatie2/level2_animation24"};

        //LEVEL 2 ROADRUNNER SOUND
    public static String roadrunner_sound ="sounds/level2sound2.mp3";

        //LEVEL 2 SECOND SOUND
    public static String second_sound ="sounds/level2sound3.mp3";

            /*******************LEVEL 3 ASSETS ********************************/


        //LEVEL 3 EGG
    public static String[] level_3_egg = {"Level_1/level1_egg1","Level_1/level1_egg2","Level_1/level1_egg3","Level_1/level1_egg4","Level_1/level1_egg5",
            "Level_1/level1_egg6","Level_1/level1_egg7","Level_1/level1_egg8","Level_1/level1_egg9","Level_1/level1_egg10","Level_3/level3_egg11",
            "Level_1/level1_egg12","Level_1/level1_egg13","Level_1/level1_egg14"};

        //LEVEL 3 BACKGROUND

        public static String level_3_background = "Level_3/level3_background_repeat";

        //LEVEL 3 CLOUD REPEAT

        public static String level_3_cloud = "Level_3/level3_cloud_repeat";

        //LEVEL 3
        public static String[] level_3_shuttle = {"Level_3/cloud_rocket","Level_3/cloud_rocket"};

        //LEVEL 3 FART LONG
        public static String[] level_3_fartLong = {"animatie5_fart/animatie51", "animatie5_fart/animatie52","animatie5_fart/animatie53",
                "animatie5_fart/animatie51", "animatie5_fart/animatie52","animatie5_fart/animatie53",
                "animatie5_fart/animatie51", "animatie5_fart/animatie52","animatie5_fart/animatie53"};

        /**
         * Both level 3 fart sounds are paths with an extension. The level_3_fartLong array above
         * holds nine names: the same three regions, animatie51 to animatie53, repeated three times
         * in order.
         */
        public static String level_3_fartLongSound = "sounds/level3_fart_long.mp3";
        public static String level_3_fartShortSound = "sounds/level3_fart_short.mp3";

        //LEVEL 3 LOGO
        public static String level_3_logo = furby_logo;

        //LEVEL 3 SOUND ON
        public static String level_3_sound_off ="Level_3/level3_sound_off";
        /**
         * level_3_logo above is set from furby_logo only once, when the class is initialised, so
         * reassigning furby_logo later does not change it.
         */
        public static String level_3_sound_on = "Level_3/level3_sound_on";

        //LEVEL_3 SOUND BLECH
        public static String level_3_blech = "sounds/animation3.mp3";


            /*******************LEVEL 4 ASSETS ********************************/

    //LEVEL 4 EGG
    public static String[] level_4_egg = {"LEVEL 4/eieren/level4_egg1","LEVEL 4/eieren/level4_egg2","LEVEL 4/eieren/level4_egg3",
            "LEVEL 4/eieren/level4_egg4","LEVEL 4/eieren/level4_egg5","LEVEL 4/eieren/level4_egg6","LEVEL 4/eieren/level4_egg7",
            "LEVEL 4/eieren/level4_egg8","LEVEL 4/eieren/level4_egg9","LEVEL 4/eieren/level4_egg10","LEVEL 4/eieren/level4_egg11",
            "LEVEL 4/eieren/level4_egg12","LEVEL 4/eieren/level4_egg13"};

        //LEVEL 4 BACKGROUND
    public static String level_4_background = "LEVEL 4/level4_bg_repeat";

        //LEVEL 4 REPEAT
    public static String level_4_bottom_repeat = "LEVEL 4/level4_bottom_repeat";

        //LEVEL 4 SOUND DISPLAY
    public static String level_4_sound_on = "LEVEL 4/level4_sound_on";
    public static String level_4_sound_off = "LEVEL 4/level4_sound_off";

        //LEVEL 4 LOGO
    public static String level_4_logo = "LEVEL 4/level4_logo";

        /*******************  UNLOCKED ASSETS ********************************/

        //UNLOCKED BACKGROUND
    public static String level_underground_background = "Unlocked/unlocked_background_repeat";

        //UNLOCKED LEVEL 1
    public static String level_underground_1_unlock = "UNLOCKED/underground_unlocked_level1";
    /**
     * Each underground level has two names, one ending in _unlock and one ending in _locked.
     */
    public static String level_underground_1_locked = "UNLOCKED/unlocked_level1";

        //UNLOCKED LEVEL 2
    public static String level_underground_2_unlock = "UNLOCKED/underground_unlocked_level2";
    public static String level_underground_2_locked = "UNLOCKED/unlocked_level2";

        //UNLOCKED LEVEL 3
    public static String level_underground_3_unlock = "UNLOCKED/underground_unlocked_level3";
    public static String level_underground_3_locked = "UNLOCKED/unlocked_level3";

        //UNLOCKED LEVEL 4
    public static String level_underground_4_unlock = "UNLOCKED/underground_unlocked_level4";
    public static String level_underground_4_locked = "UNLOCKED/unlocked_level4";

    /* Animation Assets */

    public static String[] animation_blech = {"Level_1/animation2/animation21", "Level_1/animation2/animation21","Level_1/animation2/animation21",
            "Level_1/animation2/animation22","Level_1/animation2/animation23",
            "Level_1/animation2/animation22","Level_1/animation2/animation23",
            "Level_1/animation2/animation22","Level_1/animation2/animation23",
            "Level_1/animation2/animation22","Level_1/animation2/animation23",
            "Level_1/animation2/animation22","Level_1/animation2/animation23",
            "Level_1/animation2/animation24","Level_1/animation2/animation25",
            "Level_1/animation2/animation26","Level_1/animation2/animation27",
            "Level_1/animation2/animation28","Level_1/animation2/animation29","Level_1/animation2/animation210"};

    /*** UNLOCKED SCREEN**/
    public static String locked_repeat = "Unlocked/unlock_grass_repeat";
    /**
     * animation_blech above holds twenty names: animation21 three times, then animation22 and
     * animation23 alternating five times each, then animation24 to animation29 and finally
     * animation210.
     */
    public static String coming_soon = "Unlocked/unlockedpoucomingsoon";

    /** THIRD ANIMATION ASSETS ***/

    public static String[] thirdAnimation = {"Level_1/animation3/animation31", "Level_1/animation3/animation32","Level_1/animation3/animation33",
    "Level_1/animation3/animation34", "Level_1/animation3/animation35","Level_1/animation3/animation36",
    "Level_1/animation3/animation36", "Level_1/animation3/animation37","Level_1/animation3/animation38",
    "Level_1/animation3/animation39", "Level_1/animation3/animation310"};


}
