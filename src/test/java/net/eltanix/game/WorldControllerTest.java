/*
 * Drives WorldController directly with hand-made songs. play() builds a controller for a throwaway
 * Song, spawn() forces notes out by zeroing lastSpawnTime before each update, and nearestAt()
 * places the target note inside or outside the reach. Presses go through TestGame's piano keys,
 * and results are read from notesLeft, the notes on screen, the life bars and the mocked sounds.
 */
package net.eltanix.game;

import static net.eltanix.TestGame.pressKey;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.TimeUtils;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Nachtmusik;
import net.eltanix.entities.songs.Ode;
import net.eltanix.entities.songs.Song;
import net.eltanix.utils.SavePrefsHelper;

class WorldControllerTest {
	/**
	 * JUnit makes a new instance per test, so each test starts from its own freshly loaded game
	 * with no saved settings.
	 */
	private final EltaNixGame game = TestGame.atMenu();

	private Note.Builder note(int position) {
		return new Note.Builder("note4", game).noteFP(position);
	}

	/**
	 * The Song's instance initialiser runs after its constructor, so noteList holds only the given
	 * notes. At least one builder is needed, as the first is marked first. The controller is built
	 * only once song and difficulty are set.
	 */
	private WorldController play(int difficulty, Note.Builder... notes) {
		game.difficulty = difficulty;
		game.song = new Song(game) {
			{
				songPrefId = "test";
				noteList = new ArrayList<>();
			}
		};
		notes[0].isFirstNote(true);
		for (Note.Builder note : notes)
			game.song.noteList.add(note.build());
		return new WorldController(game, new OrthographicCamera());
	}

	/** Spawns the song's next notes without waiting for their time. */
	private static void spawn(WorldController wc, int count) {
		// Zeroing lastSpawnTime makes the wait look long over, so each update(0) spawns one more
		// note.
		for (int i = 0; i < count; i++) {
			wc.lastSpawnTime = 0;
			wc.update(0);
		}
	}

	private static void nearestAt(WorldController wc, float x) {
		wc.actualNearestNote.setX(x);
	}

	private float regionU(String region) {
		return game.assets.manager.get("playscreen/fighter/bigfighter.pack", TextureAtlas.class)
				.findRegion(region).getU();
	}

	@Test
	void theRightKeyKillsTheNoteWhileAWrongOrEarlyKeyHitsAFighter() {
		WorldController wc = play(1, note(Note.C1), note(Note.D1), note(Note.E1), note(Note.F1));
		spawn(wc, 4);
		nearestAt(wc, 250);
		pressKey(Note.C);
		assertEquals(3, wc.notesLeft);
		assertEquals(3, wc.notesOnScreen.size);
		// Fighter.getHit sets the bar to full width times life over MAX_LIFE: 60 at full life,
		// 60*4/5 = 48 after one hit, 36 after two.
		assertEquals(60, wc.stickMan1.lifeBar.getWidth());
		// At delta 0 the first attack frame shows, and its u coordinate tells which atlas region
		// the sprite holds.
		game.bigFighter.handleAnimationRendering(0);
		assertEquals(regionU("bigfighter-attack"), game.bigFighter.getU());

		nearestAt(wc, 250);
		pressKey(Note.E);
		assertEquals(2, wc.notesLeft);
		assertEquals(48, wc.stickMan1.lifeBar.getWidth());

		pressKey(Note.E);
		assertEquals(1, wc.notesLeft);
		assertEquals(36, wc.stickMan1.lifeBar.getWidth());

		pressKey(Note.F);
		assertEquals(1, wc.notesLeft);
		assertEquals(36, wc.stickMan1.lifeBar.getWidth());
	}

