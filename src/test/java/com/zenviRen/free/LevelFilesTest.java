/*
 * Loads each of levels 1 to 50 through the activity's private Restart, reached by reflection, and
 * checks its bug counts, its three stars and that a sprite with a physics body sits at the goal
 * corner recpos.
 */
package com.zenviRen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every level file builds its level through GameScreen: its bugs, its three stars and its goal. */
@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {
	@Test
	public void everyLevelFileHasItsBugsThreeStarsAndAGoal() throws ReflectiveOperationException {
		AndTActivity app = new Player().toMainMenu().app;
		Method restart = AndTActivity.class.getDeclaredMethod("Restart");
		restart.setAccessible(true);
		// The loop reuses one activity, so every level is loaded over the state the previous one
		// left.
		for (int level = 1; level <= 50; level++) {
			String file = "level" + level + ".xml";
			app.currentLevel = level;
			// recpos is zeroed before each load so that a level which sets no goal fails the x !=
			// 0 check instead of passing on the previous level's value.
			app.recpos.setZero();
			restart.invoke(app);
			assertTrue(file, app.MaxBug >= app.MinBug && app.MinBug >= 1);
			assertEquals(file, 3, app.Stars.size());
			// the goal's corner places the target
			assertTrue(file, app.recpos.x != 0 && app.Objs.stream().anyMatch(sprite -> sprite.getX() == app.recpos.x
					&& sprite.getY() == app.recpos.y && sprite.getUserData() instanceof Body));
		}
	}
}
