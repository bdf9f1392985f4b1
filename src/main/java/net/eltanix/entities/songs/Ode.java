/*
 * Builds a second song in the same shape as the other Song subclasses. The constructor fills the
 * Song metadata with a tempoModifier of 2000 and a new empty list. createSong then looks up seven
 * Sounds once and appends 62 notes in play order. Most notes use "note4", none calls pause(), so
 * getPauseNumber returns 0, and only the first note is flagged isFirstNote.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

/**
 * Adds no fields. Like its siblings, it only sets inherited public state.
 */
public class Ode extends Song {

    public Ode(EltaNixGame game) {
        // noteList is still null after this call, so createSong has to run after the list is
        // assigned below.
        super(game);
        // Half the Nachtmusik value and above Symphony's default of 0. This class stores the
        // number and never reads it.
        tempoModifier = 2000;
        songTitle = "Ode to Joy";
        songAuthor = "Ludwig van Beethoven";
        songPrefId = "ode";
        // This must come before createSong, whose first add would otherwise hit a null list.
        noteList = new ArrayList<>();
        // Called last. When it returns, noteNumberToPlay is still 0, so getNextNote first returns
        // the note labelled 0 and leaves the cursor at 1.
        createSong(game);
    }

    /**
     * The numeric labels skip 41. From label 42 on, each label is one higher than the note's list
     * index; for example, label 62 is index 61, the last note. noteFP runs from 0 to 12 here. The
     * value 0 appears only once, on label 47, which also carries the c3_s chord. The dotted
     * quarters (labels 12, 27 and 60) are each followed by a "note8".
     */
    private void createSong(EltaNixGame game) {

        // Sounds preparing
        Sound b3 = game.assets.manager.get("playscreen/piano/sound/b3.ogg", Sound.class);
        // d3 appears only on the first note, together with isFirstNote. b3, fetched just above,
        // appears only on label 45.
        Sound d3 = game.assets.manager.get("playscreen/piano/sound/d3.ogg", Sound.class);
        // d2 is the only Sound taken from an octave-2 path. It backs the notes labelled 15 and 29,
        // and label 29 is a "note2".
        Sound d2 = game.assets.manager.get("playscreen/piano/sound/bg/d2.ogg", Sound.class);
        // g3 is used once, on the dotted note labelled 60 near the end.
        Sound g3 = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
        // a3 is the chord used most in this song, on eight notes starting at label 4.
        Sound a3 = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
        // f3_s backs labels 8, 23, 52, 61 and 62. The last two notes in the list, labels 61 and
        // 62, both carry it.
        Sound f3_s = game.assets.manager.get("playscreen/piano/sound/bg/f3_sharp.ogg", Sound.class);
        // Used only by label 47, the single note with noteFP 0.
        Sound c3_s = game.assets.manager.get("playscreen/piano/sound/c3_sharp.ogg", Sound.class);



        // 0
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .bgChord(d3)
                .isFirstNote(true)
                .build());

        // 1
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .build());

        // 3
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());

        // 4
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .bgChord(a3)
                .build());

        // 5
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .build());

        // 6
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 7
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 8
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(f3_s)
                .build());

        // 9
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .build());

        // 10
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 11
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 12
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .bgChord(a3)
                .dot(true)
                .build());

        // 13
        noteList.add(new Note.Builder("note8", game)
                .noteFP(7)
                .build());

        // next bar
        // 14
        noteList.add(new Note.Builder("note2", game)
                .noteFP(7)
                .build());

        // 15
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .bgChord(d2)
                .build());

        // 16
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 17
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .build());

        // 18
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());

        // next bar
        // 19
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .bgChord(a3)
                .build());

        // 20
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .build());

        // 21
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 22
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // next bar
        // 23
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(f3_s)
                .build());

        // 24
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .build());

        // 25
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 26
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // next bar
        // 27
        noteList.add(new Note.Builder("note4", game)
                 .noteFP(7)
                .bgChord(a3)
                .dot(true)
                .build());

        // 28
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // next bar
        // 29
        noteList.add(new Note.Builder("note2", game)
                .noteFP(5)
                .bgChord(d2)
                .build());

        // 30
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .bgChord(a3)
                .build());

        // 31
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 32
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 33
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .build());

        // next bar
        // 34
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .bgChord(a3)
                .build());

        // 35
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());

        // 36
        noteList.add(new Note.Builder("note8", game)
                .noteFP( 10)
                .build());

        // next bar
        // 37
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 38
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .build());

        // 39
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .bgChord(a3)
                .build());

        // 40
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());

        // 42
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // next bar
        // 43
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 44
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 45
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(b3)
                .build());

        // next bar
        // 46
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 47
        noteList.add(new Note.Builder("note4", game)
                .noteFP(0)
                .bgChord(c3_s)
                .build());

        // next bar
        // 48
        noteList.add(new Note.Builder("note2", game)
                .noteFP(9)
                .build());

        // next bar
        // 49
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 50
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .build());

        // 51
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());

        // next bar
        // 52
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .bgChord(f3_s)
                .build());

        // 53
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .build());

        // 54
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 55
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // next bar
        // 56
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(a3)
                .build());

        // 57
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .build());

        // 58
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .build());

        // 59
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // next bar
        // 60
        noteList.add(new Note.Builder("note4", game)
                .noteFP(7)
                .bgChord(g3)
                .dot(true)
                .build());

        // 61
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .bgChord(f3_s)
                .build());

        // next bar
        // 62
        noteList.add(new Note.Builder("note2", game)
                .noteFP(5)
                .bgChord(f3_s)
                .build());

    }

}
