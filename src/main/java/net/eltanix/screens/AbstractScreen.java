package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

import net.eltanix.EltaNixGame;

/**
 * Base of every screen. Textures and sounds belong to the game's one AssetManager, so nothing is
 * disposed here; a screen disposes only what it made itself, once the game has left it.
 */
public abstract class AbstractScreen implements Screen {
	protected final EltaNixGame game;

	public AbstractScreen(EltaNixGame game) {
		this.game = game;
	}

	protected void clearScreen() {
		// Opaque black.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/**
	 * Empty: the shared assets stay in the AssetManager. The game calls this only after a later
	 * frame has started.
	 */
	@Override
	public void dispose() {
	}
}
