package net.eltanix.screens;

import net.eltanix.EltaNixGame;

/**
 * The step from the difficulty popup, with game.song and game.difficulty set, to the game itself.
 */
public class PrePlayScreen extends AbstractScreen {

	public PrePlayScreen(EltaNixGame game) {
		super(game);
	}

	@Override
	public void render(float delta) {
		clearScreen();
		// Switching from render is allowed because the game disposes this screen only after this
		// frame has ended.
		game.setScreen(new PlayScreen(game));
	}
}
