/*
 * Models one scrolling note on the staff and what happens when it is struck. A Builder collects
 * the options and passes them to the public constructor. The constructor sets the sharp, dot and
 * pause flags and then calls init. init first runs switchNoteForPostition, which sets the Y
 * position and pitch class and may force sharp on. It then picks the duration and width from the
 * texture name, creates the accessory sprites and derives the display name. Each frame
 * updateNotePosition slides the note left and drags its sharp and dot sprites along.
 * handleFireNoteDieAnimation spawns a DeadNote where the controller's nearest note sits.
 */
package net.eltanix.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;

public class Note extends AbstractGameObject {
	/**
	 * Pitch-class codes run 0 to 11 upward from A: A, A#, B, C, C#, D, D#, E, F, F#, G, G#. G0 =
	 * -1 is the G one step below A.
	 */
	public static final int A = 0;
	public static final int G = 10;
	public static final int A_S = 1;
	public static final int G_S = 11;
	public static final int B = 2;
	public static final int C = 3;
	public static final int C_S = 4;
	public static final int D = 5;
	public static final int D_S = 6;
	public static final int E = 7;
	public static final int F = 8;
	public static final int F_S = 9;
	public static final int G0 = -1;

	/**
	 * Staff-position codes are the pitch class plus 12 per octave; for example A2 = A + 12 = 12
	 * and C3_S = C_S + 24 = 28.
	 */
	public static final int A1 = 0;
	public static final int A2 = 12;
	public static final int A3 = 24;
	public static final int A1_S = 1;
	public static final int A2_S = 13;
	public static final int A3_S = 25;
	public static final int B1 = 2;
	public static final int B2 = 14;
	public static final int B3 = 26;
	public static final int C1 = 3;
	public static final int C2 = 15;
	public static final int C3 = 27;
	public static final int C1_S = 4;
	public static final int C2_S = 16;
	public static final int C3_S = 28;
	public static final int D1 = 5;
	public static final int D2 = 17;
	public static final int D1_S = 6;
	public static final int D2_S = 18;
	public static final int E1 = 7;
	public static final int E2 = 19;
	public static final int F1 = 8;
	public static final int F2 = 20;
	public static final int F1_S = 9;
	public static final int F2_S = 21;
	public static final int G1 = 10;
	public static final int G2 = 22;
	public static final int G1_S = 11;
	public static final int G2_S = 23;


	/**
	 * Stored in timeValue as the fraction denominator, so a larger value means a shorter note.
	 */
	public static final int WHOLE_NOTE = 1;
	public static final int HALF_NOTE = 2;
	public static final int QUARTER_NOTE = 4;
	public static final int EIGHTH_NOTE = 8;
	public static final int SIXTEENTH_NOTE = 16;
	/**
	 * Every note spawns at this X and only moves left afterward.
	 */
	private final float STARTING_X=900;

	private Texture texture;
	/**
	 * A staff-position code from the octave-aware table; it decides the Y coordinate.
	 */
	public int noteForPosition;
	/**
	 * The pitch class 0 to 11 derived from the position; piano keys are matched against it.
	 */
	public int noteForPianoKey;
	public Sound bgChord=null;
	public boolean isPause=false;
	public int timeValue = 1;
	public boolean dot = false;
	public Sprite dotSprite;
	public boolean sharp = false;
	public Sprite sharpSprite;
	public boolean lastNoteWithoutBgChord;
	public String noteString;
	public boolean isFirstNote=false;

	/**
	 * sharp and dot must be assigned before init because init reads them to decide which accessory
	 * sprites to create. The atlas lookup takes the first region with the given name.
	 */
	public Note(String texture, int noteForPosition, Sound bgChord,EltaNixGame game,boolean sharp,boolean dot,boolean isPause) {
		super(game.assets.manager.get("playscreen/note/note.pack",TextureAtlas.class).findRegions(texture).get(0));
		this.isPause=isPause;
		this.sharp=sharp;
		this.dot=dot;
		setX(STARTING_X);
		this.noteForPosition = noteForPosition;
		this.bgChord = bgChord;
		init(texture,noteForPosition,game);
	}

