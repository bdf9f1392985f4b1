/*
 * Base class for every piano key button, holding its sound slots and its click logic.
 * handlePianoClick reads the controller's actualNearestNote and notesOnScreen. It then either
 * plays the sound and punishes an early press, or plays the sound and hands off to
 * checkForActualNote. checkForActualNote compares this key's identity with the controller's key
 * fields and the target note's pitch class, then triggers an attack or damage.
 */
package net.eltanix.entities.piano;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.game.WorldController;
import net.eltanix.utils.KeySoundManager;

public abstract class PianoKey extends Button{
	/**
	 * Subclass constructors fill sound1 to sound4; sound0 is not set by them.
	 */
	public Sound sound0;
	public Sound sound1;
	public Sound sound2;
	public Sound sound3;
	public Sound sound4;

	public PianoKey(ButtonStyle buttonStyle) {
		super(buttonStyle);
	}

	/**
	 * A press counts as on time only when the nearest note has scrolled left of clickDistance.
	 * Otherwise it is too early and the fighter is damaged.
	 */
	public void handlePianoClick(KeySoundManager ksm,WorldController controller) {
		// Default window of 300; difficulty 2 uses EltaNixGame.EASY_CLICK_DISTANCE instead.
		int clickDistance = 300;
		if(controller.getDifficulty()==2){
			clickDistance = EltaNixGame.EASY_CLICK_DISTANCE;
		}
		// If no nearest note is set, the press falls through to the too-early branch.
		if(controller.actualNearestNote != null && controller.actualNearestNote.getX()<clickDistance){
			if (controller.notesOnScreen.size > (controller.actualNearestNote.isPause ? 1 : 0)) {
				// A pause is never the target, so the following note (index 1) is used instead;
				// while the pause is the only note left, the press is ignored.
				if (controller.actualNearestNote.isPause) {
					controller.actualNearestNote = controller.notesOnScreen.get(1);
				} else {
					controller.actualNearestNote = controller.notesOnScreen.get(0);
				}
				ksm.playKeySound(controller.actualNearestNote,this);
				checkForActualNote(controller);
			}
		} else {
			// Too-early presses are punished only while more than one note is on screen; with one
			// or none the press is ignored.
			if(controller.notesOnScreen.size > 1){
				ksm.playKeySound(controller.actualNearestNote,this);
				controller.damageFighterAndDestroyNote();
				controller.setEasyIndicatorBasedOnRandomNumber();
				controller.statusDisplayer.showTooEarly();
			}
		}
	}

	/**
	 * Matches by object identity against the controller's key fields. Example: blackC with pitch
	 * class C_S (4) triggers the attack, while whiteC with the same note falls to the else branch
	 * and the fighter takes damage.
	 */
	private void checkForActualNote(WorldController controller) {
		if(this==controller.whiteA&&controller.actualNearestNote.noteForPianoKey==Note.A)
			controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.whiteB&&controller.actualNearestNote.noteForPianoKey==Note.B)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.whiteC&&controller.actualNearestNote.noteForPianoKey==Note.C)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.whiteD&&controller.actualNearestNote.noteForPianoKey==Note.D)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.whiteE&&controller.actualNearestNote.noteForPianoKey==Note.E)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.whiteF&&controller.actualNearestNote.noteForPianoKey==Note.F)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.whiteG&&controller.actualNearestNote.noteForPianoKey==Note.G)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.blackA&&controller.actualNearestNote.noteForPianoKey==Note.A_S)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.blackC&&controller.actualNearestNote.noteForPianoKey==Note.C_S)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.blackD&&controller.actualNearestNote.noteForPianoKey==Note.D_S)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.blackF&&controller.actualNearestNote.noteForPianoKey==Note.F_S)
			 controller.handleStickmanAttackAndNoteDying();
		 else if(this==controller.blackG&&controller.actualNearestNote.noteForPianoKey==Note.G_S)
			 controller.handleStickmanAttackAndNoteDying();
		else{
			controller.damageFighterAndDestroyNote();
			controller.setEasyIndicatorBasedOnRandomNumber();
			controller.statusDisplayer.showGetHit();
		}		
	}

}
