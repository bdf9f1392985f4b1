/*
 * Creates 106×212 white keys at y −7, each placed right after the key passed in, or at x 29 for
 * the first. Example: the third key sits at 29 + 2 × 106 = 241.
 */
package net.eltanix.entities.piano;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class WhiteKey extends PianoKey{
	private final int WIDTH = 106;
	private final int HEIGHT = 212;
	private final int STARTING_X = 29;
	private final int STARTING_Y = -7;
	
	public WhiteKey(Button.ButtonStyle whiteButtonStyle,WhiteKey preKey,Sound sound1,Sound sound2,Sound sound3,Sound sound4) {
		super(whiteButtonStyle);
		setWidth(WIDTH);
		setHeight(HEIGHT);
		if(preKey == null){
			setX(STARTING_X);
		}else {
			setX(preKey.getX()+getWidth());
		}
		setY(STARTING_Y);
		this.sound1= sound1;
		this.sound2= sound2;
		this.sound3= sound3;
		this.sound4= sound4;
	}  

	
}
