/*
 * Holds piano note sounds fetched from the game's asset manager and plays a key's sound so that
 * only one key sound is heard at a time. The constructor fills the public fields, twelve per
 * octave for octaves 6 down to 3 plus a lone g2, each from "playscreen/piano/sound/<name>.ogg".
 * playKeySound picks one of a PianoKey's sound0 to sound4 by the note's position and hands it to
 * the private helper, which stops the previous key sound, plays the new one and swaps the
 * background chord. lastPlayedSound and actualBgChord carry that state from one call to the next.
 */
package net.eltanix.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.piano.PianoKey;

public class KeySoundManager implements Disposable {
/*	octave 6  */
	public Sound c6, c6_sharp, d6, d6_sharp, e6, f6,
	f6_sharp, g6, g6_sharp, a6, a6_sharp, b6;
	
/*	octave 5  */
	public Sound c5, c5_sharp, d5, d5_sharp, e5, f5,
	f5_sharp, g5, g5_sharp, a5, a5_sharp, b5;
		
/*	octave 4  */
	public Sound c4, c4_sharp, d4, d4_sharp, e4, f4,
	f4_sharp, g4, g4_sharp, a4, a4_sharp, b4;
		
/*	octave 3  */
	public Sound c3, c3_sharp, d3, d3_sharp, e3, f3,
	f3_sharp, g3, g3_sharp, a3, a3_sharp, b3;

/*	octave 2  */
	public Sound g2;
		
	/**
	 * The chord now sounding, or null before any note with a chord has played; a newer chord note
	 * stops and replaces it, and a note flagged lastNoteWithoutBgChord stops it.
	 */
	public Sound actualBgChord;
	/**
	 * The key sound started by the last call, or null before the first; it is stopped before the
	 * next sound starts.
	 */
	public Sound lastPlayedSound;
	
	/**
	 * Each get asks game.assets.manager for a sound by path, so all forty-nine files must already
	 * be available there before this runs; the fields only keep references to sounds the manager
	 * owns.
	 */
	public KeySoundManager(EltaNixGame game) {
		c6 = game.assets.manager.get("playscreen/piano/sound/c6.ogg", Sound.class);
		c6_sharp = game.assets.manager.get("playscreen/piano/sound/c6_sharp.ogg", Sound.class);
		d6 = game.assets.manager.get("playscreen/piano/sound/d6.ogg", Sound.class);
		d6_sharp = game.assets.manager.get("playscreen/piano/sound/d6_sharp.ogg", Sound.class);
		e6 = game.assets.manager.get("playscreen/piano/sound/e6.ogg", Sound.class);
		f6 = game.assets.manager.get("playscreen/piano/sound/f6.ogg", Sound.class);
		f6_sharp = game.assets.manager.get("playscreen/piano/sound/f6_sharp.ogg", Sound.class);
		g6 = game.assets.manager.get("playscreen/piano/sound/g6.ogg", Sound.class);
		g6_sharp = game.assets.manager.get("playscreen/piano/sound/g6_sharp.ogg", Sound.class);
		a6 = game.assets.manager.get("playscreen/piano/sound/a6.ogg", Sound.class);
		a6_sharp = game.assets.manager.get("playscreen/piano/sound/a6_sharp.ogg", Sound.class);
		b6 = game.assets.manager.get("playscreen/piano/sound/b6.ogg", Sound.class);
		
		c5 = game.assets.manager.get("playscreen/piano/sound/c5.ogg", Sound.class);
		c5_sharp = game.assets.manager.get("playscreen/piano/sound/c5_sharp.ogg", Sound.class);
		d5 = game.assets.manager.get("playscreen/piano/sound/d5.ogg", Sound.class);
		d5_sharp = game.assets.manager.get("playscreen/piano/sound/d5_sharp.ogg", Sound.class);
		e5 = game.assets.manager.get("playscreen/piano/sound/e5.ogg", Sound.class);
		f5 = game.assets.manager.get("playscreen/piano/sound/f5.ogg", Sound.class);
		f5_sharp = game.assets.manager.get("playscreen/piano/sound/f5_sharp.ogg", Sound.class);
		g5 = game.assets.manager.get("playscreen/piano/sound/g5.ogg", Sound.class);
		g5_sharp = game.assets.manager.get("playscreen/piano/sound/g5_sharp.ogg", Sound.class);
		a5 = game.assets.manager.get("playscreen/piano/sound/a5.ogg", Sound.class);
		a5_sharp = game.assets.manager.get("playscreen/piano/sound/a5_sharp.ogg", Sound.class);
		b5 = game.assets.manager.get("playscreen/piano/sound/b5.ogg", Sound.class);
		
		c4 = game.assets.manager.get("playscreen/piano/sound/c4.ogg", Sound.class);
		c4_sharp = game.assets.manager.get("playscreen/piano/sound/c4_sharp.ogg", Sound.class);
		d4 = game.assets.manager.get("playscreen/piano/sound/d4.ogg", Sound.class);
		d4_sharp = game.assets.manager.get("playscreen/piano/sound/d4_sharp.ogg", Sound.class);
		e4 = game.assets.manager.get("playscreen/piano/sound/e4.ogg", Sound.class);
		f4 = game.assets.manager.get("playscreen/piano/sound/f4.ogg", Sound.class);
		f4_sharp = game.assets.manager.get("playscreen/piano/sound/f4_sharp.ogg", Sound.class);
		g4 = game.assets.manager.get("playscreen/piano/sound/g4.ogg", Sound.class);
		g4_sharp = game.assets.manager.get("playscreen/piano/sound/g4_sharp.ogg", Sound.class);
		a4 = game.assets.manager.get("playscreen/piano/sound/a4.ogg", Sound.class);
		a4_sharp = game.assets.manager.get("playscreen/piano/sound/a4_sharp.ogg", Sound.class);
		b4 = game.assets.manager.get("playscreen/piano/sound/b4.ogg", Sound.class);
		
		c3 = game.assets.manager.get("playscreen/piano/sound/c3.ogg", Sound.class);
		c3_sharp = game.assets.manager.get("playscreen/piano/sound/c3_sharp.ogg", Sound.class);
		d3 = game.assets.manager.get("playscreen/piano/sound/d3.ogg", Sound.class);
		d3_sharp = game.assets.manager.get("playscreen/piano/sound/d3_sharp.ogg", Sound.class);
		e3 = game.assets.manager.get("playscreen/piano/sound/e3.ogg", Sound.class);
		f3 = game.assets.manager.get("playscreen/piano/sound/f3.ogg", Sound.class);
		f3_sharp = game.assets.manager.get("playscreen/piano/sound/f3_sharp.ogg", Sound.class);
		g3 = game.assets.manager.get("playscreen/piano/sound/g3.ogg", Sound.class);
		g3_sharp = game.assets.manager.get("playscreen/piano/sound/g3_sharp.ogg", Sound.class);
		a3 = game.assets.manager.get("playscreen/piano/sound/a3.ogg", Sound.class);
		a3_sharp = game.assets.manager.get("playscreen/piano/sound/a3_sharp.ogg", Sound.class);
		b3 = game.assets.manager.get("playscreen/piano/sound/b3.ogg", Sound.class);
		
		g2 = game.assets.manager.get("playscreen/piano/sound/g2.ogg", Sound.class);
	}
	
