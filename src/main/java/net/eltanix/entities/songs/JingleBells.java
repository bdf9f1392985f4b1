/*
 * Builds the Jingle Bells note sequence. The constructor fills the inherited title, author and
 * preference id, assigns a new noteList and calls createSong to fill it. createSong loads five
 * Sounds, including an F-sharp file and a C taken from c4 rather than the c3 used by Canon and
 * Elise. It then appends notes in two passes of the same tune that share their opening and differ
 * in their endings. The assets must already be loaded for get to succeed.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

public class JingleBells extends Song{
	
	public JingleBells(EltaNixGame game) {

		super(game);
		songTitle = "Jingle Bells";
		songAuthor = "James Lord Pierpont";
		songPrefId = "jingle";
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Appends 49 notes. The first 25 form one pass; after the blank lines a second pass repeats
	 * the first 17 notes exactly and replaces the last 8 with 7 others.
	 */
	private void createSong(EltaNixGame game) {
		
		Sound akordC = game.assets.manager.get("playscreen/piano/sound/bg/c4.ogg", Sound.class);
		Sound akordG = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
		Sound akordB = game.assets.manager.get("playscreen/piano/sound/bg/b3.ogg", Sound.class);
		Sound akordFk = game.assets.manager.get("playscreen/piano/sound/bg/f3_sharp.ogg", Sound.class);
		Sound akordA = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
		
		// Over the first eleven notes the chords alternate akordC and akordG, set on the first of
		// each note4 pair, on each note2 and on the closing note1, so every second note or so
		// changes the background Sound.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordC).isFirstNote(true).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordC).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordC).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		
		// This note1 at noteFP 7 with akordC closes the opening phrase; the second pass closes its
		// matching phrase with the same entry.
		noteList.add(new Note.Builder("note1", game).noteFP(7).bgChord(akordC).build());
		
				
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordB).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordC).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
				
		// The first pass leaves the shared part at this dotted note; akordFk appears only on the
		// note after next, so it is used nowhere in the second pass.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordG).dot(true).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordFk).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(akordA).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
				
		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(akordB).build());

		
		
		
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordC).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordC).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordC).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(7).bgChord(akordC).build());
		
				
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordB).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
				
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordC).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		
		// The second pass takes its own ending from here, with akordA moving onto this note and
		// the chords then running A, G, B toward the last note.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(akordA).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(akordG).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(akordB).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		
		// The final note is a dotted note2 at noteFP 3 with no bgChord call.
		noteList.add(new Note.Builder("note2", game).noteFP(3).dot(true).build());
		
		

		
	}

	
}
