/*
 * Taps through the main menu, options, world screen and selectors with Player, checking the shown
 * scene, the saved preferences, music volumes, started intents, click sounds and the ad view's
 * visibility. Buttons are hit at their centres, given as constants; press and slide split a tap
 * into its touch steps to check what a button does while it is held or dragged on. Private sounds
 * and music are read by reflection through Player.field and Player.read.
 */
package com.zenviRen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus: main menu, options, world screen, the BACK and volume keys, and the ad container. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	// Centres of the main menu's buttons, placed by MakeMainMenu: play 160x90 at (550, 140), buy 160x90 at (525, 8),
	// options 150x90 at (568, 250), exit 120x90 at (593, 360), the links 90x50 at (50, 400) and (290, 403).
	private static final float[] PLAY = {630, 185}, BUY = {605, 53}, OPTIONS = {643, 295}, EXIT = {653, 405};
	// Back buttons: 100x40 at (17, 435); worlds 140x150 at (90, 160) and (290, 160).
	private static final float[] BACK = {67, 455}, WORLD1 = {160, 235}, BONUS = {360, 235};

	@Test
	public void mainMenuButtonsPressClickAndAct() {
		Player player = new Player().toMainMenu();
		Scene menu = player.shown();
		// While BUY is held its pressed image is drawn over it, and a move on the button opens
		// nothing; the store page opens only on lifting.
		press(player, BUY, 525, 8);
		player.touch(MotionEvent.ACTION_MOVE, BUY[0], BUY[1]);
		assertNull(shadowOf(player.app).getNextStartedActivity());
		player.touch(MotionEvent.ACTION_UP, BUY[0], BUY[1]);
		assertEquals("market://details?id=com.zenviRen.free", opened(player));
		// After lifting only one image is left at the button's corner.
		assertEquals(1, imagesAt(player, 525, 8));
		int clicks = clicks(player);
		// The two links also play the click, hence two more clicks.
		player.tap(95, 425);
		assertEquals("http://social.example/pages/game-page", opened(player));
		player.tap(335, 428);
		assertEquals("https://microblog.example/game_account", opened(player));
		assertEquals(clicks + 2, clicks(player));
		// PLAY shows the world screen only on lifting, with game 2.
		press(player, PLAY, 550, 140);
		player.touch(MotionEvent.ACTION_MOVE, PLAY[0], PLAY[1]);
		assertSame(menu, player.shown());
		player.touch(MotionEvent.ACTION_UP, PLAY[0], PLAY[1]);
		assertEquals(2, player.app.game);
		assertNotSame(menu, player.shown());
		tap(player, BACK);
		press(player, OPTIONS, 568, 250);
		player.touch(MotionEvent.ACTION_UP, OPTIONS[0], OPTIONS[1]);
		assertSame(player.app.Screens.get(1), player.shown());
		tap(player, BACK);
		press(player, EXIT, 593, 360);
		// EXIT finishes the activity on lifting.
		assertTrue(player.exits(() -> player.touch(MotionEvent.ACTION_UP, EXIT[0], EXIT[1])));
		assertTrue(player.app.isFinishing());
	}

	@Test
	public void optionsSaveMusicAndSoundAndSetTheSongs() {
		// Music saved as off, so the first tap turns it on.
		Player.saved().edit().putInt("music", 0).commit();
		Player player = tap(new Player().toMainMenu(), OPTIONS);
		Music menuSong = player.field("mMusic");
		Music gameSong = player.field("mMusic2");
		// The music button is 150x150 at (120, 180), the sound button at (450, 180); the scene's 0.1 s timer applies them.
		player.tap(195, 255).run(0.1);
		assertEquals(1, Player.saved().getInt("music", 0));
		assertTrue(menuSong.isPlaying());
		assertEquals(2, menuSong.getVolume(), 0);
		player.tap(195, 255).run(0.1);
		assertEquals(0, Player.saved().getInt("music", 1));
		assertEquals(0, menuSong.getVolume(), 0);
		player.tap(525, 255).run(0.1);
		assertEquals(0, Player.saved().getInt("song", 1));
		assertEquals(0, gameSong.getVolume(), 0);
		player.tap(525, 255).run(0.1);
		assertEquals(1, Player.saved().getInt("song", 0));
		assertEquals(7, gameSong.getVolume(), 0);
		Scene options = player.shown();
		// A finger moving on BACK doesn't leave the options screen; a full tap does.
		assertSame(options, slide(player, BACK).shown());
		tap(player, BACK);
		assertSame(player.app.Screens.get(0), player.shown());
		assertFalse(player.locked());
	}

	@Test
	public void worldScreenShowsSavedScoresAndOpensUnlockedWorlds() {
		// 119 stars, one short of the bonus world.
		Player.bonusWorldOpen().putInt("LevelStars40", 2).putInt("LevelBest1", 100).putInt("LevelBest45", 20)
				.putInt("LevelBest46", 5).putInt("LevelBest50", 7).commit();
		// The seeded bests and stars are set up to give the sums checked below.
		Player player = new Player().toWorldScreen();
		Scene world = player.shown();
		assertEquals("119", player.app.StarScore.getText().toString());
		// With the bests seeded here, W1Score 120 matches 100 + 20 from levels 1 and 45.
		assertEquals("120", player.app.W1Score.getText().toString());
		// At 119 stars the bonus world stays shut and the world screen is kept.
		tap(player, BONUS);
		assertSame(world, player.shown());
		tap(player, BACK);
		assertSame(player.app.Screens.get(0), player.shown());
		// One more star on level 40 brings the total to 120, which opens the bonus world.
		Player.saved().edit().putInt("LevelStars40", 3).commit();
		tap(tap(player, PLAY), BONUS);
		assertEquals("120", player.app.StarScore.getText().toString());
		// W2Score 12 matches the bonus bests 5 + 7 from levels 46 and 50.
		assertEquals("12", player.app.W2Score.getText().toString());
		// Game 3 is set on both the bonus and the world 1 selector, with 5 and 15 icons.
		assertEquals(3, player.app.game);
		assertEquals(5, player.app.BonIcons.size());
		// A finger moving on a back button stays until it lifts.
		Scene bonus = player.shown();
		assertSame(bonus, slide(player, BACK).shown());
		Scene worlds = tap(player, BACK).shown();
		assertSame(worlds, slide(player, BACK).shown());
		tap(player, WORLD1);
		assertEquals(3, player.app.game);
		assertEquals(15, player.app.Icons.size());
		Scene selector = player.shown();
		assertSame(selector, slide(player, BACK).shown());
		assertFalse(player.locked());
	}

	@Test
	public void backKeyOpensTheExitMenuOnTheMainMenuAndReturnsElsewhere() {
		Player player = new Player().toMainMenu();
		Scene menu = player.shown();
		player.key(KeyEvent.KEYCODE_BACK);
		// BACK on the main menu opens the exit menu as a child scene.
		assertTrue(menu.hasChildScene());
		// The exit menu stacks cancel and quit, 200x90 each, in the middle of 720x480: cancel at y 150, quit at y 240.
		player.tap(360, 195);
		assertFalse(menu.hasChildScene());
		// A second BACK closes the exit menu again.
		player.key(KeyEvent.KEYCODE_BACK).key(KeyEvent.KEYCODE_BACK);
		assertFalse(menu.hasChildScene());
		// BACK from the world screen or options returns to the main menu.
		tap(player, PLAY).key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, player.shown());
		tap(player, OPTIONS).key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, player.shown());
		tap(tap(player, PLAY), WORLD1).key(KeyEvent.KEYCODE_BACK);
		// BACK from a level selector returns to the world screen, game 2.
		assertEquals(2, player.app.game);
		player.key(KeyEvent.KEYCODE_BACK).toLevel(1).key(KeyEvent.KEYCODE_BACK);
		// The pause menu stacks resume, restart, main menu and quit, 200x90 each, from y 60: main menu at y 240.
		player.tap(360, 285);
		assertSame(menu, player.shown());
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(menu.hasChildScene());
		// Quit, the exit menu's lower button, ends the app.
		assertTrue(player.exits(() -> player.tap(360, 285)));
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusicStream() {
		Player player = new Player().toMainMenu();
		AudioManager audio = (AudioManager) player.app.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5, one VOLUME_UP gives 6 and two VOLUME_DOWN give 4, one step per key.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		player.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		player.key(KeyEvent.KEYCODE_VOLUME_DOWN).key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void adIsHiddenOnMenusAndShownOnSelectorsAndInALevelFor20Seconds() {
		// Commits the bonus-world prefs unchanged, so the BONUS tap below shows the bonus
		// selector.
		Player.bonusWorldOpen().commit();
		Player player = new Player().toMainMenu();
		assertEquals(View.INVISIBLE, ad(player));
		assertEquals(View.INVISIBLE, ad(tap(player, PLAY)));
		assertEquals(View.VISIBLE, ad(tap(player, WORLD1)));
		assertEquals(View.INVISIBLE, ad(tap(player, BACK)));
		assertEquals(View.VISIBLE, ad(tap(player, BONUS)));
		tap(tap(player, BACK), BACK).toLevel(1);
		// In a level the ad stays visible through 19.5 s and is hidden by 20.5 s.
		assertEquals(View.VISIBLE, ad(player.run(19.5)));
		assertEquals(View.INVISIBLE, ad(player.run(1)));
	}

	@Test
	public void backKeyFromASelectorHidesTheAd() {
		Player player = new Player().toLevelSelector().key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, player.app.game);
		assertEquals(View.INVISIBLE, ad(player));
	}

	/**
	 * Taps at the centre pair and returns the same Player for chaining.
	 */
	private static Player tap(Player player, float[] at) {
		return player.tap(at[0], at[1]);
	}

	// A finger that goes down on a button and moves on it before it lifts.
	private static Player slide(Player player, float[] at) {
		// Down then move, without an up, and 0.1 s so the scene reacts.
		player.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		player.touch(MotionEvent.ACTION_MOVE, at[0], at[1]);
		return player.run(0.1);
	}

	// Presses a main-menu button: it clicks, and its pressed image covers the button's sprite at (left, top).
	private static void press(Player player, float[] at, float left, float top) {
		// The click plays on down, before the button acts.
		int clicks = clicks(player);
		player.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		assertEquals(clicks + 1, clicks(player));
		assertEquals(2, imagesAt(player, left, top));
	}

	/**
	 * Counts children whose corner is exactly here; a held button shows its pressed image over its
	 * sprite, giving 2.
	 */
	private static long imagesAt(Player player, float x, float y) {
		return player.children().stream().filter(child -> child.getX() == x && child.getY() == y).count();
	}

	private static int clicks(Player player) {
		// The play count is read from the private mPlayCount of ClickSound.
		return Player.read(player.<Sound>field("ClickSound"), "mPlayCount");
	}

	private static String opened(Player player) {
		// Each link and store button must start a VIEW intent; returns its data.
		Intent intent = shadowOf(player.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static int ad(Player player) {
		// Visibility of the ad container view adC.
		return player.app.findViewById(R.id.adC).getVisibility();
	}
}
