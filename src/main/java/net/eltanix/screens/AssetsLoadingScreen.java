/*
 * Shows an animated loading screen while the game's remaining assets load. The constructor blocks
 * until the gear atlas and menu background are loaded, then builds a black progress-bar segment
 * and about thirty gear sprites. show() fetches the background and calls game.assets.load(). Each
 * render frame draws the background, a row of bar segments that gains one segment per second, the
 * loading text and the spinning gears. It then polls the asset manager and switches to MenuScreen
 * once update() returns true. The constructor must run before show(), because show() reads a
 * background that only the constructor loads.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.utils.SavePrefsHelper;

public class AssetsLoadingScreen extends AbstractScreen {

	private SpriteBatch spriteBatch;
	private OrthographicCamera camera;
	private Texture menuBG;

	private Sprite loadingSprite;
	private Array<Sprite> loadingSpriteArray;
	private Pixmap pixmap;
	private Texture texture;
	/**
	 * Position of the newest bar segment. Field initializers run after super(game) and before
	 * createLoadingSprite(), so the first segment sits at (70, 190), and each later one moves
	 * savedX right by 50.
	 */
	float savedX = 70;
	float savedY = 190;
	/**
	 * Seconds gathered since the last bar segment was added; render resets it to zero once it
	 * passes one second.
	 */
	private float timeHelper;

	/**
	 * Built on the shared camera with a stretch or fit viewport chosen from preferences; render
	 * acts on it every frame and dispose releases it.
	 */
	private Stage stage;

	private TextureAtlas trybikiButtonyAtlas;

	private BitmapFont r2Font;

	private Sprite trybik1, trybik1b;

	private Sprite trybik2;

	private Sprite trybik2b;

	private Sprite trybik3;

	private Sprite trybik4;

	private Sprite trybik5;

	private Sprite trybik5b;
	/**
	 * Three gear angles in degrees, kept below 360 by the modulo in handleTrybikRotation. Each
	 * gear takes one of them, sometimes negated so that neighbouring gears turn in opposite
	 * directions.
	 */
	private float rot;
	private float rot2;
	private float rot3;
	
	private Sprite trybik9;
	private Sprite trybik3b;
	private Sprite trybik8, trybik2c, trybik5c, trybik5d, trybik4b, trybik2d, trybik2e, trybik2f, trybik2g;
	private Sprite trybik7, trybik7b, trybik7c, trybik7d, trybik7e, trybik7f, trybik3c, trybik3d; 
	
	public AssetsLoadingScreen(final EltaNixGame game) {
		super(game);
		createLoadingSprite();

		r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
		r2Font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		r2Font.setColor(Color.BLACK);

		// MathUtils.random(int, int) includes both ends, so each speed is a whole number from 35
		// to 50 degrees per second, stored as a float.
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);
		
		createCamera();
		// The stored preference picks between stretching the WIDTH x HEIGHT world to the window
		// and letterboxing it at its aspect ratio; both viewports drive the same camera that
		// render uses.
		if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
			stage = new Stage(new StretchViewport(
					EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
		else
			stage = new Stage(new FitViewport(
					EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));

		game.assets.manager.load("menu/trybiki_buttony.pack",
				TextureAtlas.class);
		game.assets.manager.load("menu/menu_bg.png", Texture.class);

		// finishLoading blocks until everything queued is loaded, so the get() just below and the
		// one in show() find the atlas and background ready.
		game.assets.manager.finishLoading();

		
		trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
		
		
		trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		// All regions of one atlas page share one Texture, so this filter call applies to every
		// gear cut from that page; the repeated calls below set the same filter again.
		trybik1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik1.setSize(177, 177);
		// Gears placed at negative or large coordinates hang partly off the edges of the camera's
		// WIDTH x HEIGHT view and frame the screen.
		trybik1.setPosition(-40, 340);
		
		trybik1b = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		trybik1b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik1b.setSize(177, 177);
		trybik1b.setPosition(740, 70);
		
		
		trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik2.setSize(55, 55);
		trybik2.setPosition(30, 390);

		trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2b.setSize(55, 55);
		trybik2b.setPosition(0, 292);
		
		trybik2c = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2c.setSize(55, 55);
		trybik2c.setPosition(5, -5);
		
		trybik2d = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2d.setSize(55, 55);
		trybik2d.setPosition(670, -20);
		
		trybik2e = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2e.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2e.setSize(55, 55);
		trybik2e.setPosition(225, 430);
		
		trybik2f = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2f.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2f.setSize(55, 55);
		trybik2f.setPosition(760, 245);
		
		trybik2g = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2g.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2g.setSize(55, 55);
		trybik2g.setPosition(335, -20);
		
		
		trybik3 = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik3.setSize(144, 158);
		// Origin is set after setSize so the gear turns about the centre of its resized box, here
		// (72, 79) for a 144 x 158 sprite.
		trybik3.setOrigin(trybik3.getWidth()/2, trybik3.getHeight()/2);
		trybik3.setPosition(-80, 132);
		
		trybik3c = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3c.setSize(144, 158);
		trybik3c.setOrigin(trybik3c.getWidth()/2, trybik3c.getHeight()/2);
		trybik3c.setPosition(260, 442);
		
		trybik3d = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3d.setSize(144, 158);
		trybik3d.setOrigin(trybik3d.getWidth()/2, trybik3d.getHeight()/2);
		trybik3d.setPosition(190, -82);
		
		trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik4.setSize(112, 112);
		trybik4.setPosition(110, 432);
		
		trybik4b = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik4b.setSize(112, 112);
		trybik4b.setPosition(730, 402);

		trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik5.setSize(94, 94);
		trybik5.setPosition(50, 262);

		trybik5b = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik5b.setSize(94, 94);
		trybik5b.setPosition(100, -20);
		
		trybik5c = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5c.setSize(94, 94);
		trybik5c.setPosition(720, -10);
		
		trybik5d = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5d.setSize(94, 94);
		trybik5d.setPosition(580, -55);
		
		trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7.setSize(56, 56);
		trybik7.setOrigin(trybik7.getWidth()/2, trybik7.getHeight()/2);
		trybik7.setPosition(60, 212);
		
		trybik7b = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7b.setSize(56, 56);
		trybik7b.setOrigin(trybik7b.getWidth()/2, trybik7b.getHeight()/2);
		trybik7b.setPosition(240, -25);
		
		trybik7c = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7c.setSize(56, 56);
		trybik7c.setOrigin(trybik7c.getWidth()/2, trybik7c.getHeight()/2);
		trybik7c.setPosition(270, 395);
		
		trybik7d = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7d.setSize(56, 56);
		trybik7d.setOrigin(trybik7d.getWidth()/2, trybik7d.getHeight()/2);
		trybik7d.setPosition(760, 435);
		
		trybik7e = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7e.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7e.setSize(56, 56);
		trybik7e.setOrigin(trybik7e.getWidth()/2, trybik7e.getHeight()/2);
		trybik7e.setPosition(770, 345);
		
		trybik7f = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7f.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7f.setSize(56, 56);
		trybik7f.setOrigin(trybik7f.getWidth()/2, trybik7f.getHeight()/2);
		trybik7f.setPosition(676, 445);
		
		
		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik8.setSize(37, 37);
		trybik8.setOrigin(trybik8.getWidth()/2, trybik8.getHeight()/2);
		trybik8.setPosition(747, 20);
		
		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik9.setSize(76, 76);
		trybik9.setOrigin(trybik9.getWidth()/2, trybik9.getHeight()/2);
		trybik9.setPosition(3, 67);

		trybik3b = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3b.setSize(144, 158);
		trybik3b.setOrigin(trybik3b.getWidth()/2, trybik3b.getHeight()/2);
		trybik3b.setPosition(-40, -65);
}

	/**
	 * Builds the 64 x 5 black texture that every bar segment shares and adds the first segment to
	 * the array that render draws.
	 */
	private void createLoadingSprite() {
		loadingSpriteArray = new Array<Sprite>();
		pixmap = new Pixmap(64, 5, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.BLACK);
		pixmap.fill();
		texture = new Texture(pixmap);
		loadingSprite = new Sprite(texture);
		loadingSprite.setPosition(savedX, savedY);

		loadingSpriteArray.add(loadingSprite);

	}

	@Override
	public void show() {
		// The batch is created here rather than in the constructor, so render depends on show()
		// having run first; the same holds for menuBG.
		spriteBatch = new SpriteBatch();
		clearScreen();
		menuBG = game.assets.manager.get("menu/menu_bg.png", Texture.class);
		menuBG.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Called only after the background has been fetched.
		game.assets.load();
	}

	private void createCamera() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH,
				EltaNixGame.HEIGHT);
		camera.update();
	}

	@Override
	public void render(float delta) {
		clearScreen();
		camera.update();
		stage.act(delta);
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		// The background is stretched to 801 x 480 world units whatever the texture's own size.
		spriteBatch.draw(menuBG, 0, 0, 801, 480);
		timeHelper += delta;
		// Adds at most one segment per frame and throws away any overshoot past one second. After
		// about three seconds the segments sit at x = 70, 120, 170 and 220, each 64 wide, so they
		// overlap by 14.
		if (timeHelper > 1.0f) {
			timeHelper = 0.0f;
			// New segments reuse the shared texture, so dispose() frees them all by disposing that
			// one texture.
			Sprite tempLoadingSprite = new Sprite(texture);
			savedX += 50;
			tempLoadingSprite.setPosition(savedX, savedY);
			loadingSpriteArray.add(tempLoadingSprite);
		}

		for (Sprite sprite : loadingSpriteArray) {
			sprite.draw(spriteBatch);

		}
		r2Font.draw(spriteBatch,"L O A D I N G    G A M E    D A T A . . .", 260, 260);

		// Angles are updated before drawing so this frame shows the new rotation.
		handleTrybikRotation();

		// Draw order sets the overlap: gears drawn later cover the ones drawn earlier.
		trybik7.draw(spriteBatch);
		trybik4.draw(spriteBatch);
		trybik1.draw(spriteBatch);
		trybik2.draw(spriteBatch);
		trybik2b.draw(spriteBatch);
		trybik3.draw(spriteBatch);
		trybik5.draw(spriteBatch);
		trybik5b.draw(spriteBatch);
		trybik9.draw(spriteBatch);
		trybik3b.draw(spriteBatch);

		trybik8.draw(spriteBatch);
		trybik2c.draw(spriteBatch);
		trybik5c.draw(spriteBatch);
		trybik5d.draw(spriteBatch);
		trybik4b.draw(spriteBatch);
		trybik2d.draw(spriteBatch);
		trybik2e.draw(spriteBatch);
		trybik1b.draw(spriteBatch);
		trybik2f.draw(spriteBatch);
		trybik3c.draw(spriteBatch);
		trybik3d.draw(spriteBatch);
		trybik7b.draw(spriteBatch);
		trybik7c.draw(spriteBatch);
		trybik7d.draw(spriteBatch);
		trybik7e.draw(spriteBatch);
		trybik7f.draw(spriteBatch);
		trybik2g.draw(spriteBatch);
		spriteBatch.end();
		// Polled after end() so the frame is finished before setScreen can replace this screen.
		if (game.assets.manager.update()) {
			game.setScreen(new MenuScreen(game));
		}
	}

	@Override
	public void hide() {
		super.hide();
		// Blocks until anything still queued finishes, so the screen that follows gets all assets
		// even if this one is left before update() returned true.
		game.assets.manager.finishLoading();
	}

	@Override
	public void dispose() {
		// The menu background belongs to the asset manager; only what this screen made is
		// disposed.
		pixmap.dispose();
		// The texture holds its own copy of the pixel data, so the pixmap and texture are disposed
		// separately.
		texture.dispose();
		spriteBatch.dispose();
		r2Font.dispose();
		stage.dispose();
	}

	/**
	 * Degrees per second for rot, rot2 and rot3, set once in the constructor.
	 */
	float rotationSpeed1;
	float rotationSpeed2;
	float rotationSpeed3;

	private void handleTrybikRotation() {
		// Uses the frame time from Gdx.graphics rather than render's delta parameter. With speed
		// 40 and a 0.016 s frame, rot gains 0.64 degrees; from 359.8 it becomes 360.44, which the
		// modulo wraps to 0.44.
		rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360;
		trybik1.setRotation(-rot);
		trybik2.setRotation(rot);
		trybik9.setRotation(rot);
		
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360;
		// libGDX treats positive rotation as counter-clockwise, so these negated angles turn
		// clockwise against the gears given the positive angle.
		trybik3.setRotation(-rot2);
		trybik2b.setRotation(-rot2);
		trybik4.setRotation(-rot2);
		
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360;
		trybik5.setRotation(rot3);
		trybik7.setRotation(-rot3);
		
		// The remaining gears reuse the three angles, so gears that share an angle spin at the
		// same speed, either together or in opposite directions.
		trybik3b.setRotation(-rot2);
		trybik2c.setRotation(rot2);
		trybik5b.setRotation(rot);
		trybik2d.setRotation(-rot2);
		trybik8.setRotation(-rot2);
		trybik5c.setRotation(rot2);
		trybik5d.setRotation(rot3);
		trybik4b.setRotation(rot3);
		trybik2e.setRotation(rot2);
		trybik1b.setRotation(rot);
		trybik2f.setRotation(-rot);
		trybik3d.setRotation(-rot2);
		trybik3c.setRotation(rot);
		trybik7b.setRotation(rot);
		trybik7c.setRotation(-rot3);
		trybik7d.setRotation(-rot3);
		trybik7e.setRotation(rot2);
		trybik7f.setRotation(-rot);
		trybik2g.setRotation(rot);
		
	}
}
