/*
 * Drives the song choice screen by clicks on the 800x480 stage. It counts the song buttons, opens
 * and closes the difficulty popup, starts play through PrePlayScreen, goes back to the menu
 * without leaking or freeing shared assets, and maps touches after a resize.
 */
package net.eltanix.screens;

import static net.eltanix.TestGame.click;
import static net.eltanix.TestGame.stage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.ui.NewSongButton;

class ChooseSongScreenTest {
	private final EltaNixGame game = TestGame.atMenu();

	@Test
	void aSongOpensTheDifficultyPopupWhoseChoiceStartsThePlay() {
		game.setScreen(new ChooseSongScreen(game));
		Stage songs = stage();
		Array<String> titles = new Array<>();
		songs.getActors().select(actor -> actor instanceof NewSongButton)
				.forEach(button -> titles.add(((NewSongButton) button).song.songTitle));
		assertEquals(9, titles.size);

		// A song click sets game.song at once and swaps in the popup's own stage, and the click at
		// 100,420 hands input back to the song stage.
		click(140, 245);
		assertEquals("Jingle Bells", game.song.songTitle);
		assertNotSame(songs, stage());
		click(100, 420);
		assertSame(songs, stage());

		click(400, 150);
		assertEquals("Moonlight Sonata", game.song.songTitle);
		click(400, 220);
		assertEquals(1, game.difficulty);
		assertInstanceOf(PrePlayScreen.class, game.getScreen());
		// PrePlayScreen swaps to PlayScreen on its first render, so one frame is enough.
		TestGame.frame(game);
		assertInstanceOf(PlayScreen.class, game.getScreen());
	}

	@Test
	void theBackButtonReturnsToTheMenu() {
		// One frame first runs queued disposals, so held() starts from a settled state. The frame
		// after going back runs the chooser's postponed dispose before comparing.
		TestGame.frame(game);
		String held = TestGame.held();
		game.setScreen(new ChooseSongScreen(game));
		click(60, 440);
		assertInstanceOf(MenuScreen.class, game.getScreen());
		TestGame.frame(game);
		assertEquals(held, TestGame.held());
		TestGame.assertSharedAssetsKept(game);
	}

	@Test
	void thePopupMapsTouchesToTheResizedWindow() {
		game.setScreen(new ChooseSongScreen(game));
		game.resize(1600, 960);
		click(140, 245);
		// The popup opened after the 1600x960 resize maps screen x 800 to stage x 400, the middle
		// of the 800-wide stage.
		assertEquals(400, stage().screenToStageCoordinates(new Vector2(800, 0)).x);
	}
}
