/*
 * Builds the note sequence for one playable song. The constructor fills the inherited Song fields:
 * title, author, preference key and a tempoModifier of 4000. It then calls createSong, which
 * appends Note objects to noteList in play order. createSong fetches each background Sound once
 * from game.assets.manager and reuses that object for every note that takes it as a chord.
 * Song.getNextNote reads noteList through a running index, so the order of the add calls is the
 * playback order. Only the first note added is flagged with isFirstNote.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

/**
 * Adds no fields of its own. All state lives in the public Song fields, which this class assigns
 * once in its constructor and never touches again.
 */
public class Nachtmusik extends Song {

    /**
     * Every asset lookup in createSong runs here, during construction, not when the song is
     * played. The same game object goes to super, to the asset lookups and to every Note.Builder.
     */
    public Nachtmusik(EltaNixGame game) {
        // Song's constructor only stores game, so noteList is still null at this point. It must be
        // assigned before any note is added.
        super(game);
        // Replaces the base default of 0. Ode sets 2000 and Symphony leaves 0, so this is the
        // largest value of the three songs. This class stores the number but never reads it.
        tempoModifier = 4000;
        // The embedded newline makes this a two-line string, so any code that measures or shows
        // the title gets two lines. The author string below has no newline.
        songTitle = "Eine kleine\nNachtmusik";
        songAuthor = "W. A. Mozart";
        // Kept exactly as written, and it does not match the class name. When tracing where the
        // key is used, search for the literal string, not the class.
        songPrefId = "nachmusik";
        // Each instance gets its own empty list. Without this line, the first add in createSong
        // would throw NullPointerException, because Song never creates the list.
        noteList = new ArrayList<>();
        // Called last, so the list and metadata are already in place. On return the list holds 104
        // notes and noteNumberToPlay is still 0. The first getNextNote call therefore returns the
        // note flagged isFirstNote and moves the cursor to 1.
        createSong(game);
    }


    /**
     * Each note is built from a type string ("note2", "note4", "note8" or "note16") and a noteFP
     * value, which runs from 5 to 19 in this song. Optional calls add pause(), dot(true) or a
     * bgChord with one of the Sounds fetched below. pause() is called on eight notes, so
     * getPauseNumber returns 8. The numbered comments, with their "part 2" halves, are labels, not
     * list indices. For example, the note labelled 2 sits at index 3, because "1 part 2" takes
     * index 2.
     */
    private void createSong(EltaNixGame game) {

        // Chords
        Sound c3 = game.assets.manager.get("playscreen/piano/sound/c3.ogg", Sound.class);
        // g3 and b3 come from the bg subfolder, while c3, e3 and d3 come from the base sound
        // folder. The lookup is by exact path, so moving a file between folders means changing the
        // string here. g3 is the chord used most often in this song, starting on the very first
        // note.
        Sound g3 = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
        // Only two notes use e3: those labelled 45 part 2 and 56 part 2. Removing this lookup
        // would leave both of those bgChord calls without a Sound.
        Sound e3 = game.assets.manager.get("playscreen/piano/sound/e3.ogg", Sound.class);
        // d3 is attached to eight notes, starting with the one labelled 16.
        Sound d3 = game.assets.manager.get("playscreen/piano/sound/d3.ogg", Sound.class);
        // b3 backs only the two "note2" notes labelled 42 and 53. The other two "note2" notes,
        // labelled 43 and 54, take c3. The only other difference between each of these pairs is
        // noteFP 17 versus 19.
        Sound b3 = game.assets.manager.get("playscreen/piano/sound/bg/b3.ogg", Sound.class);


        // 0
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .isFirstNote(true)
                .bgChord(g3)
                .build());

