/*
 * Checks that both song button styles reflect the song's saved best result. Each row may store a
 * level in preferences, draws a NewSongButton onto mocks to verify what lands where, then reads
 * the text of a SongButton.
 */
package net.eltanix.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.entities.songs.JingleBells;
import net.eltanix.entities.songs.Song;

class SongButtonsTest {
	private final EltaNixGame game = TestGame.atMenu();
	private final Song song = new JingleBells(game);

	@ParameterizedTest
	@CsvSource({ "-1, light black, Jingle Bells", "0, light red, Jingle Bells 0",
			"1, light yellow, Jingle Bells 1", "2, light green, Jingle Bells 2" })
	void eachSongShowsTheLampAndLevelOfItsBestSavedResult(int saved, String lamp, String text) {
		// A saved value of -1 stores nothing, so that row covers the no-result case: a black lamp
		// and a title with no level appended.
		if (saved >= 0)
			game.gamePrefs.putInteger(song.songPrefId, saved);
		TextureAtlas atlas = game.assets.manager.get("choosesong/newsongbutton.pack", TextureAtlas.class);
		BitmapFont font = mock(BitmapFont.class), font2 = mock(BitmapFont.class);
		SpriteBatch batch = mock(SpriteBatch.class);

		new NewSongButton(game, song, atlas, font, font2, "table1", 20, 202).draw(batch);
		// The button sits at (20, 202), so the lamp is expected 4 right and 37 up at (24, 239),
		// and both text lines start at x 74.
		verify(batch).draw(atlas.findRegion(lamp), 24f, 239f);
		verify(font).draw(batch, "Jingle Bells", 74f, 276f);
		verify(font2).draw(batch, "James Lord Pierpont", 74f, 242f);

		Skin skin = game.assets.manager.get("skin/uiskin.json", Skin.class);
		assertEquals(text, new SongButton(song, skin, game).getText().toString());
	}
}
