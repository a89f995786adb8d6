/*
 * Drives whole levels through Player, which sends touches, keys and time to the activity, then
 * reads the activity's fields and the shown sprites and texts to check throws, stars, scoring, the
 * end dialogs, the pause menu, the camera and the tutorial. open saves LevelNum so that the level
 * can be reached, then fling, land and catchStars advance play in fixed steps until the state
 * under check settles, failing if it never does. Dialog parts are found by their exact position
 * and size, so moving or resizing one breaks these lookups.
 */
package com.zenviRen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.andengine.audio.music.Music;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level: throws, stars and target, the end dialogs, the pause menu, zoom and scroll, the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/**
	 * Set by open or toBonusLevel; every test builds its own Player and activity.
	 */
	private Player player;
	private AndTActivity app;

	@Test
	public void aThrowFromTheLauncherCollectsTheStarsAndReachesTheTarget() {
		open(1);
		assertEquals(1, app.game);
		assertNotNull(sprite(0, 0, 720, 480));
		assertEquals(4, app.Objs.size());
		assertEquals(3, app.Stars.size());
		assertEquals("3", app.ComText.getText());
		assertEquals("0/1", app.BugsText.getText());
		// Every throw starts with a finger down at (100, 250), as fling also does.
		player.touch(MotionEvent.ACTION_DOWN, 100, 250);
		player.touch(MotionEvent.ACTION_MOVE, 300, 250);
		// The first move puts the bug at (200, 250) rather than under the finger at (300, 250),
		// while the second puts it exactly at the finger (76, 290).
		assertAt(200, 250, app.Bug);
		player.touch(MotionEvent.ACTION_MOVE, 76, 290);
		assertAt(76, 290, app.Bug);
		// The drag (76, 290) from the launch point (120, 210) is (44, -80): dot n is n steps on, lowered by gravity.
		assertAt(120, 219.8f, app.one);
		assertAt(340, 45.2f, app.six);
		// Copied before the release because caught stars leave app.Stars (catchStars waits until
		// it is empty), yet their sprites are still needed to check where they end up.
		List<Sprite> stars = new ArrayList<>(app.Stars);
		player.touch(MotionEvent.ACTION_UP, 76, 290);
		assertNotNull(app.Active);
		// The bug counter drops from 3 to 2 on the release.
		assertEquals("2", app.ComText.getText());
		catchStars();
		// The three stars alone give 1500; the bug counter is still 0 of 1 until the target is
		// reached.
		assertEquals("1500", app.ScoreText.getText());
		assertEquals("0/1", app.BugsText.getText());
		assertUnlocked();
		land();
		float parked = 0;
		// Each caught star is parked at y 450, and the x sum of 105 matches 10, 35 and 60 in any
		// order, so the order of catching doesn't matter.
		for (Sprite star : stars) {
			assertEquals(450, star.getY(), 0);
			parked += star.getX();
		}
		assertEquals(10 + 35 + 60, parked, 0);
		// Reaching the target adds 100 to the 1500 from the stars and counts 1 of the 1 bug
		// needed.
		assertEquals("1600", app.ScoreText.getText());
		assertEquals("1/1", app.BugsText.getText());
		assertEquals(2, app.MaxBug);
		assertTrue(player.children().contains(app.Gratu));
		assertUnlocked();
	}

	@Test
	public void hitsBeyondTheGoalStillWinTheLevel() {
		open(1);
		// A hit past the stars in the first slot, so the second bug catches them; then a third hit where one was needed.
		fling(40, 244);
		// The 0.3 s pause lets the first bug fly on before the second throw.
		player.run(0.3);
		fling(76, 290);
		catchStars();
		assertUnlocked();
		land();
		assertEquals("2/1", app.BugsText.getText());
		fling(76, 290);
		land();
		// After the third throw every bug is used, yet the fail dialog stays away because the goal
		// was already met.
		assertEquals(0, app.MaxBug);
		assertEquals("3/1", app.BugsText.getText());
		assertFalse(player.children().contains(app.Fail));
		player.run(3.1);
		// The cleared dialog (400x280 at (160, 61)) and the fail dialog (400x250 at (160, 111))
		// are told apart by place and size.
		assertNotNull(sprite(160, 61, 400, 280));
		assertNull(sprite(160, 111, 400, 250));
		assertUnlocked();
	}

	@Test
	public void twoBugsFlyAtMostAndNoneOnceAllAreUsed() {
		open(1);
		fling(150, 200);
		fling(150, 200);
		// A second throw while the first bug still flies gives Active2.
		assertNotNull(app.Active2);
		// With two bugs in the air, the bug to drag is moved off screen to (-200, 0), so no third
		// throw can start.
		assertAt(-200, 0, app.Bug);
		Sprite second = app.Active2;
		fling(150, 200);
		// The third fling changes neither the flying bug nor the counter, which stays at 1.
		assertSame(second, app.Active2);
		assertEquals("1", app.ComText.getText());
		land();
		fling(150, 200);
		// Once the last bug is thrown, ActualBug is 0 and the draggable bug stays off screen, so a
		// further fling launches nothing.
		assertEquals(0, app.ActualBug);
		assertAt(-200, 0, app.Bug);
		assertUnlocked();
		Sprite last = app.Active;
		fling(150, 200);
		assertSame(last, app.Active);
		assertNull(app.Active2);
	}

	@Test
	public void aBugBelowTheScreenOrTenSecondsInFlightIsUsedUp() {
		open(1);
		fling(150, 200);
		// 0.6 s is not enough to end a flight; land then waits for it.
		player.run(0.6);
		assertNotNull(app.Active);
		land();
		assertEquals(2, app.MaxBug);
		// The next bug only reappears at (110, 210) once the first flight has ended.
		assertAt(110, 210, app.Bug);
		fling(150, 200);
		fling(150, 200);
		// Moving both flight stamps back by 11000 makes the next update treat both bugs as past
		// the ten-second limit, so 0.6 s ends both flights without a landing.
		app.ActiveStar -= 11000;
		app.Active2Star -= 11000;
		player.run(0.6);
		assertNull(app.Active);
		assertNull(app.Active2);
		assertEquals(0, app.MaxBug);
		assertUnlocked();
	}

	@Test
	public void theBugFliesFromTheReleasePointThroughTheLaunchPoint() {
		open(16);
		// Releases down-left, up-right, up-left and down-right of (120, 210), with the signs of the flight's x and y.
		float[][] releases = {{76, 290, 1, -1}, {150, 190, -1, 1}, {60, 150, 1, 1}, {160, 300, -1, -1}};
		// Each row holds the release x and y and the expected signs of the velocity's x and y. For
		// example, (76, 290) lies left of and below (120, 210), so the bug flies right (+1) and up
		// (-1, as y grows downward).
		for (float[] release : releases) {
			fling(release[0], release[1]);
			Vector2 velocity = app.ActiveBody.getLinearVelocity();
			assertEquals(velocity.toString(), release[2], Math.signum(velocity.x), 0);
			assertEquals(velocity.toString(), release[3], Math.signum(velocity.y), 0);
			// Expiring each bug after its check frees the launcher for the next release.
			app.ActiveStar -= 11000;
			player.run(0.6);
		}
	}

	@Test
	public void aClearedLevelShowsItsDialogAndSavesWhatTheWorldAndSelectorScreensShow() {
		win(1);
		assertEquals("1800", app.ScoreText.getText());
		assertNotNull(sprite(160, 61, 400, 280));
		// Two bugs left: 3 stars and the target, 1600, and 100 for each.
		assertEquals("1800", text(437, 119));
		// The second text is the best score, and with no earlier best it equals this run's 1800.
		assertEquals("1800", text(437, 175));
		// The 90x36 sprite at (520, 125) is the badge; the test further on shows it missing when
		// the score doesn't beat the best.
		assertNotNull(sprite(520, 125, 90, 36));
		for (int star = 0; star < 3; star++) {
			// Three 60x60 star sprites, 77 px apart starting at x 174, one for each star earned.
			assertNotNull(sprite(174 + star * 77, 125, 60, 60));
		}
		SharedPreferences saved = Player.saved();
		// LevelNum keeps the furthest level cleared, here 1; score, stars and best are saved per
		// level number.
		assertEquals(1, saved.getInt("LevelNum", 0));
		assertEquals(1800, saved.getInt("LevelScore1", 0));
		assertEquals(3, saved.getInt("LevelStars1", 0));
		assertEquals(1800, saved.getInt("LevelBest1", 0));
		// The button at (360, 237) returns to the main menu, whose music plays again.
		player.tap(360, 237);
		assertSame(app.Screens.get(0), player.shown());
		assertEquals(0, app.game);
		assertTrue(player.<Music>field("mMusic").isPlaying());
		// PLAY and then world 1 lead to the level selector, whose icons show the saved stars.
		player.tap(630, 185);
		assertEquals("3", app.StarScore.getText());
		assertEquals("1800", app.W1Score.getText());
		// An open level's icon is 102 high with stars, 104 without.
		player.tap(160, 235);
		assertEquals(102, app.Icons.get(0).getHeight(), 0);
	}

	@Test
	public void theClearedDialogWaitsTwoSecondsAndForTheBugStillInFlight() {
		// The cleared dialog comes 2 s after the last landing, and only when no bug is flying: it
		// is absent at 1.5 s, a throw during the wait holds it back, and it appears once that bug
		// lands, showing 1700, which is 1600 plus 100 for the one bug left.
		open(1);
		fling(76, 290);
		land();
		player.run(1.5);
		assertNull(sprite(160, 61, 400, 280));
		fling(150, 200);
		player.run(0.6);
		assertNull(sprite(160, 61, 400, 280));
		land();
		assertNotNull(sprite(160, 61, 400, 280));
		assertEquals("1700", text(437, 119));
	}

	@Test
	public void aScoreUnderTheBestKeepsTheBestWithoutBadgeTheStarsAndTheFurthestLevel() {
		// Saved values larger than this run will reach: best 5000, furthest level 10 and 2 stars
		// for level 1.
		Player.saved().edit().putInt("LevelBest1", 5000).putInt("LevelNum", 10).putInt("LevelStars1", 2).commit();
		open(1);
		// A hit that catches no star: 100, and 100 for each of the 2 bugs left.
		fling(40, 244);
		land();
		// 2.1 s is just past the two-second wait for the dialog.
		player.run(2.1);
		assertEquals("300", text(437, 119));
		assertEquals("5000", text(437, 175));
		assertNull(sprite(520, 125, 90, 36));
		// The score is always overwritten, while stars, best and furthest level keep the larger
		// saved values.
		assertEquals(300, Player.saved().getInt("LevelScore1", 0));
		assertEquals(2, Player.saved().getInt("LevelStars1", 0));
		assertEquals(5000, Player.saved().getInt("LevelBest1", 0));
		assertEquals(10, Player.saved().getInt("LevelNum", 0));
	}

	@Test
	public void restartReplaysTheClearedLevelAndNextStartsTheFollowingOne() {
		win(1);
		Scene cleared = player.shown();
		// (235, 296) is the cleared dialog's restart button; (480, 296) below is its next button.
		player.tap(235, 296);
		assertNotSame(cleared, player.shown());
		assertUnlocked();
		assertEquals(1, app.currentLevel);
		assertEquals("0", app.ScoreText.getText());
		assertEquals(3, app.Stars.size());
		fling(76, 290);
		land();
		player.run(2.1);
		player.tap(480, 296);
		assertEquals(2, app.currentLevel);
		assertEquals(1, app.game);
		assertEquals("3", app.ComText.getText());
		assertEquals("0/1", app.BugsText.getText());
		assertEquals(3, app.Stars.size());
	}

	@Test
	public void nextDoesNothingAfterTheLastLevel() {
		// unlockBonus sets LevelNum to 44, so the bonus levels can be reached from the world
		// screen.
		unlockBonus();
		toBonusLevel(50);
		// Two throws from (53, 256) clear level 50.
		fling(53, 256);
		land();
		fling(53, 256);
		land();
		player.run(2.1);
		Scene cleared = player.shown();
		// Next on the last level leaves both the level number and the shown scene as they were.
		player.tap(480, 296);
		assertEquals(50, app.currentLevel);
		assertSame(cleared, player.shown());
	}

	@Test
	public void runningOutOfBugsShowsTheFailDialogWhoseSkipUnlocksAndStartsTheNextLevel() {
		open(1);
		missAll();
		// The Fail sprite is in the scene as soon as the last bug lands, but the 400x250 dialog
		// appears only between 2.8 s and 3.1 s later.
		assertTrue(player.children().contains(app.Fail));
		player.run(2.8);
		assertNull(sprite(160, 111, 400, 250));
		player.run(0.3);
		assertEquals(257, app.Fail.getX(), 0);
		assertNotNull(sprite(160, 111, 400, 250));
		// Skip saves LevelNum 1, as if level 1 were cleared, and opens level 2 with three stars
		// and three bugs.
		player.tap(480, 252);
		assertEquals(1, Player.saved().getInt("LevelNum", 0));
		assertEquals(2, app.currentLevel);
		assertEquals(3, app.Stars.size());
		assertEquals("3", app.ComText.getText());
	}

	@Test
	public void theFailDialogOpensTheStorePageRestartsAndReturnsToTheMainMenu() {
		open(1);
		missAll();
		player.run(3.1);
		// (363, 247) opens the store page, (235, 252) restarts and (360, 192) returns to the main
		// menu.
		player.tap(363, 247);
		assertEquals("market://details?id=com.zenviRen.free", shadowOf(app).getNextStartedActivity().getDataString());
		Scene failed = player.shown();
		player.tap(235, 252);
		assertNotSame(failed, player.shown());
		assertEquals(1, app.currentLevel);
		assertEquals("3", app.ComText.getText());
		missAll();
		player.run(3.1);
		player.tap(360, 192);
		assertSame(app.Screens.get(0), player.shown());
		assertEquals(0, app.game);
		assertTrue(player.<Music>field("mMusic").isPlaying());
	}

	@Test
	public void skipIsOutOfReachOnLevel45AndGoesNoFurtherThanLevel50() {
		unlockBonus();
		open(45);
		missAll();
		player.run(3.1);
		Scene failed = player.shown();
		// On level 45 skip leaves the scene, the level and the saved LevelNum of 44 unchanged.
		player.tap(480, 252);
		assertSame(failed, player.shown());
		assertEquals(45, app.currentLevel);
		assertEquals(44, Player.saved().getInt("LevelNum", 0));
		// Back to the main menu, so toBonusLevel can go on from there with the same Player.
		player.tap(360, 192);
		toBonusLevel(50);
		missAll();
		player.run(3.1);
		failed = player.shown();
		// Skip on level 50 also does nothing, as there is no level after it.
		player.tap(480, 252);
		assertSame(failed, player.shown());
		assertEquals(50, app.currentLevel);
	}

	@Test
	public void thePauseMenuOpensFromTheStopButtonMenuOrBackAndHoldsTheLevelUntilResumed() {
		open(1);
		fling(76, 290);
		// (32, 27) is the stop button; the pause menu is a child scene, and while it is up the
		// flying bug stays at the same y.
		player.tap(32, 27);
		Scene level = player.shown();
		assertTrue(level.hasChildScene());
		float y = app.Active.getY();
		player.run(0.5);
		assertEquals(y, app.Active.getY(), 0);
		// resum, restart, main and quit.png are 200x90 each, stacked from y 240 - 4 * 90 / 2 = 60, from x 360 - 100.
		player.tap(360, 105);
		assertFalse(level.hasChildScene());
		player.run(0.2);
		assertTrue(app.Active.getY() != y);
		// MENU and BACK each open the pause menu and close it again when it is open.
		player.key(KeyEvent.KEYCODE_MENU);
		assertTrue(level.hasChildScene());
		player.key(KeyEvent.KEYCODE_MENU);
		assertFalse(level.hasChildScene());
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(level.hasChildScene());
		player.key(KeyEvent.KEYCODE_BACK);
		assertFalse(level.hasChildScene());
	}

	@Test
	public void thePauseMenuRestartsGoesToTheMainMenuOrQuits() {
		open(1);
		fling(76, 290);
		Scene level = player.shown();
		player.key(KeyEvent.KEYCODE_BACK);
		// Restart from the pause menu builds a new scene with no bug in flight and three bugs.
		player.tap(360, 195);
		assertNotSame(level, player.shown());
		assertNull(app.Active);
		assertEquals("3", app.ComText.getText());
		// Stop, then main menu at (360, 285): the menu music plays and the game music stops.
		player.tap(32, 27).tap(360, 285);
		assertSame(app.Screens.get(0), player.shown());
		assertEquals(0, app.game);
		assertTrue(player.<Music>field("mMusic").isPlaying());
		assertFalse(player.<Music>field("mMusic2").isPlaying());
		player.toLevel(1).key(KeyEvent.KEYCODE_MENU);
		// Quit at (360, 375) ends the app.
		assertTrue(player.exits(() -> player.tap(360, 375)));
	}

	@Test
	public void pinchingZoomsFromOneToFiveAndAZoomedViewScrollsInsideTheLevel() {
		open(2);
		// The camera is read by reflection from the private field mZoomCamera.
		ZoomCamera camera = player.field("mZoomCamera");
		// At zoom 1 a one-finger drag leaves the centre at (360, 240), as the view already covers
		// the whole level.
		fingers(MotionEvent.ACTION_DOWN, 400);
		fingers(MotionEvent.ACTION_MOVE, 300);
		fingers(MotionEvent.ACTION_UP, 300);
		assertCentre(360, 240, camera);
		// The zoom follows the ratio of the gaps: 200 / 100 gives 2.
		pinch(100, 200);
		assertEquals(2, camera.getZoomFactor(), 0.001);
		// At zoom 2 the view is 360 wide, its centre kept in 180..540: the drag's steps of 125 take it to 422.5, 485,
		// 547.5, then back to the edge.
		player.drag(400, 60, -100, 60);
		assertCentre(540, 240, camera);
		// 40 / 100 would give 0.4, which is raised to the floor of 1, and the centre returns to
		// the middle.
		pinch(100, 40);
		assertEquals(1, camera.getZoomFactor(), 0);
		assertCentre(360, 240, camera);
		// 600 / 100 would give 6, which is lowered to the ceiling of 5.
		pinch(100, 600);
		assertEquals(5, camera.getZoomFactor(), 0);
		// At zoom 5 the view is 96 high, its centre kept in 48..432: steps of 400 take it to 160, 80, 0, then 48.
		player.drag(400, 60, 400, 1660);
		assertCentre(360, 48, camera);
	}

	@Test
	public void levelOneShowsTheTutorialUntilItsCloseButtonAndOtherLevelsShowNone() {
		open(2);
		// Level 2 first, then the main menu, so that level 1 is entered from the menu.
		player.key(KeyEvent.KEYCODE_MENU).tap(360, 285);
		player.toLevel(1);
		// Tutorial 520x391 at (100, 44) and its 50x50 close button at (590, 62), whose centre
		// (615, 87) is tapped below.
		Sprite tutorial = sprite(100, 44, 520, 391);
		Sprite close = sprite(590, 62, 50, 50);
		assertNotNull(tutorial);
		assertNotNull(close);
		player.tap(615, 87);
		assertFalse(player.children().contains(tutorial));
		assertFalse(player.children().contains(close));
		player.key(KeyEvent.KEYCODE_MENU).tap(360, 285);
		player.toLevel(2);
		assertNull(sprite(100, 44, 520, 391));
		assertNull(sprite(590, 62, 50, 50));
	}

	@Test
	public void aNewBestInTheOtherWorldsIsSavedAsTheScore() throws Exception {
		Method save = AndTActivity.class.getDeclaredMethod("SaveLevel", int.class, int.class, int.class, int.class, boolean.class);
		save.setAccessible(true);
		// For worlds 2 to 4 the best is stored under the level number followed by these suffixes,
		// e.g. world 3 with level 3 writes LevelBest34515.
		String[] suffixes = {"45", "4515", "454515"};
		open(1);
		for (int world = 2; world <= 4; world++) {
			save.invoke(app, world, 3, 1800, 2, false);
			assertEquals(1800, Player.saved().getInt("LevelBest3" + suffixes[world - 2], 0));
		}
	}

	/**
	 * Only raises LevelNum, so a larger value a test saved beforehand is kept.
	 */
	private void open(int level) {
		if (Player.saved().getInt("LevelNum", 0) < level - 1) {
			Player.saved().edit().putInt("LevelNum", level - 1).commit();
		}
		player = new Player().toLevel(level);
		app = player.app;
	}

	private static void unlockBonus() {
		Player.bonusWorldOpen().putInt("LevelNum", 44).commit();
	}

	/**
	 * Makes a Player when none exists yet, so a test can begin here, and otherwise goes on with
	 * the current one.
	 */
	private void toBonusLevel(int level) {
		if (player == null) {
			player = new Player();
			app = player.app;
		}
		// Icons 46 to 50, 150x150, at (80, 80), (282, 80), (490, 80), (170, 250), (390, 250).
		float[][] icons = {{155, 155}, {357, 155}, {565, 155}, {245, 325}, {465, 325}};
		// Icon centres are the corners plus 75; the index level - 46 only allows levels 46 to 50.
		player.toWorldScreen().tap(360, 235).tap(icons[level - 46][0], icons[level - 46][1]);
	}

	/**
	 * One throw from (76, 290) that reaches the target, then 2.1 s so the cleared dialog shows.
	 */
	private void win(int level) {
		open(level);
		fling(76, 290);
		land();
		player.run(2.1);
	}

	private void fling(float x, float y) {
		player.touch(MotionEvent.ACTION_DOWN, 100, 250);
		player.touch(MotionEvent.ACTION_MOVE, x, y);
		player.touch(MotionEvent.ACTION_UP, x, y);
	}

	private void catchStars() {
		// Steps of 0.02 s, at most 100 (2 s in all), stopping as soon as no stars are left; the
		// assert then fails if any star was not caught.
		for (int tick = 0; tick < 100 && !app.Stars.isEmpty(); tick++) {
			player.run(0.02);
		}
		assertTrue(app.Stars.isEmpty());
	}

	private void land() {
		// At most 30 steps of 0.1 s (3 s) until both flights end.
		for (int tick = 0; tick < 30 && (app.Active != null || app.Active2 != null); tick++) {
			player.run(0.1);
		}
		assertNull(app.Active);
		assertNull(app.Active2);
	}

	private void missAll() {
		// (150, 200) is the throw these tests use for a miss; one is thrown and landed at a time
		// until no bugs are left.
		while (app.ActualBug > 0) {
			fling(150, 200);
			land();
		}
	}

	private void pinch(float fromGap, float toGap) {
		// The first finger stays at x 400; the second goes down at 400 + fromGap as pointer index
		// 1, moves to 400 + toGap, then both lift in reverse order.
		fingers(MotionEvent.ACTION_DOWN, 400);
		fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 400, 400 + fromGap);
		fingers(MotionEvent.ACTION_MOVE, 400, 400 + toGap);
		fingers(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 400, 400 + toGap);
		fingers(MotionEvent.ACTION_UP, 400);
	}

	/** Fingers at these x, all at y 60, clear of the launcher and the stop button. */
	private void fingers(int action, float... xs) {
		// Pointer ids equal their indices, which is what the pointer index shifted into pinch's
		// actions refers to.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 60;
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; pressure and size are 1 and every other flag is
		// 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		player.view.dispatchTouchEvent(event);
		// The obtained event is handed back to the pool once it has been dispatched.
		event.recycle();
	}

	/**
	 * Exact float equality on place and size; returns the first match among the shown children, or
	 * null when none matches.
	 */
	private Sprite sprite(float x, float y, float width, float height) {
		for (Entity child : player.children()) {
			if (child instanceof Sprite && child.getX() == x && child.getY() == y && ((Sprite) child).getWidth() == width
					&& ((Sprite) child).getHeight() == height) {
				return (Sprite) child;
			}
		}
		return null;
	}

	/**
	 * Returns the text at this exact corner as a String, or null.
	 */
	private String text(float x, float y) {
		for (Entity child : player.children()) {
			if (child instanceof Text && child.getX() == x && child.getY() == y) {
				return ((Text) child).getText().toString();
			}
		}
		return null;
	}

	private void assertUnlocked() {
		assertFalse(player.locked());
	}

	private static void assertAt(float x, float y, Entity entity) {
		assertEquals(x, entity.getX(), 0.01);
		assertEquals(y, entity.getY(), 0.01);
	}

	private static void assertCentre(float x, float y, ZoomCamera camera) {
		assertEquals(x, camera.getCenterX(), 0.01);
		assertEquals(y, camera.getCenterY(), 0.01);
	}
}
