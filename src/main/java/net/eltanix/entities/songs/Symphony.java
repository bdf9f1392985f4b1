/*
 * Builds a third song the same way as its siblings. The constructor fills the Song title, author,
 * key and a new list. createSong then fetches six Sounds once and appends 64 notes in play order.
 * Unlike the other two songs, its first note has no bgChord; the first chord comes on the third
 * note, labelled 2. Five notes call pause(), so getPauseNumber returns 5 for this song.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

/**
 * Symphony No. 40 as an ordered note list; tempoModifier is not set, so it keeps the base value
 * 0.
 */
public class Symphony extends Song {

    /**
     * As in the other songs, every asset lookup in createSong runs during construction. Creating a
     * Symphony therefore needs every sound path below to be available from game.assets.manager.
     */
    public Symphony(EltaNixGame game) {
        // Only game is stored here. noteList remains null until the assignment below.
        super(game);

        songTitle = "Symphony No. 40";
        songAuthor = "W. A. Mozart";
        // The key matches the lower-cased class name.
        songPrefId = "symphony";
        // A fresh list for each instance. It must exist before createSong's add calls.
        noteList = new ArrayList<>();
        // Called last. Afterwards noteNumberToPlay is still 0, so the first getNextNote call
        // returns the note flagged isFirstNote.
        createSong(game);
    }


    /**
     * The numeric labels repeat and skip, so count add calls rather than reading labels as
     * indices. The figure noteFP 5, 3, 3, with a3 on its third note, is added three times in a
     * row: labelled 19 to 21, then twice as "21 part 1", "21 part 2", "22". Labels 28 and 34 also
     * appear twice each. Builder calls are chained in differing order; for example, pause() comes
     * before noteFP(5) on label 10, and dot(true) comes before noteFP on the last note. The last
     * note is the only dotted one. noteFP here runs from 1 to 15, and 1 appears only on the second
     * note labelled 34.
     */
    private void createSong(EltaNixGame game) {

        // Chords
        Sound g3 = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
        // a3 is attached only to the "note2" labelled 17 and to the last note of each of the three
        // repeated 5, 3, 3 figures, so four notes in all. g3, fetched above, is the most frequent
        // chord, ending on the final note.
        Sound a3 = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
        // Used by one note only, the second one labelled 28.
        Sound d3 = game.assets.manager.get("playscreen/piano/sound/d3.ogg", Sound.class);
        // c3 backs labels 38 and 47. Each is the third note of the same noteFP 13, 12, 12 opening.
        Sound c3 = game.assets.manager.get("playscreen/piano/sound/c3.ogg", Sound.class);
        // f3_s backs two notes: label 32 and label 53, the "note8" right after label 52.
        Sound f3_s = game.assets.manager.get("playscreen/piano/sound/bg/f3_sharp.ogg", Sound.class);
        // Used only on label 42. Labels 36 to 42 and 45 to 51 build the same two bars, noteFP 13,
        // 12, 12 then 15, 9, 12, 10. The only difference is the last chord: a3_s in the first pass
        // and g3 in the second.
        Sound a3_s = game.assets.manager.get("playscreen/piano/sound/a3_sharp.ogg", Sound.class);


        // 0
        noteList.add(new Note.Builder("note8", game)
                .noteFP(6)
                .isFirstNote(true)
                .build());

        // 1
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(g3)
                .build());

        // 3
        noteList.add(new Note.Builder("note8", game)
                .noteFP(6)
                .build());

        // 4
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 5
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(g3)
                .build());

        // 6
        noteList.add(new Note.Builder("note8", game)
                .noteFP(6)
                .build());

        // 7
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 8
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(g3)
                .build());

        // 9
        noteList.add(new Note.Builder("note4", game)
                .noteFP(13)
                .build());

        // 10
        noteList.add(new Note.Builder("note4", game)
                .pause()
                .noteFP(5)
                .build());

        // new bar, 0
        // 11
        noteList.add(new Note.Builder("note8", game)
                .noteFP(13)
                .build());

        // 12
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 13
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // 14
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // 14 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(8)
                .build());


        // 15
        noteList.add(new Note.Builder("note4", game)
                .noteFP(6)
                .bgChord(g3)
                .build());

        // 16
        noteList.add(new Note.Builder("note8", game)
                .noteFP(6)
                .build());

        // 16 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // new bar, 1
        // 17
        noteList.add(new Note.Builder("note2", game)
                .noteFP(3)
                .bgChord(a3)
                .build());

        // next bar
        // 18
        noteList.add(new Note.Builder("note4", game)
                .noteFP(3)
                .pause()
                .build());

        // new bar, 2
        // 19
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 20
        noteList.add(new Note.Builder("note8", game)
                .noteFP(3)
                .build());

        // 21
        noteList.add(new Note.Builder("note4", game)
                .noteFP(3)
                .bgChord(a3)
                .build());

        // => repeat, 21 - 24
        // new bar
        // 21 part 1
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 21 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(3)
                .build());

        // 22
        noteList.add(new Note.Builder("note4", game)
                .noteFP(3)
                .bgChord(a3)
                .build());

        // new bar
        // 3, 21 part 1
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 21 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(3)
                .build());

        // 22
        noteList.add(new Note.Builder("note4", game)
                .noteFP(3)
                .bgChord(a3)
                .build());

        // new bar, 4
        // 25
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());

        // next bar
        // 26
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .pause()
                .build());

        // new bar, 5
        // 27
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 28
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // 28
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .bgChord(d3)
                .build());

        // new bar, 6
        // 30
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());

        // 31
        noteList.add(new Note.Builder("note8", game)
                .noteFP(6)
                .build());

        // 32
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(f3_s)
                .build());

        // new bar, 7
        // 33
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 34
        noteList.add(new Note.Builder("note8", game)
                .noteFP(3)
                .build());

        // 34
        noteList.add(new Note.Builder("note2", game)
                .noteFP(1)
                .bgChord(g3)
                .build());

        // next bar, 8
        // 35
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .pause()
                .build());

        // new bar, 9
        // 36
        noteList.add(new Note.Builder("note8", game)
                .noteFP(13)
                .build());

        // 37
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 38
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .bgChord(c3)
                .build());

        // next bar, 10
        // 39
        noteList.add(new Note.Builder("note4", game)
                .noteFP(15)
                .build());

        // 40
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 41
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());

        // 42
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(a3_s)
                .build());

        // next bar, 11
        // 43
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .build());

        // next bar, 12
        // 44
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .pause()
                .build());


        // next bar, 13
        // 45
        noteList.add(new Note.Builder("note8", game)
                .noteFP(13)
                .build());

        // 46
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 47
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .bgChord(c3)
                .build());

        // next bar, 14
        // 48
        noteList.add(new Note.Builder("note4", game)
                .noteFP(15)
                .build());

        // 49
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .build());

        // 50
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());

        // 51
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // next bar, 15
        // 52
        noteList.add(new Note.Builder("note4", game)
                .noteFP(13)
                .build());

        // 53
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .bgChord(f3_s)
                .build());

        // 54
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // 55
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());

        // 56
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // next bar, 16
        // 57
        noteList.add(new Note.Builder("note2", game)
                .dot(true)
                .noteFP(10)
                .bgChord(g3)
                .build());



    }
}