	/**
	 * Easy (2) reaches EASY_CLICK_DISTANCE, the 800-wide screen, so a note at 790 is killed and
	 * one at 810 stays. Medium (1) reaches 300, so 290 kills and 310 leaves the note.
	 */
	@ParameterizedTest
	@CsvSource({ "2, 790, 0", "2, 810, 1", "1, 290, 0", "1, 310, 1" })
	void aKeyReachesTheNoteOnScreenOnEasyAndBelow300Otherwise(int difficulty, float x, int left) {
		WorldController wc = play(difficulty, note(Note.C1));
		spawn(wc, 1);
		nearestAt(wc, x);
		pressKey(Note.C);
		assertEquals(left, wc.notesLeft);
	}

	@Test
	void aNoteThatGetsThroughHitsTheFighterOfItsStaffRange() {
		// Each pair straddles a range edge: 7 hits the first fighter, 8 and 14 the second, 15 and
		// 21 the third, and 22 the fourth.
		WorldController wc = play(1, note(7), note(8), note(14), note(15), note(21), note(22));
		spawn(wc, 6);
		for (int i = 0; i < 6; i++) {
			// A target at x 150 gets through on the next update and hits its fighter.
			nearestAt(wc, 150);
			wc.update(0);
		}
		assertEquals(48, wc.stickMan1.lifeBar.getWidth());
		assertEquals(36, wc.stickMan2.lifeBar.getWidth());
		assertEquals(36, wc.stickMan3.lifeBar.getWidth());
		assertEquals(48, wc.stickMan4.lifeBar.getWidth());
		assertEquals(0, wc.notesLeft);
	}

	@Test
	void aNoteArrivingOnAnEmptyScreenBecomesTheTarget() {
		WorldController wc = play(1, note(Note.C1), note(Note.D1));
		// The first note is through before the second spawns, so the second arrives on an empty
		// screen and must still become the target.
		spawn(wc, 1);
		nearestAt(wc, 150);
		wc.update(0);
		spawn(wc, 1);
		assertEquals(1, wc.notesLeft);
		assertEquals(48, wc.stickMan1.lifeBar.getWidth());
		nearestAt(wc, 250);
		pressKey(Note.D);
		assertEquals(0, wc.notesLeft);
	}

	@Test
	void theGameIsOverOnceOneLifeBarIsEmpty() {
		// Five hits empty the first fighter's five steps of life. The sixth note keeps the song
		// unfinished, so the end is a loss.
		WorldController wc = play(1, note(0), note(0), note(0), note(0), note(0), note(0));
		spawn(wc, 6);
		for (int i = 0; i < 5; i++) {
			nearestAt(wc, 150);
			wc.update(0);
		}
		assertFalse(wc.stickMan1.isAlive());
		wc.update(0);
		assertNull(Gdx.input.getInputProcessor());
		verify(wc.gameOverSound).play();
		game.bigFighter.handleAnimationRendering(0);
		assertEquals(regionU("bigfighter-fallen"), game.bigFighter.getU());
	}

	@Test
	void eachNoteWaitsForThePreviousOneAndADottedNoteHalfAgainAsLong() {
		// The first spawn is immediate. The wait after the first note lies between 450 and 550 ms,
		// and after the dotted second it lies between 700 and 800, half again as long.
		WorldController wc = play(2, note(3), note(5).dot(true), note(7), note(8));
		wc.update(0);
		assertEquals(1, wc.notesOnScreen.size);
		wc.lastSpawnTime = TimeUtils.millis() - 450;
		wc.update(0);
		assertEquals(1, wc.notesOnScreen.size);
		wc.lastSpawnTime = TimeUtils.millis() - 550;
		wc.update(0);
		assertEquals(2, wc.notesOnScreen.size);
		wc.lastSpawnTime = TimeUtils.millis() - 700;
		wc.update(0);
		assertEquals(2, wc.notesOnScreen.size);
		wc.lastSpawnTime = TimeUtils.millis() - 800;
		wc.update(0);
		assertEquals(3, wc.notesOnScreen.size);
	}

