/*
 * Shows a three-page how-to-play guide over a background with animated decorative sprites. The
 * page number clickState stays between 1 and 3; the left and right arrow buttons step it with
 * wraparound and play a switch sound, and render picks that page's text lines and picture. Three
 * accumulated angles, each growing at a random speed, rotate groups of sprites every frame, with
 * signs that make neighbours spin in opposite directions. The back button and, on Android, the
 * BACK key open a new MenuScreen. The stage must exist before init adds its buttons, so
 * createStage runs early in init.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.game.factories.MenuButtonFactory;
import net.eltanix.utils.SavePrefsHelper;

public class HowToPlayScreen extends AbstractScreen {
	private Stage stage;
	private Skin defaultSkin;
	private OrthographicCamera camera;
	private SpriteBatch spriteBatch;

	private Button backBtn;
	private Sound settingsSwitch;
	private Button rightArrowButton;
	private Button leftArrowButton;
	private Texture background;
	private Texture howToPlay1n;
	private Texture howToPlay2n;
	private Texture howToPlay3n;
	private Texture arrow1;
	private Texture arrow2;
	private Texture shadow;
	/**
	 * Accumulated angle in degrees, kept in [0, 360) by the modulo in handleTrybikRotation; rot2
	 * and rot3 drive the other two sprite groups.
	 */
	private float rot;
	private float rot2;
	private float rot3;
	private Sprite trybik1;
	private Sprite trybik2;
	private Sprite trybik2b;
	private Sprite trybik3b;
	private Sprite trybik3;
	private Sprite trybik4;
	private Sprite trybik5;
	private Sprite trybik7;
	private Sprite trybik8;
	private Sprite trybik8b;
	private Sprite trybik9;
	private TextureAtlas trybikiButtonyAtlas;

	/**
	 * Current page, 1 to 3; render draws no page text or picture for any other value.
	 */
	private int clickState;
	private BitmapFont easyNoteFont;
	/**
	 * Degrees per second for rot, rot2 and rot3, rolled once for each screen instance.
	 */
	float rotationSpeed1;
	float rotationSpeed2;
	float rotationSpeed3;

	/**
	 * Creates the Instructions.
	 * 
	 * @param game
	 *            the EltaNixGame game
	 */
	public HowToPlayScreen(EltaNixGame game) {
		super(game);
		init();
	}

	private void init() {
		clickState = 1;
		easyNoteFont = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		// Scaling the glyphs to 0.6 lets the text lines at 18-pixel spacing fit beside the page
		// picture.
		easyNoteFont.getData().setScale(0.60f);
		easyNoteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		easyNoteFont.setColor(Color.BLACK);
		defaultSkin = game.assets.manager.get("skin/uiskin.json",
				Skin.class);
		for (Texture texture : defaultSkin.getAtlas().getTextures())
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// MathUtils.random(int, int) includes both ends and returns an int, so each speed is a
		// whole number from 35 to 50.
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);
		settingsSwitch = game.assets.manager.get("settings/switch.ogg",
				Sound.class);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
		// The camera must already exist here because the stage's viewport wraps it.
		createStage();
		spriteBatch = new SpriteBatch();
		background = game.assets.manager.get("howtoplay/background.png",
				Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		howToPlay1n = game.assets.manager.get("howtoplay/screen1n.png",
				Texture.class);
		howToPlay1n.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		howToPlay2n = game.assets.manager.get("howtoplay/screen2n.png",
				Texture.class);
		howToPlay2n.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		howToPlay3n = game.assets.manager.get("howtoplay/screen3n.png",
				Texture.class);
		howToPlay3n.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		arrow1 = game.assets.manager.get("howtoplay/arrow1.png",
				Texture.class);
		arrow1.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		arrow2 = game.assets.manager.get("howtoplay/arrow2.png",
				Texture.class);
		arrow2.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		shadow = game.assets.manager.get("howtoplay/shadow.png",
				Texture.class);
		shadow.setFilter(TextureFilter.Linear, TextureFilter.Linear);	

		trybikiButtonyAtlas = game.assets.manager.get(
				"menu/trybiki_buttony.pack", TextureAtlas.class);	
		
		// backBtn is null when passed; the factory's result is stored back.
		backBtn = GameButtonFactory.createGameBackButton(backBtn, game);
		backBtn.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});

		stage.addActor(backBtn);
		rightArrowButton = MenuButtonFactory.createRightArrowButton(defaultSkin);
		stage.addActor(rightArrowButton);
		leftArrowButton = MenuButtonFactory.createLeftArrowButton(defaultSkin);
		stage.addActor(leftArrowButton);
		
		// Using touchDown makes the page change on press rather than on release; from page 3 the
		// right arrow wraps to page 1.
		rightArrowButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				settingsSwitch.play();
				if (clickState < 3)
					clickState++;
				else
					clickState = 1;
				// Returning the super result keeps ClickListener's normal press tracking.
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		
		leftArrowButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				settingsSwitch.play();
				// From page 1 the left arrow wraps to page 3, so both arrows cycle through all
				// three pages.
				if (clickState > 1)
					clickState--;
				else
					clickState = 3;
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Sizes and positions are in world units; some sprites, such as this one at x = -40, sit
		// partly outside the visible area.
		trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		// getTexture returns the atlas page texture, so this filter applies to every region on
		// that page, and the later calls on the same page repeat it.
		trybik1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik1.setSize(177, 177);
		// No setOrigin follows, so this sprite turns about the center of the region's original
		// size, because setSize does not move the origin the constructor set.
		trybik1.setPosition(-40, 20);
		trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2.setSize(55, 55);
		trybik2.setPosition(30, 390);
		// This sprite uses the "trybik4" region, not "trybik2".
		trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik2b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2b.setSize(112, 112);
		trybik2b.setPosition(760, 300);
		trybik3 = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3.setSize(144, 158);
		// With the origin at the middle of the new 144 by 158 size, the sprite spins in place
		// instead of swinging around a corner.
		trybik3.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
		trybik3.setPosition(360, 32);
		trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik4.setSize(112, 112);
		trybik4.setPosition(110, 432);
		trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5.setSize(94, 94);
		trybik5.setPosition(440, 272);
		trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7.setSize(56, 56);
		trybik7.setOrigin(trybik7.getWidth() / 2, trybik7.getHeight() / 2);
		trybik7.setPosition(623, 62);
		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik8.setSize(37, 37);
		trybik8.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8.setPosition(747, 50);
		trybik8b = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik8b.setSize(37, 37);
		// The origin is computed from trybik8, which has the same 37 by 37 size, so it is still
		// the center (18.5, 18.5).
		trybik8b.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8b.setPosition(147, 10);
		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik9.setSize(76, 76);
		trybik9.setOrigin(trybik9.getWidth() / 2, trybik9.getHeight() / 2);
		trybik9.setPosition(700, 407);
		trybik3b = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3b.setSize(144, 158);
		trybik3b.setOrigin(trybik3b.getWidth() / 2, trybik3b.getHeight() / 2);
		trybik3b.setPosition(210, 265);
	}

	private void createStage() {
		switch (Gdx.app.getType()) {
		case Android: {
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK)
							game.setScreen(new MenuScreen(game));
						return super.keyDown(keyCode);
					}
				};
			else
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
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			else
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			break;
		}
		}
		// Input is taken here, in the constructor, rather than in show, which is left empty.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void show() {

	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// The textures belong to the asset manager; only what this screen made is disposed.
		spriteBatch.dispose();
		easyNoteFont.dispose();
		stage.dispose();
	}

	@Override
	public void render(float delta) {		
		// Angles are updated before drawing so each frame shows the current rotation.
		handleTrybikRotation();
		stage.act(delta);
		// Clear screen
		clearScreen();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		// Draw order sets the layering: background, rotating sprites, the full-screen shadow, the
		// arrows, then the page text and picture.
		spriteBatch.draw(background, 0, 0, 801, 480);
		trybik1.draw(spriteBatch);
		trybik2.draw(spriteBatch);
		trybik2b.draw(spriteBatch);
		trybik3.draw(spriteBatch);
		trybik3b.draw(spriteBatch);
		trybik4.draw(spriteBatch);
		trybik5.draw(spriteBatch);

		trybik7.draw(spriteBatch);
		trybik8.draw(spriteBatch);
		trybik8b.draw(spriteBatch);
		trybik9.draw(spriteBatch);

		spriteBatch.draw(shadow, 0, 0, 801, 480);
		spriteBatch.draw(arrow1, 550, 62, arrow1.getWidth(), arrow1.getHeight());
		spriteBatch.draw(arrow2, 682, 62, arrow1.getWidth(), arrow1.getHeight());
		// Text lines sit in a column at x = 540, and the picture for each page is drawn at (22,
		// 88).
		switch (clickState) {
		case 1: {
			easyNoteFont.draw(spriteBatch, "On Easy Mode you can play", 540, 340);
			easyNoteFont.draw(spriteBatch, "the note, when it's visible", 540, 322);
			easyNoteFont.draw(spriteBatch, "on the screen.", 540, 304);
			easyNoteFont.draw(spriteBatch, "You don't have to wait for", 540, 280);
			easyNoteFont.draw(spriteBatch, "the note to be near enough.", 540, 262);
			easyNoteFont.draw(spriteBatch, "(Only on Easy Mode)", 540, 244);
			easyNoteFont.draw(spriteBatch, "Notice the pointer on", 540, 220);
			easyNoteFont.draw(spriteBatch, "the piano key... it helps you", 540, 204);
			easyNoteFont.draw(spriteBatch, "to find the right note to play.", 540, 186);
			spriteBatch.draw(howToPlay1n, 22, 88, howToPlay1n.getWidth(),
					howToPlay1n.getHeight());
			break;
		}
		case 2: {
			easyNoteFont.draw(spriteBatch, "On Medium and Hard Mode", 540, 340);
			easyNoteFont.draw(spriteBatch, "you have to play the right", 540, 322);
			easyNoteFont.draw(spriteBatch, "key, when the note is ", 540, 304);
			easyNoteFont.draw(spriteBatch, "near enough to the fighter.", 540, 286);
			easyNoteFont.draw(spriteBatch, "So you have less time to react.", 540, 260);
			easyNoteFont.draw(spriteBatch, "Stay in Easy Mode if you are.", 540, 242);
			easyNoteFont.draw(spriteBatch, "not ready for that yet...", 540, 224);
			// The picture size is taken from howToPlay1n, so page 2's image is drawn at page 1's
			// dimensions.
			spriteBatch.draw(howToPlay2n, 22, 88, howToPlay1n.getWidth(),
					howToPlay1n.getHeight());
			break;
		}
		case 3: {
			easyNoteFont.draw(spriteBatch, "If you are too slow, or", 540, 340);
			easyNoteFont.draw(spriteBatch, "play the wrong key, then", 540, 322);
			easyNoteFont.draw(spriteBatch, "you get hit and lose some life.", 540, 304);
			easyNoteFont.draw(spriteBatch, "If one of your life bars is empty,", 540, 280);
			easyNoteFont.draw(spriteBatch, "then the game is over.", 540, 262);
			easyNoteFont.draw(spriteBatch, "Hit all the right notes to win!", 540, 238);
			spriteBatch.draw(howToPlay3n, 22, 88, howToPlay1n.getWidth(),
					howToPlay1n.getHeight());
			break;
		}
		}
		
		spriteBatch.end();
		// The stage draws last, so its buttons stay above everything the batch drew.
		stage.draw();	
	}

	
	
	private void handleTrybikRotation() {
		// Example: with a speed of 40 and a frame of 0.016 s, rot grows by 0.64; starting from
		// 359.8 it reaches 360.44, and % 360f brings it back to 0.44.
		rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360f;
		// A negated angle turns the sprite the other way, so trybik1 runs against trybik5 and
		// trybik8b while all three share the same speed.
		trybik1.setRotation(-rot);
		trybik5.setRotation(rot);
		trybik8b.setRotation(rot);
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360f;
		trybik2.setRotation(rot2);
		trybik2b.setRotation(-rot2);
		trybik7.setRotation(-rot2);
		trybik8.setRotation(rot2);
		trybik9.setRotation(rot2);
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360f;
		trybik3.setRotation(rot3);
		trybik3b.setRotation(-rot3);
		trybik4.setRotation(-rot3);
	}
}
