/*
 * Text button whose label is the song title followed by its saved result.
 */
package net.eltanix.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;
import net.eltanix.utils.SavePrefsHelper;

public class SongButton extends TextButton {
	public Song song;
	
	public SongButton(	Song song,
							Skin skin,
							EltaNixGame game) {
		// formatDifficulty is static because it runs inside the super call, before the instance
		// exists.
		super(song.songTitle + formatDifficulty(SavePrefsHelper.gameSongSavedResult(game, song)), skin);
		
		this.song = song;
		this.setWidth(120);
		this.setHeight(70);
		this.pad(10);
	}

	private static String formatDifficulty(int difficulty) {
		// A saved 1 gives the title plus " 1"; 3, which is also what an unsaved song reads as,
		// adds nothing.
		return (difficulty < 3)? (" " + String.valueOf(difficulty)) :  "";
	}
}
