/*
 * Tests the launch. The first test steps time 16 ms at a time and records each change of the
 * engine's scene, counting a scene in app.Screens as the main menu and any other as the load
 * screen. The other tests check that keys during the logo change nothing, that pause and resume
 * stop and start the engine, and that a saved music value of 0 keeps the menu song off.
 */
package com.zenviRen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: logo for 2 s, the load screen, then the main menu with its song. Prints the screens that show. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsLogoThenLoadScreenThenMainMenu() {
		Player player = new Player();
		Scene logo = player.shown();
		List<String> screens = new ArrayList<>();
		screens.add("logo screen");
		Scene last = logo;
		for (int tick = 0; tick < 200; tick++) {
			player.run(0.016);
			Scene now = player.shown();
			if (now != last) {
				// A change before tick 110, about 1.8 s in, means the logo left early. The 200
				// ticks give 3.2 s in all.
				if (tick < 110) {
					throw new AssertionError("the logo left after " + tick * 16 + " ms");
				}
				screens.add(player.app.Screens.contains(now) ? "main menu" : "load screen");
				last = now;
			}
		}
		for (String screen : screens) {
			System.out.println("Screen shown: " + screen);
		}
		assertEquals(List.of("logo screen", "load screen", "main menu"), screens);
		assertEquals(0, player.app.game);
		assertTrue(player.<Music>field("mMusic").isPlaying());
		// Any log entry that carries a throwable fails the test, with its tag and message.
		ShadowLog.getLogs().forEach(log -> assertTrue(log.tag + ": " + log.msg, log.throwable == null));
	}

	@Test
	public void keysDuringTheLogoLeaveTheStartGoingOn() {
		// The three keys take 0.3 s, all within the 2 s logo.
		Player player = new Player().key(KeyEvent.KEYCODE_VOLUME_UP).key(KeyEvent.KEYCODE_MENU).key(KeyEvent.KEYCODE_BACK);
		player.toMainMenu();
		assertSame(player.app.Screens.get(0), player.shown());
	}

	@Test
	public void leavingTheAppStopsTheEngineAndComingBackStartsIt() {
		Player player = new Player().toMainMenu();
		player.controller.pause();
		assertFalse(player.engine().isRunning());
		player.controller.resume();
		assertTrue(player.engine().isRunning());
	}

	@Test
	public void savedMusicOffKeepsTheMenuSongSilent() {
		Player.saved().edit().putInt("music", 0).commit();
		Player player = new Player().toMainMenu();
		assertSame(player.app.Screens.get(0), player.shown());
		assertFalse(player.<Music>field("mMusic").isPlaying());
	}
}
