/*
 * Game screen that builds one camera covering the game's width and height and shares it between
 * the controller, which updates the world, and the renderer, which draws it. Each frame clears and
 * draws but updates only when the game is not paused, so a pause freezes the last state on screen.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;
import net.eltanix.game.WorldRenderer;

public class PlayScreen extends AbstractScreen {
	
	private OrthographicCamera camera;	
	private WorldController controller;
	private WorldRenderer renderer;
	
	public PlayScreen(EltaNixGame game) {
			super(game);
			// Must run first, since both constructors below receive this camera.
			createCamera();
			controller = new WorldController(game, camera);
			renderer = new WorldRenderer(controller, camera);	
	}

	private void createCamera() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
	}

	@Override
	public void render(float delta) {
		if (!game.isPaused)
			controller.update(Gdx.graphics.getDeltaTime());
		clearScreen();
		renderer.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		controller.dispose();
		renderer.dispose();
	}
	
}
