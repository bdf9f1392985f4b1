/*
 * Shows a fixed background image with one back button on a scene2d stage, and both a click on that
 * button and, on Android, the hardware BACK key open a new MenuScreen. The constructor builds the
 * camera first, then fetches the background and creates the button, and only then builds the
 * stage, whose viewport wraps that camera. The stage becomes the input processor so touches reach
 * the button. Each frame the sprite batch draws the background, then the stage draws over it, and
 * resize forwards the new window size to the stage's viewport.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.utils.SavePrefsHelper;

/**
 * Screen with various credits.
 */
public class CreditsScreen extends AbstractScreen {
	private Stage stage;		
	private OrthographicCamera camera;
	private Texture background;	
	private SpriteBatch spriteBatch;
	private Button backBtn;

	/**
	 * Creates the CreditsScreen. Inits the Stage which hosts scene2d actors,
	 * which are used for events UI controls, which listen to touch-events.
	 * 
	 * @param game
	 *            the EltaNixGame game
	 */
	public CreditsScreen(EltaNixGame game) {
		super(game);
		init();
	}

	private void init() {
		spriteBatch = new SpriteBatch();
		camera = new OrthographicCamera();
		// Passing false keeps y pointing up, so the background drawn at (0, 0) starts at the
		// bottom-left corner of the WIDTH by HEIGHT world.
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
		loadTexturesAndAddFilters();
		// The field is still null at this point; the factory's return value is what fills it.
		backBtn = GameButtonFactory.createGameBackButton(backBtn, game);

		// This must follow button creation, because the stage adds backBtn as its actor.
		createScene2dMenu();

		backBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});
	}

	private void createScene2dMenu() {
		createStage();
		// Setting the processor replaces whatever handled input before, so from here only this
		// stage receives touches and keys.
		Gdx.input.setInputProcessor(stage);
		stage.addActor(backBtn);
	}

	private void createStage() {
		// Only the Android branch subclasses Stage to catch the BACK key; other platforms get a
		// plain stage.
		switch (Gdx.app.getType()) {
		case Android: {
			// The stored "screen.stretch" flag picks StretchViewport, which fills the window and
			// may distort, over FitViewport, which keeps the aspect ratio and adds bars.
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK)
							game.setScreen(new MenuScreen(game));
						// The super call still runs so the stage's normal key handling continues
						// after the screen switch.
						return super.keyDown(keyCode);
					}
				};
			} else
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK)
							game.setScreen(new MenuScreen(game));
						return super.keyDown(keyCode);
					}
				};
			break;
		}
		default: {
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			} else
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			break;
		}
		}
	}

	private void loadTexturesAndAddFilters() {
		// AssetManager.get throws if this file has not finished loading.
		background = game.assets.manager.get("credits/credits_bg.png",
				Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	@Override
	public void render(float delta) {
		// Clear screen
		clearScreen();
		camera.update();
		// The batch uses the camera's matrix, so it draws in world units rather than pixels.
		spriteBatch.setProjectionMatrix(camera.combined);

		// updating and drawing scene2d stage
		stage.act(delta);
		renderMenuScreen();
	}

	private void renderMenuScreen() {
		spriteBatch.begin();
		spriteBatch.draw(background, 0, 0, 801, 480);		
		spriteBatch.end();
		// The stage draws after the batch ends, which puts the button on top of the background.
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// True recenters the camera on the new viewport.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// The background belongs to the asset manager; only what this screen made is disposed.
		spriteBatch.dispose();
		stage.dispose();
	}

}
