/*
 * Builds the Fuer Elise note sequence. The constructor sets title, author, preference id and
 * tempoModifier on fields inherited from Song, assigns a new noteList and then runs createSong,
 * which appends to that list and so needs it to exist first. createSong fetches four Sounds from
 * the asset manager and adds notes in order, mostly note8 entries, with note4 entries carrying the
 * bgChord sounds. Entries built with pause() still pass a noteFP value. Because the assets are
 * fetched with get, they must be loaded before this constructor runs.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

/**
 * Fuer Elise sets a tempo value of its own, as Moonlight, Nachtmusik and Ode do; the others keep
 * the value inherited from Song.
 */
public class Elise extends Song{
	
	

	
	public Elise(EltaNixGame game) {
		super(game);
		// This is set after super(game), so it overrides any default the Song constructor gives
		// tempoModifier for this song alone.
		tempoModifier = 4000;
		songTitle = "Fuer Elise";
		songAuthor = "Ludwig van Beethoven";
		songPrefId = "elise";
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Every note4 entry here has a bgChord, and apart from the final note2 no other entry has one,
	 * so no note8 entry carries a background Sound. The opening motif of eight note8 entries with
	 * noteFP 19, 18, 19, 18, 19, 14, 17, 15 followed by a note4 at 12 appears four times in the
	 * list.
	 */
	private void createSong(EltaNixGame game) {
		
		
		// akordC and akordG are each passed to a single note, the dotted entries at noteFP 19 and
		// noteFP 17; akordA and akordE are reused across the phrases.
		Sound akordE = game.assets.manager.get("playscreen/piano/sound/e3.ogg", Sound.class);
		Sound akordA = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
		Sound akordC = game.assets.manager.get("playscreen/piano/sound/c3.ogg", Sound.class);
		Sound akordG = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
		
		// isFirstNote(true) is set only here, and unlike the first notes of Canon and JingleBells
		// this one has no bgChord.
		noteList.add(new Note.Builder("note8", game).noteFP(19).isFirstNote(true).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(12).build());
		
		// Each pause() entry still sets noteFP, to 12 in these early phrases; here pause() is
		// chained before noteFP, while the pause entries near the end chain it after noteFP.
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		// Each chorded note4 is followed by a pause entry and three note8 entries, a pattern that
		// repeats with akordA and akordE through the phrase.
		noteList.add(new Note.Builder("note4", game).bgChord(akordE).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordE).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		// The three dotted note4 entries step down through noteFP 19, 17 and 15 under akordC,
		// akordG and akordA, and each is followed by three note8 entries without a chord.
		noteList.add(new Note.Builder("note4", game).bgChord(akordC).noteFP(19).dot(true).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordG).noteFP(17).dot(true).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(15).dot(true).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		// After the dotted phrases the list returns to a note4 with akordE and a pause entry, then
		// restarts the opening motif.
		noteList.add(new Note.Builder("note4", game).bgChord(akordE).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordE).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordA).noteFP(12).build());
		
		// Here noteFP is 15 and pause() comes after it, where the earlier pause entries used 12
		// with pause() first; the same holds for the pause entry after the next akordE note.
		noteList.add(new Note.Builder("note8", game).noteFP(15).pause().build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).bgChord(akordE).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).pause().build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		// The song ends on a note2 with akordA, the only note2 entry in this list.
		noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(akordA).build());
		
		
		
	}

}