	private void init(String texture, int noteForPosition,EltaNixGame game) {
		// Runs before the size branches because setBounds reuses getY(), which this call has just
		// set.
		switchNoteForPostition(noteForPosition);
		// Height is always 56; only width and duration vary. A texture name outside these five
		// leaves timeValue at 1 and skips setBounds.
		if(texture.equals("note1")){
			this.timeValue = WHOLE_NOTE;
			this.setBounds(STARTING_X, getY(), 25, 56);
		}else if(texture.equals("note2")){
			this.timeValue = HALF_NOTE;
			this.setBounds(STARTING_X, getY(), 23, 56);
		}else if(texture.equals("note4")){
			this.timeValue = QUARTER_NOTE;
			this.setBounds(STARTING_X, getY(), 27, 56);
		}else if(texture.equals("note8")){
			this.timeValue = EIGHTH_NOTE;
			this.setBounds(STARTING_X, getY(), 39, 56);
		}else if(texture.equals("note16")){
			this.timeValue = SIXTEENTH_NOTE;
			this.setBounds(STARTING_X, getY(), 41, 56);
		}
		// Checked after the position switch, so sharp positions also get the sprite when the
		// builder passed sharp as false.
		if(sharp) {
		sharpSprite=new Sprite(game.assets.manager.get("playscreen/note/sharp.png",Texture.class));
		}

		if(dot) {
		dotSprite=new Sprite(game.assets.manager.get("playscreen/note/dot.png",Texture.class));
		}
		// Example: position A2_S = 13 maps to pitch class A_S = 1, which gives "A#".
		noteString=getNoteString(noteForPianoKey);
	}

	/**
	 * This only sets the flag and creates no dotSprite, so calling it on a note built without a
	 * dot makes updateNotePosition fail.
	 */
	public void dot() {
		this.dot=true;
	}

	/**
	 * Turns a pitch class into its letter name, with # for sharps; any value outside 0 to 11
	 * yields "".
	 */
	private String getNoteString(int noteForPianoKey) {
		String name;
		switch(noteForPianoKey) {
		case A:
			name="A";
			break;
		case B:
			name="B";
			break;
		case C:
			name="C";
			break;
		case D:
			name="D";
			break;
		case E:
			name="E";
			break;
		case F:
			name="F";
			break;
		case G:
			name="G";
			break;
		case  A_S:
			name="A#";
			break;
		case C_S:
			name="C#";
			break;
		case D_S:
			name="D#";
			break;
		case F_S:
			name="F#";
			break;
		case G_S:
			name="G#";
			break;
		default:
			name="";
			break;
		}
		return name;
	}

	/**
	 * Moves 120 × delta to the left, so a delta of 0.5 shifts the note by 60. The sharp sign is
	 * then placed 16 left and 3 below the note, and the dot 23 right and 2 above. The sprites must
	 * exist whenever their flags are set.
	 */
	public void updateNotePosition(float delta) {
		setX(getX() - 120 * delta);

		if (sharp) {
			sharpSprite.setX(getX()-16);
			sharpSprite.setY(getY()-3);
		}

		if (dot) {
			dotSprite.setX(getX()+23);
			dotSprite.setY(getY()+2);
		}
	}