	/**
	 * Picks one of the key's five sounds by the note's position: below 0 uses sound0 (only G has
	 * one, the other keys sound their sound1 there), 0 to 2
	 * sound1, 3 to 14 sound2, 15 to 26 sound3, 27 and up sound4; e.g. position 14 plays sound2 and
	 * 15 plays sound3.
	 */
	public void playKeySound(final Note actualNearestNote, final PianoKey pianoKey) {
		// This test stands apart from the else-if chain below, so a position matching it is still
		// checked against that chain; a key whose sound0 is null plays sound1 here instead.
		if (actualNearestNote.noteForPosition <= Note.G0) 
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound0 != null ? pianoKey.sound0 : pianoKey.sound1, actualNearestNote);
		// In the chain each band includes its lower bound, so a position equal to Note.C1, Note.C2
		// or Note.C3 belongs to the higher band; for example a note exactly at Note.C2 plays
		// sound3.
		if ((actualNearestNote.noteForPosition < Note.C1) && (actualNearestNote.noteForPosition > Note.G0)) 
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound1, actualNearestNote);
		else if ((actualNearestNote.noteForPosition >= Note.C1) && (actualNearestNote.noteForPosition < Note.C2))
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound2, actualNearestNote);
		else if ((actualNearestNote.noteForPosition >= Note.C2) && (actualNearestNote.noteForPosition < Note.C3))  
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound3, actualNearestNote);
		else if (actualNearestNote.noteForPosition >= Note.C3) 
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound4, actualNearestNote);		
	}
			
	private void playSoundAndHandleLastPlayedAndBgChord (final Sound sound, final Note actualNearestNote) {
		// Precondition: when a note carries this flag, actualBgChord is non-null, that is, some
		// chord note has played before it.
		if (actualNearestNote.lastNoteWithoutBgChord) {
			actualBgChord.stop();
		}
		// Sound.stop halts every playing instance of that sound, so pressing the same key twice in
		// a row cuts the first note off before the second starts.
		stopLastPlayedSound();
		sound.play();
		lastPlayedSound = sound;
		if (actualNearestNote.isWithBgChord()) {
			// Null only before the first chord note, when there is nothing to stop.
			if (actualBgChord != null)
				actualBgChord.stop();
			// The note's chord becomes the running one before it plays, so the next chord note or
			// a lastNoteWithoutBgChord note can stop it.
			actualBgChord = actualNearestNote.bgChord;
			actualNearestNote.bgChord.play();
		}
	}
	
	/**
	 * The first call has no earlier sound, hence the null test.
	 */
	private void stopLastPlayedSound() {
		if (lastPlayedSound != null) lastPlayedSound.stop();
	}	
	
	@Override
	public void dispose() {
		// Every sound here belongs to the asset manager, which disposes it; actualBgChord and
		// lastPlayedSound only point at those sounds, so nothing is released here.
	}
	
}
