/*
 * Stores per-song results and boolean settings in game.gamePrefs, flushing after every write so it
 * reaches storage at once. A song's entry, keyed by its songPrefId, only moves to a lower number,
 * and reads return 3 when nothing is saved.
 */
package net.eltanix.utils;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;

public class SavePrefsHelper {
							/**
							 * Keys for the boolean settings; each reads as true until something is
							 * saved under it.
							 */
							public static final String PLAY_MUSIC = "play.music", FIGHTER_SOUNDS = "fighter.sounds", SCREEN_STRETCH = "screen.stretch";
									
							public static void saveResultInPrefsLogic(EltaNixGame game, Song song) {
								// the best difficulty reached is saved under the song's pref id
								if (game.gamePrefs.contains(song.songPrefId)) {
									int actualSavedInt = game.gamePrefs.getInteger(song.songPrefId);
									// For example, a saved 2 becomes 1 after finishing at
									// difficulty 1, while finishing at 2 or 3 leaves it unchanged.
									if (actualSavedInt > game.difficulty) {
										game.gamePrefs.putInteger(song.songPrefId, game.difficulty); //easier = higher (number = value)
										game.gamePrefs.flush();
									}
								} else {
									game.gamePrefs.putInteger(song.songPrefId, game.difficulty);
									game.gamePrefs.flush();
								}
							}					
									
							public static void saveBooleanInPrefs(EltaNixGame game, final boolean state, String propertyName) {
								game.gamePrefs.putBoolean(propertyName, state);
								game.gamePrefs.flush();
							}
									
							public static boolean getBooleanFromPrefs(EltaNixGame game, String propertyName) {
								if(!game.gamePrefs.contains(propertyName)) return true;
								else return game.gamePrefs.getBoolean(propertyName);
							}

							public static int gameSongSavedResult(EltaNixGame game, Song song) { 
								if (!game.gamePrefs.contains(song.songPrefId)) return 3;			
								return (game.gamePrefs.getInteger(song.songPrefId));
							}
}
