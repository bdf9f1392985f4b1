/*
 * Builds "Moonlight Sonata" as a list of Note objects in the inherited noteList, following the
 * same constructor steps as Johnny: super(game), then title, author and preference id, a fresh
 * ArrayList, and finally createSong. createSong fetches Sound assets from the game's AssetManager
 * and appends 61 notes. Every note uses the note8 kind, and none is dotted or paused. Most notes
 * come in groups of three, and a chord Sound is attached only to the first note of some groups, so
 * most entries carry no chord of their own.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

public class Moonlight extends Song {
    /**
     * super(game) runs before the assignments below, so the values set here replace those the Song
     * constructor leaves.
     */
    public Moonlight(EltaNixGame game) {
        super(game);

        // tempoModifier is set only here, not in Johnny, so this song keeps a value distinct
        // from whatever the base class defaults to.
        tempoModifier = 8000;

        songTitle = "Moonlight Sonata";
        songAuthor = "Ludwig van Beethoven";
        songPrefId = "moon";

        // Each instance gets a new list, so two Moonlight objects do not share or add to each
        // other's notes.
        noteList = new ArrayList<>();

        // This call must follow the assignment above: createSong only appends, so running it first
        // would fill a list that this constructor then replaces.
        createSong(game);
    }

    /**
     * Each Sound is fetched once, and that same object goes to every bgChord that names it. A
     * note's index in noteList is fixed only by the order of these add calls, so reordering lines
     * reorders the song.
     */
    private void createSong(EltaNixGame game) {
        // AssetManager.get throws if the named asset has not finished loading, so every path
        // fetched here must be loaded before a Moonlight is built; otherwise the constructor
        // fails.
        Sound c3 = game.assets.manager.get("playscreen/piano/sound/c3.ogg", Sound.class);

        Sound g3 = game.assets.manager.get("playscreen/piano/sound/bg/g3.ogg", Sound.class);
        Sound a3 = game.assets.manager.get("playscreen/piano/sound/bg/a3.ogg", Sound.class);
        Sound e3 = game.assets.manager.get("playscreen/piano/sound/e3.ogg", Sound.class);
        Sound d3 = game.assets.manager.get("playscreen/piano/sound/d3.ogg", Sound.class);
        Sound f3 = game.assets.manager.get("playscreen/piano/sound/f3.ogg", Sound.class);
        Sound f2_low = game.assets.manager.get("playscreen/piano/sound/bg/f2.ogg", Sound.class);
        Sound c4 = game.assets.manager.get("playscreen/piano/sound/bg/c4.ogg", Sound.class);
        Sound b3 = game.assets.manager.get("playscreen/piano/sound/bg/b3.ogg", Sound.class);
        Sound f3_Sharp = game.assets.manager.get("playscreen/piano/sound/bg/f3_sharp.ogg", Sound.class);
        Sound ad = game.assets.manager.get("playscreen/piano/sound/bg/ad.ogg", Sound.class);
        Sound af = game.assets.manager.get("playscreen/piano/sound/bg/af.ogg", Sound.class);
        Sound ag = game.assets.manager.get("playscreen/piano/sound/bg/ag.ogg", Sound.class);
        Sound ae = game.assets.manager.get("playscreen/piano/sound/bg/ae.ogg", Sound.class);

        // The first note is the only one flagged isFirstNote, and it also sets the e3 chord. The
        // next three groups repeat noteFP 2, 7, 10 with no chord.
        noteList.add(new Note.Builder("note8", game).noteFP(2).isFirstNote(true).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        // The same 2, 7, 10 triple runs for four more groups, now opened with d3.
        noteList.add(new Note.Builder("note8", game).noteFP(2).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        // The lowest value rises from 2 to 3 here under c3. Two groups later the top note moves as
        // well, giving 3, 8, 12 under a3.
        noteList.add(new Note.Builder("note8", game).noteFP(3).bgChord(c3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(3).bgChord(a3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());

        noteList.add(new Note.Builder("note8", game).noteFP(3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());

        // From here the triple changes in almost every group, and b3 is attached twice, to the
        // first and third of these groups.
        noteList.add(new Note.Builder("note8", game).noteFP(2).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(6).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());

        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(6).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());

        // This group starts at noteFP -1, the only negative value in either song, so noteFP in
        // this song spans -1 to 19.
        noteList.add(new Note.Builder("note8", game).noteFP(-1).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());

        noteList.add(new Note.Builder("note8", game).noteFP(2).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        // The last two triples climb 7, 10, 14 and then 10, 14, 19, taking noteFP to 19, its
        // highest value in either song.
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).build());

        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());

        // A single closing note repeats the 19 just before it and brings back e3, the chord the
        // song opened with. With it, the list holds 61 entries.
        noteList.add(new Note.Builder("note8", game).noteFP(19).bgChord(e3).build());
    }
}