	@Test
	void pausesAreNotCountedAndPassWithoutHarm() {
		game.song = new Nachtmusik(game);
		long notes = game.song.noteList.stream().filter(note -> !note.isPause).count();
		assertEquals(notes, new WorldController(game, new OrthographicCamera()).notesLeft);

		WorldController wc = play(1, note(Note.C1), note(0).pause(), note(Note.D1));
		assertEquals(2, wc.notesLeft);
		spawn(wc, 3);
		nearestAt(wc, 250);
		pressKey(Note.C);
		// This update runs with the pause next, and the unchanged width 60 shows the pause hurt no
		// fighter.
		wc.update(0);
		nearestAt(wc, 250);
		pressKey(Note.D);
		assertEquals(0, wc.notesLeft);
		assertEquals(60, wc.stickMan1.lifeBar.getWidth());
	}

	@Test
	void aKeyIsIgnoredWhileOnlyAPauseIsLeft() {
		WorldController wc = play(1, note(Note.C1), note(0).pause());
		spawn(wc, 2);
		nearestAt(wc, 250);
		pressKey(Note.C);
		nearestAt(wc, 250);
		// With the only real note killed, the wrong D press meets just the pause and costs no
		// life.
		pressKey(Note.D);
		assertEquals(0, wc.notesLeft);
		assertEquals(60, wc.stickMan1.lifeBar.getWidth());
	}

	@Test
	void odeEndsOnTheRhythmOfItsFirstEnding() {
		ArrayList<Note> notes = new Ode(game).noteList;
		int last = notes.size() - 1;
		for (int i = 0; i < 3; i++) {
			assertEquals(notes.get(27 + i).timeValue, notes.get(last - 2 + i).timeValue);
			assertEquals(notes.get(27 + i).dot, notes.get(last - 2 + i).dot);
		}
	}

	@Test
	void eachKeySoundsItsOwnPitchEvenBelowTheStaff() {
		assertEquals(note(Note.A1).build().getY() - 9, note(Note.G0).build().getY());
		WorldController wc = play(1, note(Note.G0), note(Note.G0), note(Note.A1_S));
		spawn(wc, 3);
		nearestAt(wc, 250);
		// A press plays its own key's sound, right or wrong. C on a G0 note plays c3 and costs a
		// life, G plays g2, and D sharp plays d3_sharp.
		pressKey(Note.C);
		verify(wc.ksm.c3).play();
		assertEquals(48, wc.stickMan1.lifeBar.getWidth());

		nearestAt(wc, 250);
		pressKey(Note.G);
		verify(wc.ksm.g2).play();
		assertEquals(48, wc.stickMan1.lifeBar.getWidth());

		nearestAt(wc, 250);
		pressKey(Note.D_S);
		verify(wc.ksm.d3_sharp).play();
		verify(wc.ksm.c3_sharp, never()).play();
	}

	@Test
	void fighterSoundsPlayOnlyWhileTheirSettingIsOn() {
		WorldController wc = play(1, note(Note.C1), note(Note.D1), note(Note.E1), note(Note.F1));
		spawn(wc, 4);
		Sound kickC = sound("kick_c"), kickE = sound("kick_e"), getHit = sound("gethit");
		nearestAt(wc, 250);
		pressKey(Note.C);
		verify(kickC).play();
		nearestAt(wc, 250);
		pressKey(Note.E);
		verify(getHit).play();

		SavePrefsHelper.saveBooleanInPrefs(game, false, SavePrefsHelper.FIGHTER_SOUNDS);
		nearestAt(wc, 250);
		pressKey(Note.E);
		nearestAt(wc, 250);
		pressKey(Note.C);
		verify(kickE, never()).play();
		// Plain verify means exactly one call, so the hit taken with the setting off played no
		// second gethit.
		verify(getHit).play();
	}

	private Sound sound(String name) {
		return game.assets.manager.get("playscreen/fighter/sound/" + name + ".ogg", Sound.class);
	}
}
