/*
 * Builds the note sequence for Pachelbel's Canon as a Song subclass. The constructor fills in the
 * title, author and preference id fields inherited from Song, gives noteList a fresh ArrayList,
 * then calls createSong to append every Note. createSong looks up six Sound assets from the game's
 * asset manager and attaches them through bgChord to selected notes, so those assets must already
 * be loaded when the constructor runs. Each Note comes from the same builder chain: a string
 * label, a noteFP value, and optional bgChord, isFirstNote and dot settings. The list order is
 * exactly the order of the add calls.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

public class Canon extends Song{

	public Canon(EltaNixGame game) {
		super(game);
		
		songTitle = "Pachelbel's Canon";
		songAuthor = "Johann Pachelbel";
		// Each shown song sets its own songPrefId: canon here, elise and jingle in the other two.
		songPrefId = "canon";
		// createSong appends to noteList, so the list must be assigned before the call on the next
		// line; a new list also means each Canon instance holds its own sequence.
		noteList = new ArrayList<Note>();
		createSong(game);
		
	}
	
	/**
	 * Appends 65 notes in five blank-line groups: 8 with the note1 label, 17 with note2, 17 mostly
	 * note4 with two dotted note2, 6 mixing note2 and note4, and 17 that are note2 apart from a
	 * closing note1. A note built without a bgChord call gets no background Sound from this
	 * method.
	 */
	private void createSong(EltaNixGame game) {
		
		// AssetManager.get throws if the asset is not loaded, so a missing file stops construction
		// here rather than leaving a note without its sound; each Sound variable is then reused by
		// every note that passes it.
		Sound chordC = game.assets.manager.get("playscreen/piano/sound/c3.ogg", Sound.class);
		Sound chordG = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
		Sound chordA = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
		Sound chordE = game.assets.manager.get("playscreen/piano/sound/e3.ogg", Sound.class);
		Sound chordF = game.assets.manager.get("playscreen/piano/sound/f3.ogg", Sound.class);
		// bassF stands in for chordF on some notes, for example at noteFP 8 in the second group
		// and at noteFP 12 in the last group, where the second group used chordF.
		Sound bassF = game.assets.manager.get("playscreen/piano/sound/bg/f2.ogg", Sound.class);
		
		
		// Only this note sets isFirstNote(true); every later builder leaves that setting alone.
		noteList.add(new Note.Builder("note1", game).noteFP(19).bgChord(chordC).isFirstNote(true).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(17).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(15).bgChord(chordA).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(14).bgChord(chordE).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(12).bgChord(chordF).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(10).bgChord(chordC).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(12).bgChord(chordF).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(14).bgChord(chordG).build());
		
		
		
		// In this group the bgChord calls alternate: the 1st, 3rd, 5th and so on up to the 17th
		// note take a Sound, and each note between them takes none, giving 9 chorded notes out of
		// 17.
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(chordC).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(chordA).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(22).bgChord(chordE).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(chordF).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(chordC).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(bassF).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(14).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(chordC).build());
		
		
		
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(20).build());
		
		// This group is note4 entries apart from two dotted note2 entries, this one and the one
		// that ends the group.
		noteList.add(new Note.Builder("note2", game).noteFP(19).bgChord(chordA).dot(true).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(chordE).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(20).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(chordF).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(13).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(13).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(chordC).dot(true).build());
		
		
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(bassF).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		
		
		// This group matches the second group's noteFP and bgChord pattern for its first thirteen
		// notes, except that the ninth, noteFP 12, takes bassF instead of chordF; from the
		// fourteenth note on it has its own tail.
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(chordC).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(chordA).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(22).bgChord(chordE).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(bassF).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(chordC).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(bassF).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).build());

		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(chordG).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).build());
		
		// The closing note uses the note1 label and noteFP 3 with no bgChord call.
		noteList.add(new Note.Builder("note1", game).noteFP(3).build());
	}

	
	
}
