/*
 * Tests the world 1 level selector and the bonus selector. Each test seeds saved progress, walks
 * there with Player taps, then checks app.game, app.currentLevel and the sprites of the shown
 * scene. Sprites are told apart by width, 55 for the arrows and 14 for the page marker, and the
 * level icons come from app.Icons. In these tests game is 3 on a selector, 2 on the world screen
 * and 1 in a level.
 */
package com.zenviRen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level and bonus selectors: pages, open and locked levels, and the bonus levels. */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
	// Arrows 55x90 at (20, 155) and (655, 155); back 100x40 at (17, 435); world 1 and the bonus world 140x150 at (90, 160) and (290, 160).
	private static final float[] LEFT = {47, 200}, RIGHT = {682, 200}, BACK = {67, 455}, WORLD1 = {160, 235}, BONUS = {360, 235};

	@Test
	public void levelSelectorPagesOnAndBackAndStartsAnOpenLevel() {
		// LevelNum 16 opens the levels up to 17. Page 2 therefore shows level 16 open with stars,
		// 17 open without stars and 18 locked.
		Player.saved().edit().putInt("LevelNum", 16).putInt("LevelStars1", 3).putInt("LevelStars16", 2).commit();
		Player player = new Player().toLevelSelector();
		assertEquals(3, player.app.game);
		assertPage(player, 1);
		assertPage(tap(player, RIGHT), 2);
		assertEquals(2, tap(player, BACK).app.game);
		assertPage(tap(player, WORLD1), 1);
		assertPage(tap(tap(player, RIGHT), RIGHT), 3);
		// On page 3 the right arrow sits at x -100, so this second tap hits nothing and the page
		// stays 3.
		assertPage(tap(player, RIGHT), 3);
		assertPage(tap(player, LEFT), 2);
		// Slot 1 of page 2 is level 17, the last open level.
		press(player, slot(1));
		assertEquals(1, player.app.game);
		assertEquals(17, player.app.currentLevel);
	}

	@Test
	public void aTwoPageSelectorShowsTheOtherArrowOnEachPage() throws Exception {
		Player player = new Player().toLevelSelector();
		Method make = AndTActivity.class.getDeclaredMethod("MakeLevelSelector", int.class, int.class);
		make.setAccessible(true);
		player.engine().setScene((Scene) make.invoke(player.app, 2, 1));
		// The arrows are found once and their x is read again after each tap, because the taps
		// move these same sprites. Index 0 is the left arrow.
		List<Entity> arrows = sized(player.run(0.1).children(), 55);
		tap(player, RIGHT);
		assertEquals(20, arrows.get(0).getX(), 0);
		assertEquals(-100, arrows.get(1).getX(), 0);
		tap(player, LEFT);
		assertEquals(-100, arrows.get(0).getX(), 0);
		assertEquals(655, arrows.get(1).getX(), 0);
	}

	@Test
	public void aLockedLevelDoesNothing() {
		Player.saved().edit().putInt("LevelNum", 15).commit();
		Player player = new Player().toLevelSelector();
		Scene selector = tap(player, RIGHT).shown();
		// Slot 2 of page 2: level 17, two past the saved 15.
		press(player, slot(1));
		assertSame(selector, player.shown());
		assertEquals(3, player.app.game);
	}

	@Test
	public void bonusSelectorStartsLevels46To50AndGoesBack() {
		Player.bonusWorldOpen().putInt("LevelStars47", 2).commit();
		// Centres of the 150x150 icons at (80, 80), (282, 80), (490, 80), (170, 250) and (390, 250).
		float[][] icons = {{155, 155}, {357, 155}, {565, 155}, {245, 325}, {465, 325}};
		for (int level = 46; level <= 50; level++) {
			// A fresh Player is made for each level, because each pass ends inside a level.
			Player player = tap(new Player().toWorldScreen(), BONUS);
			assertEquals(3, player.app.game);
			assertEquals(2, tap(player, BACK).app.game);
			// A second visit in the same run: the icons of the first once stayed in BonIcons and no level started.
			press(tap(player, BONUS), icons[level - 46]);
			assertEquals(1, player.app.game);
			assertEquals(level, player.app.currentLevel);
		}
	}

	// The 15 icons of a page in their grid: an open level's icon 102 high with stars and 104 without, the locked image
	// 100; the marker on the page's indicator; the arrows away at the ends.
	private static void assertPage(Player player, int page) {
		List<Entity> shown = player.children();
		assertEquals(15, player.app.Icons.size());
		for (int slot = 0; slot < 15; slot++) {
			Sprite icon = player.app.Icons.get(slot);
			assertTrue(shown.contains(icon));
			// Slot 7 is column 2, row 1, so its icon sits at (80 + 230, 78 + 115) = (310, 193).
			assertEquals(80 + slot % 5 * 115, icon.getX(), 0);
			assertEquals(78 + slot / 5 * 115, icon.getY(), 0);
			assertEquals(100, icon.getWidth(), 0);
			int level = (page - 1) * 15 + slot + 1;
			// A level is open up to one past LevelNum. With LevelNum unset it reads 0, so only
			// level 1 is open.
			boolean open = level <= Player.saved().getInt("LevelNum", 0) + 1;
			assertEquals(!open ? 100 : Player.saved().getInt("LevelStars" + level, 0) > 0 ? 102 : 104, icon.getHeight(), 0);
		}
		// The indicators of 3 pages sit at x 330, 355 and 380; the 14x14 marker one pixel up and left.
		Entity marker = sized(shown, 14).get(0);
		// On page 2 the marker's x is 329 + 25 = 354.
		assertEquals(329 + (page - 1) * 25, marker.getX(), 0);
		assertEquals(444, marker.getY(), 0);
		List<Entity> arrows = sized(shown, 55);
		assertEquals(page == 1 ? -100 : 20, arrows.get(0).getX(), 0);
		assertEquals(page == 3 ? -100 : 655, arrows.get(1).getX(), 0);
	}

	/**
	 * Gives an icon's centre, its corner plus 50: slot 6 gives (245, 243).
	 */
	private static float[] slot(int slot) {
		return new float[] {130 + slot % 5 * 115, 128 + slot / 5 * 115};
	}

	private static Player tap(Player player, float[] at) {
		return player.tap(at[0], at[1]);
	}

	// A level replaces its selector on the press, so the finger lifts in the level, clear of its controls.
	private static void press(Player player, float[] at) {
		player.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		player.touch(MotionEvent.ACTION_UP, 700, 470);
		player.run(0.1);
	}

	private static List<Entity> sized(List<Entity> entities, float width) {
		return entities.stream().filter(e -> e instanceof Sprite && ((Sprite) e).getWidth() == width).collect(Collectors.toList());
	}
}
