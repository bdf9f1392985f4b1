/*
 * Abstract base for songs. Subclasses fill the public noteList and metadata, and callers step
 * through the notes with the shared noteNumberToPlay cursor.
 */
package net.eltanix.entities.songs;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

public abstract class Song {
    public ArrayList<Note> noteList;
    public int tempoModifier = 0;
    public int noteNumberToPlay = 0;
    public EltaNixGame game;

    public String songTitle;
    public String songAuthor;

    public String songPrefId;


    public Song(EltaNixGame game) {
        this.game = game;
    }


    public Note getNextNote() {
        // Post-increment returns the note at the cursor and then advances it. Past the last note,
        // ArrayList.get throws IndexOutOfBoundsException.
        return noteList.get(noteNumberToPlay++);
    }


    public int getPauseNumber() {
        int number = 0;
        for (Note n: noteList) {
            if (n.isPause) {
                number++;
            }
        }
        return number;
    }


}
