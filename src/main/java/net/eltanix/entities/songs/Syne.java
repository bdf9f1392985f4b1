/*
 * Builds the note sequence for one song. The constructor sets the title, author and preference id
 * fields it inherits from Song, creates an empty noteList, then calls createSong, which appends 56
 * notes to that list. Each note is made with Note.Builder from a name such as note4, note8 or
 * note2 plus a noteFP value, and some notes also get a background chord Sound or a dot. The four
 * chord sounds are fetched from the shared AssetManager, so this class may only be constructed
 * after Assets has finished loading those paths; otherwise the get calls fail.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

/**
 * Song class for "Auld Lang Syne"
 */
public class Syne extends Song {

    /**
     * Java runs the superclass constructor first, so the field assignments below happen only after
     * super(game) has returned.
     */
    public Syne (EltaNixGame game) {
        super(game);
        songTitle = "Auld Lang Syne";
        songAuthor = "Robert Burns";
        songPrefId = "syne";
        // createSong only appends, so the list has to exist before it is called; a new list here
        // also means each Syne instance starts from an empty sequence.
        noteList = new ArrayList<Note>();
        createSong(game);
    }

    /**
     * Appends notes in the order the calls are written: list index 0 is the first add and index 55
     * the last. Each of the four Sound objects is fetched once and shared by every note that uses
     * it. They belong to the AssetManager, which disposes them in Assets.dispose.
     */
    private void createSong(EltaNixGame game)
    {
        // AssetManager.get throws if the path is not loaded, so these strings must match the paths
        // queued in Assets.load character for character.
        Sound a3 = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
        Sound c3 = game.assets.manager.get("playscreen/piano/sound/bg/c3.ogg", Sound.class);
        // Unlike the other three, this path is directly under playscreen/piano/sound rather than
        // its bg subfolder; Assets.load queues that file as well, so the lookup resolves.
        Sound a3_sharp = game.assets.manager.get("playscreen/piano/sound/a3_sharp.ogg", Sound.class);
        Sound f2 = game.assets.manager.get("playscreen/piano/sound/bg/f2.ogg", Sound.class);

        // Only this first note is flagged with isFirstNote. It has no chord, so the first
        // background sound comes with the second note.
        noteList.add(new Note.Builder("note4", game).noteFP(3).isFirstNote(true).build());
        // A chord is attached only where bgChord is called, for example a3 here and c3 three notes
        // later; notes without it, such as the note8 and note4 that follow, keep whatever the
        // builder defaults to.
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(a3_sharp).dot(true).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_sharp).build());
        noteList.add(new Note.Builder("note4", game).noteFP(3).build());
        noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(c3).dot(true).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(a3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(15).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(a3_sharp).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(20).build());
        noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(a3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_sharp).build());
        noteList.add(new Note.Builder("note4", game).noteFP(3).build());
        // The closing note is the only one that uses f2, and it is a dotted note4 rather than a
        // dotted note2.
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(f2).dot(true).build());



    }
}
