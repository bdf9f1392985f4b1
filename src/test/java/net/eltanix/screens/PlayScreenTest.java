/*
 * Plays Jingle Bells in real time on a full PlayScreen. It wins a cut-down song by pressing each
 * note's key, checks that a pause freezes the notes, and checks that back returns to song choice
 * with shared assets kept.
 */
package net.eltanix.screens;

import static net.eltanix.TestGame.runFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.audio.Sound;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.JingleBells;

class PlayScreenTest {
	private final EltaNixGame game = TestGame.atMenu();

	private void play(int difficulty) {
		game.song = new JingleBells(game);
		game.difficulty = difficulty;
		game.setScreen(new PlayScreen(game));
	}

	@Test
	void playingEachNoteWithItsKeyWinsSavesTheResultAndReturnsToTheMenu() {
		play(2);
		// Only the first three notes are kept, and the loop walks a copy rather than the list the
		// game plays from.
		game.song.noteList.subList(3, game.song.noteList.size()).clear();
		for (Note note : new ArrayList<>(game.song.noteList)) {
			// On easy a note can be played once inside the screen, so the test waits until its x
			// drops below 790.
			while (note.getX() >= 790)
				runFor(game, 0.02f);
			TestGame.pressKey(note.noteForPianoKey);
		}
		TestGame.frame(game);
		verify(game.assets.manager.get("playscreen/sound/win.ogg", Sound.class)).play();
		// The difficulty, 2, is saved under the song's pref id, and the return to the menu comes a
		// little over 4 seconds later.
		assertEquals(2, game.gamePrefs.getInteger(game.song.songPrefId));
		runFor(game, 4.2f);
		assertInstanceOf(MenuScreen.class, game.getScreen());
	}

	@Test
	void theWorldStandsStillWhileTheGameIsPaused() {
		play(1);
		Note first = game.song.noteList.get(0);
		runFor(game, 0.2f);
		game.pause();
		float x = first.getX();
		runFor(game, 0.2f);
		assertEquals(x, first.getX());
		game.resume();
		runFor(game, 0.2f);
		assertTrue(first.getX() < x);
	}

	@Test
	void theBackButtonReturnsToSongChoiceAndKeepsTheSharedAssets() {
		play(0);
		runFor(game, 0.1f);
		TestGame.click(60, 440);
		assertInstanceOf(ChooseSongScreen.class, game.getScreen());
		TestGame.frame(game);
		TestGame.assertSharedAssetsKept(game);
	}
}
