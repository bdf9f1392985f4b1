/*
 * Builds the song "Johnny I Hardly Knew Ye" as a list of Note objects in the inherited noteList.
 * The constructor lets Song set itself up, fills in the title, author and preference id, gives
 * noteList a fresh ArrayList and then calls createSong. createSong fetches background Sound assets
 * from the game's AssetManager and appends each note through Note.Builder, one add call per note.
 * The list is two passes of the same 61-note phrase: the first ends with three extra notes at
 * noteFP 12, and the second ends with a doubled dotted note at noteFP 5. The class only builds
 * this data and never plays a sound itself.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

public class Johnny extends Song {
    /**
     * super(game) must run first, and the fields below are assigned after it, so the values set
     * here replace whatever the Song constructor left in them.
     */
    public Johnny(EltaNixGame game) {
        super(game);

        // The embedded \n puts a line break inside the title string itself, so the title spans two
        // lines wherever it is shown as-is.
        songTitle = "Johnny I Hardly\nKnew Ye";
        songAuthor = "Joseph B. Geoghegan";
        songPrefId = "johny";

        // A new ArrayList replaces any list the base class may hold, so each Johnny instance gets
        // its own notes and building a second one does not append to the first one's list.
        noteList = new ArrayList<>();

        // createSong only appends to noteList, so it must come after the assignment above; called
        // earlier, its notes would go into the old list, which that assignment then throws away.
        createSong(game);
    }

    /**
     * Each Sound is fetched once into a local, and that same object is passed to every note that
     * uses it as bgChord. A note's position in noteList comes only from the order of these add
     * calls, so inserting, deleting or moving a line shifts every note after it.
     */
    private void createSong(EltaNixGame game) {
        // AssetManager.get returns only an asset that has already finished loading and throws
        // otherwise, so every path fetched here must be loaded before a Johnny is constructed.
        // Files from both the bg/ folder and the plain sound/ folder are used as chords.
        Sound g3 = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
        Sound a3 = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
        Sound e3 = game.assets.manager.get("playscreen/piano/sound/e3.ogg", Sound.class);
        Sound d3 = game.assets.manager.get("playscreen/piano/sound/d3.ogg", Sound.class);
        Sound f3 = game.assets.manager.get("playscreen/piano/sound/f3.ogg", Sound.class);
        Sound ad = game.assets.manager.get("playscreen/piano/sound/bg/ad.ogg", Sound.class);
        Sound af = game.assets.manager.get("playscreen/piano/sound/bg/af.ogg", Sound.class);
        Sound ag = game.assets.manager.get("playscreen/piano/sound/bg/ag.ogg", Sound.class);
        Sound ae = game.assets.manager.get("playscreen/piano/sound/bg/ae.ogg", Sound.class);

        // Only this note sets isFirstNote(true); the matching note that opens the second pass
        // leaves it unset, so the flag marks a single entry in the whole list.
        noteList.add(new Note.Builder("note8", game).noteFP(5).isFirstNote(true).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(ad).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(af).build());

        noteList.add(new Note.Builder("note2", game).noteFP(0).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(af).build());

        // These eight notes repeat the opening eight note for note, except for isFirstNote, with
        // ad again on the sixth.
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(ad).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());

        // Here the phrase departs from the opening: noteFP climbs to 10 and then 12, where the
        // earlier copy went to 5 and then 3.
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(af).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(ag).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(ad).build());

        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(ae).build());

        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());

        // A run of six note8 entries with a chord only on the second; the middle four all share
        // noteFP 8.
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).bgChord(af).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(ag).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        // Five dotted note4 entries each carry their own chord: noteFP falls 12, 10, 8, 7, 5 while
        // the chords go d3, e3, f3, g3 and back to f3.
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).bgChord(d3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).dot(true).bgChord(e3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).dot(true).bgChord(f3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(7).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(f3).build());

        // This pause() entry still passes noteFP 5, and the two later pause() entries in this pass
        // pass 7. Each pause is followed by two noteFP 0 notes and then a dotted note4 at 5 with a
        // chord.
        noteList.add(new Note.Builder("note8", game).noteFP(5).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(ag).build());


        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(af).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(ad).build());

        // Only the first pass ends with these three noteFP 12 notes, the first two dotted and the
        // last two with a3; the second pass skips them and ends differently.
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).bgChord(a3).build());

        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(a3).build());

        // From here up to the final doubled note, the list repeats the first 61 notes in the same
        // order with the same builder calls, except that isFirstNote is not set. Editing one pass
        // without the other makes the two passes differ.
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(ad).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(af).build());

        noteList.add(new Note.Builder("note2", game).noteFP(0).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(af).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(ad).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());

        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(af).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(ag).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(ad).build());

        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(ae).build());

        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).bgChord(af).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(ag).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());

        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).bgChord(d3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).dot(true).bgChord(e3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).dot(true).bgChord(f3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(7).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(f3).build());

        noteList.add(new Note.Builder("note8", game).noteFP(5).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(ag).build());


        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(af).build());

        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(ad).build());

        // The closing entry repeats the one before it exactly, a dotted note4 at noteFP 5 with ad,
        // so the list ends on that note twice. This makes the second pass one note longer than the
        // 61 it copies.
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(ad).build());
    }
}