        // 1
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .pause()
                .build());

        // 1 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // 3
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .pause()
                .build());
        // 3 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 4
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());


        // next bar
        // 5
        noteList.add(new Note.Builder("note8", game)
                .noteFP(5)
                .build());

        // 6
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // 7
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());


        // next bar
        // 8
        noteList.add(new Note.Builder("note4", game)
                .noteFP(17)
                .bgChord(g3)
                .build());

        // 9
        noteList.add(new Note.Builder("note4", game)
                .noteFP(17)
                .pause()
                .build());
        // 10
        noteList.add(new Note.Builder("note4", game)
                .noteFP(15)
                .bgChord(c3)
                .build());

        // next bar
        // 11
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .pause()
                .build());
        // 11 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 12
        noteList.add(new Note.Builder("note4", game)
                .noteFP(15)
                .bgChord(c3)
                .build());

        // next bar
        // 13
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .pause()
                .build());
        // 13 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 14
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .bgChord(c3)
                .build());
        // 14 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 15
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .bgChord(c3)
                .build());
        // 15 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // next bar
        // 16
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .bgChord(d3)
                .build());
        // 17
        noteList.add(new Note.Builder("note4", game)
                .noteFP(5)
                .pause()
                .build());
        // 18
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // next bar
        // 19
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .dot(true)
                .build());
        // 20
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());


        // next bar
        // 21
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());
        // 21 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // 22
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(d3)
                .build());
        // 22 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());

        // next bar
        // 23
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .dot(true)
                .build());

        // next bar
        // 24
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());
        // 24 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .build());

        // 25
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 25 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .bgChord(g3)
                .build());

        // 26
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());
        // 26 part 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .dot(true)
                .build());

        // 27
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());
        // 27 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // next bar
        // 28
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());
        // 28 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(d3)
                .build());

        // 29
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 29 part 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(9)
                .dot(true)
                .build());

        // next bar
        // 30
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());
        // 30 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .build());

        // next bar
        // 31
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 31 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // 32
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(g3)
                .build());
        // 32 part 2
        noteList.add(new Note.Builder("note16", game)
                .noteFP(10)
                .build());

        // next bar
        // 33
        noteList.add(new Note.Builder("note16", game)
                .noteFP(9)
                .build());
        // 33 part 2
        noteList.add(new Note.Builder("note16", game)
                .noteFP(7)
                .build());
        // 34
        noteList.add(new Note.Builder("note16", game)
                .noteFP(9)
                .build());
        // 34 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

        // 35
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(g3)
                .build());
        // 35 part 2
        noteList.add(new Note.Builder("note16", game)
                .noteFP(14)
                .build());

        // next bar
        // 36
        noteList.add(new Note.Builder("note16", game)
                .noteFP(12)
                .build());
        // 36 part 2
        noteList.add(new Note.Builder("note16", game)
                .noteFP(10)
                .build());
        // 37
        noteList.add(new Note.Builder("note16", game)
                .noteFP(12)
                .build());
        // 37 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .bgChord(g3)
                .build());

        // 38
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .bgChord(g3)
                .build());
        // 38 part 2
        noteList.add(new Note.Builder("note16", game)
                .noteFP(17)
                .build());

        // next bar
        // 39
        noteList.add(new Note.Builder("note16", game)
                .noteFP(15)
                .build());
        // 39 part 2
        noteList.add(new Note.Builder("note16", game)
                .noteFP(14)
                .build());
        // 40
        noteList.add(new Note.Builder("note16", game)
                .noteFP(15)
                .build());
        // 40 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(17)
                .bgChord(g3)
                .build());
        // 41
        noteList.add(new Note.Builder("note4", game)
                .noteFP(15)
                .pause()
                .build());

        // next bar
        // 42
        noteList.add(new Note.Builder("note2", game)
                .noteFP(17)
                .bgChord(b3)
                .build());

        // next bar
        // 43
        noteList.add(new Note.Builder("note2", game)
                .noteFP(19)
                .bgChord(c3)
                .build());

        // next bar
        // 44
        noteList.add(new Note.Builder("note8", game)
                .noteFP(17)
                .bgChord(d3)
                .build());
        // 44 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .build());

        // 45
        noteList.add(new Note.Builder("note4", game)
                .noteFP(15)
                .build());
        // 45 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .bgChord(e3)
                .build());

        // next bar
        // 46
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());
        // 46 part 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(14)
                .build());

        // 47
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .bgChord(c3)
                .build());
        // 47 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // next bar
        // 48
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .build());
        // 48 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(d3)
                .build());

        // 49
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 49 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(7)
                .build());

        // next bar
        // 50
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 50 part 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(10)
                .bgChord(g3)
                .build());


        // next bar
        // 51
        noteList.add(new Note.Builder("note4", game)
                .noteFP(12)
                .bgChord(d3)
                .build());

        // 52
        noteList.add(new Note.Builder("note4", game)
                .noteFP(14)
                .bgChord(g3)
                .build());
        // 52 part 2
        noteList.add(new Note.Builder("note4", game)
                .noteFP(14)
                .pause()
                .build());

        // next bar
        // 53
        noteList.add(new Note.Builder("note2", game)
                .noteFP(17)
                .bgChord(b3)
                .build());

        // next bar
        // 54
        noteList.add(new Note.Builder("note2", game)
                .noteFP(19)
                .bgChord(c3)
                .build());


        // next bar
        // 55
        noteList.add(new Note.Builder("note8", game)
                .noteFP(17)
                .bgChord(d3)
                .build());
        // 55 part 2 - 55 5b and 55 6b
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .build());


        // 56
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .build());
        // 56 part 2 - 56 5b and 56 6b
        noteList.add(new Note.Builder("note8", game)
                .noteFP(15)
                .bgChord(e3)
                .build());


        // next bar
        // 57
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());
        // 57 part 2 - 57 5b and 57 6b
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());


        // 58
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .build());
        // 58 part 2 - 58 5b and 58 6b
        noteList.add(new Note.Builder("note8", game)
                .noteFP(14)
                .bgChord(d3)
                .build());


        // next bar
        // 59
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());
        // 59 part 2 - 59 5b and 59 6b
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());

        // 60
        noteList.add(new Note.Builder("note8", game)
                .noteFP(12)
                .build());
        // 60 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .build());

        // 61
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 61 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(7)
                .build());

        // 62
        noteList.add(new Note.Builder("note8", game)
                .noteFP(9)
                .build());
        // 62 part 2
        noteList.add(new Note.Builder("note8", game)
                .noteFP(10)
                .bgChord(g3)
                .build());

    }

}
