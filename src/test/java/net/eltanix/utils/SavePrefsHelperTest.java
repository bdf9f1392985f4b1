/*
 * Checks the rule for storing a song's result in preferences: a lower difficulty number replaces
 * the saved one, and a higher one is ignored.
 */
package net.eltanix.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.entities.songs.Canon;
import net.eltanix.entities.songs.Song;

class SavePrefsHelperTest {

	@Test
	void aResultIsSavedOnlyWhenItIsHarderThanTheSavedOne() {
		EltaNixGame game = TestGame.atMenu();
		Song song = new Canon(game);
		assertEquals(3, SavePrefsHelper.gameSongSavedResult(game, song));
		int[] played = { 1, 2, 0, 1 };
		int[] saved = { 1, 1, 0, 0 };
		// Starting from the default 3, playing 1 saves 1, playing 2 keeps 1, playing 0 saves 0 and
		// playing 1 keeps 0.
		for (int i = 0; i < played.length; i++) {
			game.difficulty = played[i];
			SavePrefsHelper.saveResultInPrefsLogic(game, song);
			assertEquals(saved[i], SavePrefsHelper.gameSongSavedResult(game, song));
		}
	}
}
