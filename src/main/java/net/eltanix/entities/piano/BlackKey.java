/*
 * Creates a 79×146 black key at y 58, offset from the white key before it. Example: x = preWhite.x
 * + 146 − 79 = preWhite.x + 67, so the black key spans the boundary with the next 106-wide white
 * key.
 */
package net.eltanix.entities.piano;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class BlackKey extends PianoKey{
	private final int WIDTH = 79;
	private final int HEIGHT = 146;
	private final int STARTING_Y = 58;

	public BlackKey(Button.ButtonStyle blackButtonStyle, WhiteKey preWhite,
			Sound sound1, Sound sound2, Sound sound3, Sound sound4) {
		super(blackButtonStyle);
		setWidth(WIDTH);
		setHeight(HEIGHT);
		setX(preWhite.getX() + 146 - getWidth());
		setY(STARTING_Y);
		this.sound1 = sound1;
		this.sound2 = sound2;
		this.sound3 = sound3;
		this.sound4 = sound4;
	}

}
