/*
 * Checks the three settings switches: music, fighter sounds and screen stretch. Each click saves
 * its setting, music stops and restarts with it, stretch changes the viewport of this and later
 * screens, and the switches open showing the saved values.
 */
package net.eltanix.screens;

import static net.eltanix.TestGame.click;
import static net.eltanix.TestGame.stage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.utils.SavePrefsHelper;

class SettingsScreenTest {
	private final EltaNixGame game = TestGame.atMenu();

	@Test
	void switchesSaveTheirSettingsMusicFollowsAndStretchReachesEveryScreen() {
		// The menu's music is kept before leaving, so verify can still reach it while the settings
		// screen is shown.
		Music music = game.menuMusic;
		game.setScreen(new SettingsScreen(game));
		assertInstanceOf(StretchViewport.class, stage().getViewport());

		click(400, 340);
		assertFalse(SavePrefsHelper.getBooleanFromPrefs(game, SavePrefsHelper.PLAY_MUSIC));
		verify(music).stop();
		click(400, 340);
		assertTrue(SavePrefsHelper.getBooleanFromPrefs(game, SavePrefsHelper.PLAY_MUSIC));
		// times(2) counts the menu's first play along with the restart.
		verify(music, times(2)).play();

		click(400, 260);
		assertFalse(SavePrefsHelper.getBooleanFromPrefs(game, SavePrefsHelper.FIGHTER_SOUNDS));

		// Turning stretch off swaps this stage to a FitViewport at once, and the menu built
		// afterwards gets one too.
		click(400, 180);
		assertFalse(SavePrefsHelper.getBooleanFromPrefs(game, SavePrefsHelper.SCREEN_STRETCH));
		assertInstanceOf(FitViewport.class, stage().getViewport());

		click(60, 440);
		assertInstanceOf(MenuScreen.class, game.getScreen());
		assertInstanceOf(FitViewport.class, stage().getViewport());
	}

	@Test
	void switchesShowTheSavedSettingsAndLeavingFreesTheScreen() {
		SavePrefsHelper.saveBooleanInPrefs(game, false, SavePrefsHelper.PLAY_MUSIC);
		SavePrefsHelper.saveBooleanInPrefs(game, true, SavePrefsHelper.FIGHTER_SOUNDS);
		SavePrefsHelper.saveBooleanInPrefs(game, false, SavePrefsHelper.SCREEN_STRETCH);
		// A frame after saving runs queued work before held() is measured. Leaving plus one more
		// frame disposes the settings screen, so the totals return to that figure.
		TestGame.frame(game);
		String held = TestGame.held();
		game.setScreen(new SettingsScreen(game));
		assertFalse(((Button) stage().hit(400, 340, true)).isChecked());
		assertTrue(((Button) stage().hit(400, 260, true)).isChecked());
		assertFalse(((Button) stage().hit(400, 180, true)).isChecked());

		click(60, 440);
		TestGame.frame(game);
		assertEquals(held, TestGame.held());
	}
}