	/**
	 * Each staff step raises Y by 9, from 226 up to 379, and a sharp shares the Y of its natural.
	 * Sharp positions force sharp = true even if the builder passed false.
	 */
	private void switchNoteForPostition(int noteForPosition) {
		switch (noteForPosition) {
		case Note.G0:
			this.noteForPianoKey = Note.G;
			setY(226);
			break;
		case Note.A:
			this.noteForPianoKey = Note.A;
			setY(235);
			break;
		case Note.A_S:
			this.noteForPianoKey = Note.A_S;
			setY(235);
			this.sharp = true;
			break;
		case Note.B:
			this.noteForPianoKey = Note.B;
			setY(244);
			break;
		case Note.C:
			this.noteForPianoKey = Note.C;
			setY(253);
			break;
		case Note.C_S:
			this.noteForPianoKey = Note.C_S;
			this.sharp = true;
			setY(253);
			break;
		case Note.D:
			this.noteForPianoKey = Note.D;
			setY(262);
			break;
		case Note.D_S:
			this.noteForPianoKey = Note.D_S;
			setY(262);
			this.sharp = true;
			break;
		case Note.E:
			this.noteForPianoKey = Note.E;
			setY(271);
			break;
		case Note.F:
			this.noteForPianoKey = Note.F;
			setY(280);
			break;
		case Note.F_S:
			this.noteForPianoKey = Note.F_S;
			setY(280);
			this.sharp = true;
			break;
		case Note.G:
			this.noteForPianoKey = Note.G;
			setY(289);
			break;
		case Note.G_S:
			this.noteForPianoKey = Note.G_S;
			setY(289);
			this.sharp = true;
			break;
		// Octave-up positions reuse the base pitch class. A2 maps to A at Y 298, which is seven
		// steps (7 × 9 = 63) above A at 235.
		case Note.A2:
			this.noteForPianoKey = Note.A;
			setY(298);
			break;
		case Note.A2_S:
			this.noteForPianoKey = Note.A_S;
			setY(298);
			this.sharp = true;
			break;
		case Note.B2:
			this.noteForPianoKey = Note.B;
			setY(307);
			break;
		case Note.C2:
			this.noteForPianoKey = Note.C;
			setY(316);
			break;
		case Note.C2_S:
			this.noteForPianoKey = Note.C_S;
			setY(316);
			this.sharp = true;
			break;
		case Note.D2:
			this.noteForPianoKey = Note.D;
			setY(325);
			break;
		case Note.D2_S:
			this.noteForPianoKey = Note.D_S;
			setY(325);
			this.sharp = true;
			break;
		case Note.E2:
			this.noteForPianoKey = Note.E;
			setY(334);
			break;
		case Note.F2:
			this.noteForPianoKey = Note.F;
			setY(343);
			break;
		case Note.F2_S:
			this.noteForPianoKey = Note.F_S;
			setY(343);
			this.sharp = true;
			break;
		case Note.G2:
			this.noteForPianoKey = Note.G;
			setY(352);
			break;
		case Note.G2_S:
			this.noteForPianoKey = Note.G_S;
			setY(352);
			this.sharp = true;
			break;
		case Note.A3:
			this.noteForPianoKey = Note.A;
			setY(361);
			break;
		case Note.A3_S:
			this.noteForPianoKey = Note.A_S;
			setY(361);
			this.sharp = true;
			break;
		case Note.B3:
			this.noteForPianoKey = Note.B;
			setY(370);
			break;
		case Note.C3:
			this.noteForPianoKey = Note.C;
			setY(379);
			break;
		case Note.C3_S:
			this.noteForPianoKey = Note.C_S;
			setY(379);
			this.sharp = true;
			break;
		// An unlisted code leaves Y unchanged and noteForPianoKey at its default 0, which reads as
		// A.
		default:
			break;
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// The chord sound belongs to the asset manager and is shared by many notes, so it is not
		// disposed here.
		if (texture != null) {
			texture.dispose();
		}
	}

/**
 * Only the texture name and the game are required. Unset options stay false or null, and
 * noteForPosition stays 0, which is A.
 */
public static class Builder{
	private final EltaNixGame game;
	private boolean dot;
	private boolean sharp;
	private Sound bgChord;
	private boolean pause;
	private int noteForPosition;
	private final String noteTexture;
	private boolean isFirstNote;
	
	public Builder(String noteTexture,EltaNixGame game){
		this.noteTexture= noteTexture;
		this.game = game;
	}
	
	/**
	 * One-way switch; no call clears it.
	 */
	public Builder pause(){
		this.pause = true;
		return this;
	}
	
	public Builder sharp(boolean sharp){
		this.sharp = sharp;
		return this;
	}
	
	public Builder bgChord(Sound bgChord) {
		this.bgChord = bgChord;
		return this;
	}
	
	public Builder noteFP(int noteForPosition){
		this.noteForPosition = noteForPosition;
		return this;
	}
	
	public Note build(){
		return new Note(this);
	}

	public Builder dot(boolean dot) {
		this.dot = dot;
		return this;
	}

	public Builder isFirstNote(boolean isFirstNote) {
		this.isFirstNote = isFirstNote;
		return this;
	}
	
}

/**
 * True only when a chord sound was supplied.
 */
public boolean isWithBgChord() {
	return bgChord != null;
}

/**
 * Delegates to the full constructor, then copies isFirstNote, which that constructor does not
 * take.
 */
private Note(Builder builder){
	this(builder.noteTexture,builder.noteForPosition,builder.bgChord,builder.game,builder.sharp,
			builder.dot,builder.pause);
	this.isFirstNote = builder.isFirstNote;
	this.isPause = builder.pause;
}

/**
 * Needs controller.actualNearestNote to be non-null. Quarter, eighth and sixteenth notes
 * (timeValue ≥ 4) use the one-argument DeadNote; whole and half notes pass their timeValue. The
 * result is parked in the shared tempDeadNote field and then appended to deadNoteList.
 */
public static void handleFireNoteDieAnimation(WorldController controller) {
	if (controller.actualNearestNote.timeValue >= QUARTER_NOTE) {
		controller.tempDeadNote = new DeadNote(controller.deadNoteAtlas);
	} else {
		controller.tempDeadNote = new DeadNote(controller.deadNoteAtlas,
				controller.actualNearestNote.timeValue);
	}
	controller.tempDeadNote.setX(controller.actualNearestNote.getX());
	controller.tempDeadNote.setY(controller.actualNearestNote.getY());
	controller.deadNoteList.add(controller.tempDeadNote);
}
}
