/*
 * Persists per-level progress and unlock flags in libGDX Preferences and maps a level's remaining
 * click count to an egg image in a texture atlas. Callers unlock a level to seed its starting
 * count, save the count as it drops, and read it back on later runs. For each count, getEgg picks
 * the frame for the range the count falls in and plays a crack sound when the frame changes from
 * the one returned by the previous call. All state is static, so the last egg shown is shared
 * across all levels and callers.
 */
package nl.pelvonia.pou.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import nl.pelvonia.pou.Assets;

public class Settings {
	
	 /**
	  * Opened during class initialisation, so Gdx.app must already exist when this class is first
	  * used; touching Settings before the libGDX application starts would fail here.
	  */
	 private static Preferences prefs = Gdx.app.getPreferences("nl.zenrorix.pou.settings_final_v4");
	 /**
	  * Last region returned by getEgg, held across calls and across levels so the next call can
	  * tell whether the picture changed; null until the first call.
	  */
	 private static TextureAtlas.AtlasRegion prevEgg;
     /**
      * Indexed by levelId - 1, in step with unlockedKeys, so a new level needs an entry in both
      * arrays at the same position.
      */
     private static String[] levelKeys = 
    		 {
    		 "level_1",
    		 "level_2",
    		 "level_3",
    		 "level_4"
    		 };
     /**
      * Flags read by isUnlocked and written by unlock; a level whose flag was never written reads
      * as locked.
      */
     private static String[] unlockedKeys = 
      		 {
      		 "level_1_unlocked",
      		 "level_2_unlocked",
      		 "level_3_unlocked",
      		 "level_4_unlocked"
      		 };
     
     
     /**
      * Loaded once when the class is initialised, which needs Gdx.audio ready just like prefs
      * needs Gdx.app.
      */
     static private Sound crackSound = Gdx.audio.newSound(Gdx.files.internal("sounds/crack.mp3"));


/**
 * Checks clicksLeft against every range of the chosen level in turn; each range includes its upper
 * bound and excludes its lower bound, so at most one matches. A count outside the level's ranges,
 * or a level other than 1 to 4, leaves the result null.
 */
public static TextureAtlas.AtlasRegion getEgg(int levelId,int clicksLeft,TextureAtlas atlas){
	
	  // Stays null unless one of the range checks below assigns it.
	  TextureAtlas.AtlasRegion egg = null;
	
      switch (levelId) {
	
//Level 1
//---------------------------------------
          case 1:

              // The top of this range, 2500, equals the start count that unlock stores for level
              // 1. For example, 2450 fails this test because of the strict lower bound and matches
              // the next range, giving frame 1.
              if (clicksLeft <= 2500 && clicksLeft > 2450) {
                egg = atlas.findRegion(Assets.level_1_egg[0]);
              }
        	 
              if (clicksLeft <= 2450 && clicksLeft> 2400) {
                egg = atlas.findRegion(Assets.level_1_egg[1]);
              }
             
              if (clicksLeft <= 2400 && clicksLeft > 2300) {
                egg = atlas.findRegion(Assets.level_1_egg[2]);
              }
              
              if (clicksLeft <= 2300 && clicksLeft > 2000) {
                egg = atlas.findRegion(Assets.level_1_egg[3]);
              }
              
              if (clicksLeft <= 2000 && clicksLeft > 1750) {
                egg = atlas.findRegion(Assets.level_1_egg[4]);
              }
              
              if (clicksLeft <= 1750 && clicksLeft > 1500) {
                egg = atlas.findRegion(Assets.level_1_egg[5]);
              }
              
              if (clicksLeft <= 1500 && clicksLeft > 1250) {
                egg = atlas.findRegion(Assets.level_1_egg[6]);
              }
              
              if (clicksLeft <= 1250 && clicksLeft > 1000) {
                egg = atlas.findRegion(Assets.level_1_egg[7]);
              }
              
              if (clicksLeft <= 1000 && clicksLeft > 800) {
                egg = atlas.findRegion(Assets.level_1_egg[8]);
              }
              
              // Several neighbouring ranges load the same frame, so crossing between them does not
              // change the region name and does not trigger the crack sound.
              if (clicksLeft <= 800 && clicksLeft > 600) {
                egg = atlas.findRegion(Assets.level_1_egg[8]);
              }
              
              if (clicksLeft <= 600 && clicksLeft > 400) {
                egg = atlas.findRegion(Assets.level_1_egg[9]);
              }
              if (clicksLeft <= 400 && clicksLeft > 200) {
                egg = atlas.findRegion(Assets.level_1_egg[9]);
              }
              if (clicksLeft <= 200 && clicksLeft > 0) {
                egg = atlas.findRegion(Assets.level_1_egg[9]);
              }
              // Zero only matches here, because every range above excludes 0; it shows the last
              // frame of the level's sequence.
              if (clicksLeft == 0) {
                  egg = atlas.findRegion(Assets.level_1_egg[10]);
              }

              break;
//Level 2
//---------------------------------------
              
              case 2:

                  // Level 2 starts at 10000, the count unlock stores for it, and its sequence uses
                  // frames 0 to 9.
                  if (clicksLeft <= 10000 && clicksLeft > 9900) {
                    egg = atlas.findRegion(Assets.level_2_egg[0]);
                  }
                 
                  if(clicksLeft <= 9900 && clicksLeft> 9500) {
                    egg = atlas.findRegion(Assets.level_2_egg[1]);
                  }
                 
                  if (clicksLeft <= 9500 && clicksLeft > 9000) {
                    egg = atlas.findRegion(Assets.level_2_egg[1]);
                  }
                  
                  if (clicksLeft <= 9000 && clicksLeft > 8500) {
                    egg = atlas.findRegion(Assets.level_2_egg[2]);
                  }
                  
                  if (clicksLeft <= 8500 && clicksLeft > 8000) {
                    egg = atlas.findRegion(Assets.level_2_egg[2]);
                  }
                  
                  if (clicksLeft <= 8000 && clicksLeft > 7000) {
                    egg = atlas.findRegion(Assets.level_2_egg[3]);
                  }
                  
                  if (clicksLeft <= 7000 && clicksLeft > 5000) {
                    egg = atlas.findRegion(Assets.level_2_egg[3]);
                  }
                  
                  if (clicksLeft <= 5000 && clicksLeft > 4000) {
                    egg = atlas.findRegion(Assets.level_2_egg[4]);
                  }
                  
                  if (clicksLeft <= 4000 && clicksLeft > 3000) {
                    egg = atlas.findRegion(Assets.level_2_egg[5]);
                  }
                  
                  if (clicksLeft <= 3000 && clicksLeft > 2000) {
                    egg = atlas.findRegion(Assets.level_2_egg[6]);
                  }
                  
                  if (clicksLeft <= 2000 && clicksLeft > 1000) {
                    egg = atlas.findRegion(Assets.level_2_egg[7]);
                  }
                  
                  if (clicksLeft <= 1000 && clicksLeft > 500) {
                    egg = atlas.findRegion(Assets.level_2_egg[7]);
                  }
                  
                  if (clicksLeft <= 500 && clicksLeft > 0) {
                    egg = atlas.findRegion(Assets.level_2_egg[8]);
                  }
                 
                  if (clicksLeft == 0) {
                      egg = atlas.findRegion(Assets.level_2_egg[9]);
                  }

                  break;
                  
//Level 3
//---------------------------------------
                  
                  case 3:

                      // Level 3 starts at 50000 and uses frames 0 to 10; below 2000 the count
                      // stays on frame 9 until it reaches exactly 0.
                      if (clicksLeft <= 50000 && clicksLeft > 48000) {
                        egg = atlas.findRegion(Assets.level_3_egg[0]);
                      }
                     
                      if(clicksLeft <= 48000 && clicksLeft> 45000) {
                        egg = atlas.findRegion(Assets.level_3_egg[1]);
                      }
                     
                      if (clicksLeft <= 45000 && clicksLeft > 40000) {
                        egg = atlas.findRegion(Assets.level_3_egg[2]);
                      }
                      
                      if (clicksLeft <= 40000 && clicksLeft > 35000) {
                        egg = atlas.findRegion(Assets.level_3_egg[3]);
                      }
                      
                      if (clicksLeft <= 35000 && clicksLeft > 30000) {
                        egg = atlas.findRegion(Assets.level_3_egg[4]);
                      }
                      
                      if (clicksLeft <= 30000 && clicksLeft > 25000) {
                        egg = atlas.findRegion(Assets.level_3_egg[5]);
                      }
                      
                      if (clicksLeft <= 25000 && clicksLeft > 20000) {
                        egg = atlas.findRegion(Assets.level_3_egg[6]);
                      }
                      
                      if (clicksLeft <= 20000 && clicksLeft > 15000) {
                        egg = atlas.findRegion(Assets.level_3_egg[7]);
                      }
                      
                      if (clicksLeft <= 15000 && clicksLeft > 10000) {
                        egg = atlas.findRegion(Assets.level_3_egg[7]);
                      }
                      
                      if (clicksLeft <= 10000 && clicksLeft > 5000) {
                        egg = atlas.findRegion(Assets.level_3_egg[8]);
                      }
                      
                      if (clicksLeft <= 5000 && clicksLeft > 2000) {
                        egg = atlas.findRegion(Assets.level_3_egg[8]);
                      }
                      if (clicksLeft <= 2000 && clicksLeft > 500) {
                    	  egg = atlas.findRegion(Assets.level_3_egg[9]);
                      }
                      
                      if (clicksLeft <= 500 && clicksLeft > 250) {
                        egg = atlas.findRegion(Assets.level_3_egg[9]);
                      }
                      
                      if (clicksLeft <= 250 && clicksLeft > 0) {
                        egg = atlas.findRegion(Assets.level_3_egg[9]);
                      }
                      if (clicksLeft == 0) {
                          egg = atlas.findRegion(Assets.level_3_egg[10]);
                      }

                      break;
                      
                    //Level 4
                      //---------------------------------------
                      
                      case 4:

                          // Level 4 starts at 500000 and has the most steps, frames 0 to 12, with
                          // a distinct frame for every range.
                          if (clicksLeft <= 500000 && clicksLeft > 480000) {
                            egg = atlas.findRegion(Assets.level_4_egg[0]);
                          }
                         
                          if(clicksLeft <= 480000 && clicksLeft> 450000) {
                            egg = atlas.findRegion(Assets.level_4_egg[1]);
                          }
                         
                          if (clicksLeft <= 450000 && clicksLeft > 400000) {
                            egg = atlas.findRegion(Assets.level_4_egg[2]);
                          }
                          
                          if (clicksLeft <= 400000 && clicksLeft > 350000) {
                            egg = atlas.findRegion(Assets.level_4_egg[3]);
                          }
                          
                          if (clicksLeft <= 350000 && clicksLeft > 300000) {
                            egg = atlas.findRegion(Assets.level_4_egg[4]);
                          }
                          
                          if (clicksLeft <= 300000 && clicksLeft > 250000) {
                            egg = atlas.findRegion(Assets.level_4_egg[5]);
                          }
                          
                          if (clicksLeft <= 250000 && clicksLeft > 100000) {
                            egg = atlas.findRegion(Assets.level_4_egg[6]);
                          }
                          
                          if (clicksLeft <= 100000 && clicksLeft > 90000) {
                            egg = atlas.findRegion(Assets.level_4_egg[7]);
                          }
                          
                          if (clicksLeft <= 90000 && clicksLeft > 50000) {
                            egg = atlas.findRegion(Assets.level_4_egg[8]);
                          }
                          
                          if (clicksLeft <= 50000 && clicksLeft > 25000) {
                            egg = atlas.findRegion(Assets.level_4_egg[9]);
                          }
                          if (clicksLeft <= 25000 && clicksLeft > 10000) {
                        	  egg = atlas.findRegion(Assets.level_4_egg[10]);
                          }
                          
                          if (clicksLeft <= 10000 && clicksLeft > 0) {
                        	  egg = atlas.findRegion(Assets.level_4_egg[11]);
                          }
                          
                          if (clicksLeft == 0) {
                              egg = atlas.findRegion(Assets.level_4_egg[12]);
                          }

                          break;


      }
      
	// The sound depends on the name of the region, not on object identity. For example, a call
	// with 2451 returns frame 0, and the next call with 2450 returns frame 1; the names differ, so
	// the crack plays. On the very first call prevEgg is null, so no sound plays.
	if (prevEgg!=null)
	{
		if (!prevEgg.name.equals(egg.name))
			{
			    crackSound.play();
			}
	}
      // Updated only after the comparison, so the next call compares against this frame. Because
      // the field is shared across levels, switching levels compares the new level's frame with
      // the old level's last frame.
      prevEgg = egg;

      return egg;
	
}

/**
 * levelId must be 1 to 4; any other value indexes outside levelKeys and throws before anything is
 * written.
 */
public static void saveGame(int levelId, int clicksLeft){
	
	String levelKey = levelKeys[levelId-1];
	prefs.putInteger(levelKey, clicksLeft);
	// Writes the value to storage right away instead of leaving it pending in the Preferences
	// object.
	prefs.flush();
	
}

/**
 * Reads through libGDX getInteger without a default, so a level that was never saved or unlocked
 * reads as 0, which getEgg maps to the final frame.
 */
public static int getClicksLeft(int levelId){
	
	
	String levelKey = levelKeys[levelId -1];
	return prefs.getInteger(levelKey);
}

/**
 * Defaults to false, so only a flag that unlock has written and flushed reads as unlocked.
 */
public static boolean isUnlocked(int levelId){
	
	
	String unlockedKey = unlockedKeys[levelId -1];
	return prefs.getBoolean(unlockedKey, false);

}

/**
 * Marks the level unlocked and sets its saved count to the level's start value. Called again on a
 * level that is already unlocked, it overwrites any saved progress with that start value. The
 * array lookups throw for a levelId outside 1 to 4 before the switch is reached.
 */
public static void unlock(int levelId){
	
	String unlockedKey = unlockedKeys[levelId -1];
	String clicksKey = levelKeys[levelId -1];
	int startClicks = 0;
	
	// Each start value equals the top bound of the first range of the same level in getEgg, so a
	// freshly unlocked level shows frame 0.
	switch(levelId){
	
	case 1:
		
		startClicks = 2500;
		
		break;
	
	case 2: 
		
		startClicks = 10000;
		
		break;
		
	case 3:
		
		startClicks = 50000;
		
		break;
		
	case 4: 
		
		startClicks = 500000;
		
		break;
	
	}
	
	// Both writes are queued before a single flush, so the flag and the count reach storage
	// together.
	prefs.putBoolean(unlockedKey, true);
	prefs.putInteger(clicksKey, startClicks);
	prefs.flush();
}
}
