/*
 * Checks the main menu. Its music follows the saved setting, each of the three valves opens its
 * screen only once its turn ends, a turning valve blocks the others, and both the figure and the
 * bottom text open credits.
 */
package net.eltanix.screens;

import static net.eltanix.TestGame.click;
import static net.eltanix.TestGame.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.utils.SavePrefsHelper;

class MenuScreenTest {
	private final EltaNixGame game = TestGame.atMenu();

	@Test
	void menuMusicPlaysWhileTheSettingIsOnOrNeverSaved() {
		verify(game.menuMusic).play();

		// A second game gets the setting saved off before its menu opens, and its menu then holds
		// no music at all.
		EltaNixGame quiet = TestGame.create();
		SavePrefsHelper.saveBooleanInPrefs(quiet, false, SavePrefsHelper.PLAY_MUSIC);
		while (!(quiet.getScreen() instanceof MenuScreen))
			TestGame.frame(quiet);
		assertNull(quiet.menuMusic);
	}

	@Test
	void eachValveOpensItsScreenAfterItsQuarterTurn() {
		click(500, 300);
		// The turn takes 45 frames: after 44 the menu still shows, and the 45th opens the song
		// chooser.
		frames(game, 44);
		assertInstanceOf(MenuScreen.class, game.getScreen());
		frames(game, 1);
		assertInstanceOf(ChooseSongScreen.class, game.getScreen());

		game.setScreen(new MenuScreen(game));
		click(500, 200);
		frames(game, 45);
		assertInstanceOf(HowToPlayScreen.class, game.getScreen());

		game.setScreen(new MenuScreen(game));
		click(500, 100);
		frames(game, 45);
		assertInstanceOf(SettingsScreen.class, game.getScreen());
	}

	@Test
	void aTurningValveLocksTheOtherValves() {
		click(500, 300);
		click(500, 100);
		click(500, 200);
		frames(game, 45);
		assertInstanceOf(ChooseSongScreen.class, game.getScreen());
	}

	@Test
	void theFigureAndTheBottomTextOpenCreditsWhoseBackButtonReturns() {
		// One frame before measuring runs queued disposals. The frame after returning disposes
		// credits, so the held totals must match.
		frames(game, 1);
		String held = TestGame.held();
		click(200, 250);
		assertInstanceOf(CreditsScreen.class, game.getScreen());
		click(60, 440);
		assertInstanceOf(MenuScreen.class, game.getScreen());
		frames(game, 1);
		assertEquals(held, TestGame.held());
		TestGame.assertSharedAssetsKept(game);
		click(500, 20);
		assertInstanceOf(CreditsScreen.class, game.getScreen());
	}
}
