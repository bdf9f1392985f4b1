/*
 * Builds the song selection screen: nine song buttons and a back button on a scene2d stage, drawn
 * over a background and rotating trybik sprites, plus a difficulty popup on a second stage. The
 * constructor runs init, which takes preloaded assets from the game's asset manager, places the
 * sprites and creates the fonts, camera, batch and both stages. Clicking a song button stores its
 * song in game.song, sets showPopup and gives input to the popup stage. Choosing a difficulty sets
 * game.difficulty and switches to PrePlayScreen, while clicking outside the buttons, or Back on
 * Android, returns input to the main stage and clears showPopup.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Application.ApplicationType;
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
import net.eltanix.entities.songs.Canon;
import net.eltanix.entities.songs.Elise;
import net.eltanix.entities.songs.JingleBells;
import net.eltanix.entities.songs.Johnny;
import net.eltanix.entities.songs.Moonlight;
import net.eltanix.entities.songs.Nachtmusik;
import net.eltanix.entities.songs.Ode;
import net.eltanix.entities.songs.Symphony;
import net.eltanix.entities.songs.Syne;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.ui.DifficultyButton;
import net.eltanix.ui.NewSongButton;
import net.eltanix.utils.SavePrefsHelper;

/**
 * The screen creates and disposes its own batch, fonts and two stages; textures, atlases, the skin
 * and the sound are only looked up from the asset manager.
 */
public class ChooseSongScreen extends AbstractScreen {

	private Texture background;

	private OrthographicCamera camera;

	private NewSongButton jingleBellsSongButton, syneSongButton,
			canonSongButton, johnnySongButton, nachtMusicSongButton,
			moonlightSongButton, eliseSongButton, odeSongButton,
			symphonySongButton;

	private Button backBtn;

	private TextureAtlas lights, newSongButtonPack, trybikiButtonyAtlas;

	/**
	 * Rotation speeds in degrees per second, each a whole number from 35 to 50 inclusive, drawn
	 * again for every new instance of the screen.
	 */
	float rotationSpeed1, rotationSpeed2, rotationSpeed3;

	private Sound settingsSwitch;

	private SpriteBatch spriteBatch;

	/**
	 * stage holds the song buttons and the back button, popupStage holds the difficulty buttons;
	 * only the one set as input processor receives clicks and keys.
	 */
	private Stage stage, popupStage;
	private Skin defaultSkin;

	private Texture popuptest;

	private Sprite trybik1, trybik5, trybik4, trybik2, trybik2b, trybik9,
			trybik7, trybik7b, trybik8, trybik8b, trybik8c, trybik8d;

	/**
	 * Changed together with the input processor, so the stage being drawn is the stage taking
	 * input.
	 */
	private boolean showPopup = false;

	private BitmapFont font, font2, r2Font;

	/**
	 * Order matters: the camera must exist before the stages are built around it, and the atlases,
	 * fonts and sound must be fetched before the buttons and listeners that use them are created.
	 */
	private void init() {

		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);

		trybikiButtonyAtlas = game.assets.manager.get(
				"menu/trybiki_buttony.pack", TextureAtlas.class);

		settingsSwitch = game.assets.manager.get("settings/switch.ogg",
				Sound.class);

		lights = game.assets.manager.get("playscreen/lights.pack",
				TextureAtlas.class);
		newSongButtonPack = game.assets.manager.get(
				"choosesong/newsongbutton.pack", TextureAtlas.class);
		background = game.assets.manager.get("choosesong/background.png",
				Texture.class);

		trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		// The filter is set on the whole page texture that holds the region, so it also affects
		// other regions on that page.
		trybik1.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik1.setSize(177, 177);
		trybik1.setPosition(685, 378);

		trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik5.setSize(94, 94);
		trybik5.setPosition(730, 424);

		trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik4.setSize(112, 112);
		trybik4.setPosition(135, 422);

		trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik2.setSize(55, 55);
		trybik2.setPosition(164, 451);

		trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2b.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik2b.setSize(55, 55);
		trybik2b.setPosition(755, 335);

		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik9.setSize(76, 76);
		// The rotation pivot moves to the centre of the new 76 by 76 size, 38,38; a Sprite that
		// skips setOrigin keeps the pivot worked out from the region's own size when it was built.
		trybik9.setOrigin(trybik9.getWidth() / 2, trybik9.getHeight() / 2);
		trybik9.setPosition(-30, 342);

		trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik7.setSize(56, 56);
		trybik7.setOrigin(trybik7.getWidth() / 2, trybik7.getHeight() / 2);
		trybik7.setPosition(50, 355);

		trybik7b = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7b.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik7b.setSize(56, 56);
		// trybik7 has the same 56 by 56 size, so the pivot comes out at 28,28 either way.
		trybik7b.setOrigin(trybik7.getWidth() / 2, trybik7.getHeight() / 2);
		trybik7b.setPosition(656, 373);

		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik8.setSize(37, 37);
		trybik8.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8.setPosition(717, 350);

		trybik8b = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8b.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik8b.setSize(37, 37);
		// The pivot is 37 / 2 = 18.5 on each axis, the same as taking it from trybik8b itself.
		trybik8b.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8b.setPosition(607, 416);

		trybik8c = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8c.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik8c.setSize(37, 37);
		trybik8c.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8c.setPosition(250, 446);

		trybik8d = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8d.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		trybik8d.setSize(37, 37);
		trybik8d.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8d.setPosition(104, 376);

		// Two separate fonts are loaded from the same file so each can keep its own scale, 0.8
		// here and 0.6 for font2; both are handed to every song button.
		font = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.setColor(Color.BLACK);
		font.getData().setScale(0.8f);

		font2 = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		font2.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font2.setColor(Color.BLACK);
		font2.getData().setScale(0.6f);

		camera = new OrthographicCamera();
		// The y axis points up with the origin at the bottom left, and every position used in this
		// class is in these virtual units.
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();

		backBtn = GameButtonFactory.createGameBackButton(backBtn, game);

		spriteBatch = new SpriteBatch();

		// These steps run in this order: the popup texture is loaded first, createScene2dMenu
		// makes the main stage the input processor, and the popup stage is created afterwards
		// without taking input.
		loadTexturesAndAddFilter();
		createScene2dMenu();
		createPopupStage();

	}

	private void createPopupStage() {
		// The viewport follows the "screen.stretch" preference: StretchViewport fills the window
		// and may distort it, FitViewport keeps the aspect ratio. Both use the shared camera.
		boolean isAndroid = Gdx.app.getType() == ApplicationType.Android;

		if (isAndroid) {
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				popupStage = new Stage(new StretchViewport(
						EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						// Back closes the popup instead of leaving the screen; the key is still
						// passed on to super.keyDown.
						if (keyCode == Keys.BACK) {
							Gdx.input.setInputProcessor(stage);
							showPopup = false;
						}
						return super.keyDown(keyCode);
					}
				};
			} else {

				popupStage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK) {
							Gdx.input.setInputProcessor(stage);
							showPopup = false;
						}
						return super.keyDown(keyCode);
					}
				};
			}
		} else {
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				popupStage = new Stage(new StretchViewport(
						EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
			} else {
				popupStage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			}
		}

		// Shared by all four difficulty buttons at its unscaled size.
		r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
		r2Font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		r2Font.setColor(Color.BLACK);

		// With an empty label at 0,0 this button closes the popup. It is added first, and scene2d
		// hit testing checks the most recently added children first, so clicks on the three real
		// buttons reach them before this one.
		final DifficultyButton dbOutside = new DifficultyButton(lights,
				"level-easy", 0, 0, r2Font, "");
		final DifficultyButton dbEasy = new DifficultyButton(lights,
				"level-easy", 240, 275, r2Font, "e a s y");
		final DifficultyButton dbMedium = new DifficultyButton(lights,
				"level-medium", 240, 192, r2Font, "m e d i u m");
		final DifficultyButton dbHard = new DifficultyButton(lights,
				"level-hard", 240, 105, r2Font, "h a r d");

		dbOutside.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.input.setInputProcessor(stage);
				showPopup = false;
			}

		});

		dbEasy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				// Difficulty codes run backwards: easy is 2, medium 1, hard 0.
				game.difficulty = 2;
				// game.song was already set when the popup opened, so both choices are stored on
				// game before the next screen is built.
				game.setScreen(new PrePlayScreen(game));
			}
		});

		dbMedium.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				game.difficulty = 1;
				game.setScreen(new PrePlayScreen(game));
			}
		});

		dbHard.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				game.difficulty = 0;
				game.setScreen(new PrePlayScreen(game));
			}
		});

		popupStage.addActor(dbOutside);
		popupStage.addActor(dbEasy);
		popupStage.addActor(dbMedium);
		popupStage.addActor(dbHard);

	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {

		// czyszczenie ekranu
		clearScreen();

		// ustawianie macierzy rzutowania na kamerze 2d(ustawia korekcje dla
		// viewportow
		camera.update();
		// The batch shares the camera with both stages, so sprites and actors use the same
		// EltaNixGame.WIDTH by HEIGHT coordinates.
		spriteBatch.setProjectionMatrix(camera.combined);

		// The update comes first, so this frame's rotation is drawn.
		updateChooseSongScreen(delta);
		renderChooseSongScreen();

	}

	/**
	 * Drawing order sets the layering: background, then the trybik sprites, then the song buttons
	 * through this batch, then the popup image, and last one of the stages on top.
	 */
	private void renderChooseSongScreen() {
		spriteBatch.begin();

		spriteBatch.draw(background, 0, 0);

		trybik5.draw(spriteBatch);
		trybik1.draw(spriteBatch);
		trybik4.draw(spriteBatch);
		trybik2.draw(spriteBatch);

		trybik2b.draw(spriteBatch);
		trybik9.draw(spriteBatch);

		trybik7.draw(spriteBatch);
		trybik7b.draw(spriteBatch);

		trybik8.draw(spriteBatch);
		trybik8b.draw(spriteBatch);
		trybik8c.draw(spriteBatch);
		trybik8d.draw(spriteBatch);

		jingleBellsSongButton.draw(spriteBatch);
		syneSongButton.draw(spriteBatch);
		johnnySongButton.draw(spriteBatch);
		canonSongButton.draw(spriteBatch);
		nachtMusicSongButton.draw(spriteBatch);
		moonlightSongButton.draw(spriteBatch);
		odeSongButton.draw(spriteBatch);
		eliseSongButton.draw(spriteBatch);
		symphonySongButton.draw(spriteBatch);

		// Drawn inside the same batch, after the buttons, so the popup image covers everything
		// drawn before it.
		if (showPopup)
			spriteBatch.draw(popuptest, 0, 0);

		spriteBatch.end();

		// Only one stage is drawn, so while the popup is open the back button on the main stage is
		// not drawn by stage.draw.
		if (!showPopup)
			stage.draw();
		else
			popupStage.draw();
	}

	private void updateChooseSongScreen(float delta) {

		handleTrybikiRotation();
		// Only the main stage is acted; the popup stage is drawn but never receives act calls
		// here.
		stage.act(delta);
	}

	/**
	 * Angles in degrees, wrapped at 360 so they stay small. Example: rot 350, a 0.5 s frame and
	 * speed 40 give (350 + 20) % 360 = 10.
	 */
	private float rot, rot2, rot3;

	/**
	 * Three angles drive twelve sprites; a sprite given the negated angle turns at the same speed
	 * in the opposite direction.
	 */
	private void handleTrybikiRotation() {
		rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360;

		trybik1.setRotation(rot);
		trybik5.setRotation(-rot);
		trybik4.setRotation(rot2);
		trybik2.setRotation(-rot2);
		trybik2b.setRotation(rot3);
		trybik9.setRotation(-rot3);
		trybik7.setRotation(rot3);

		trybik7b.setRotation(rot);
		trybik8.setRotation(-rot);
		trybik8b.setRotation(rot2);
		trybik8c.setRotation(rot3);
		trybik8d.setRotation(-rot);
	}

	private void createScene2dMenu() {
		createStage();
		// The main stage takes input as soon as it exists; the song button and popup listeners
		// then swap between the two stages.
		Gdx.input.setInputProcessor(stage);

		createButtons();
		addListenersToButtons();

		stage.addActor(backBtn);

	}

	/**
	 * addListenerToNewSongButton also adds each button to the stage, so each button has to pass
	 * through it exactly once, or it would end up with a second listener.
	 */
	private void addListenersToButtons() {
		addListenerToNewSongButton(jingleBellsSongButton);
		addListenerToNewSongButton(syneSongButton);
		addListenerToNewSongButton(canonSongButton);
		addListenerToNewSongButton(nachtMusicSongButton);
		addListenerToNewSongButton(johnnySongButton);
		addListenerToNewSongButton(moonlightSongButton);
		addListenerToNewSongButton(odeSongButton);
		addListenerToNewSongButton(eliseSongButton);
		addListenerToNewSongButton(symphonySongButton);

	}

	private void addListenerToNewSongButton(final NewSongButton nsb) {
		stage.addActor(nsb);
		nsb.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// nsb.song is the song object built for this button in createButtons.
				settingsSwitch.play();
				game.song = nsb.song;
				// The flag and the input processor change together; the popup listeners undo both
				// together.
				showPopup = true;
				Gdx.input.setInputProcessor(popupStage);

			}
		});

	}

	/**
	 * The buttons form a three by three grid with columns at x 20, 276 and 524 and rows at y 202,
	 * 112 and 17; each button gets its own song object and table region.
	 */
	private void createButtons() {

		jingleBellsSongButton = new NewSongButton(game, new JingleBells(game),
				newSongButtonPack, font, font2, "table1", 20, 202);

		syneSongButton = new NewSongButton(game, new Syne(game),
				newSongButtonPack, font, font2, "table4", 20, 112);

		canonSongButton = new NewSongButton(game, new Canon(game),
				newSongButtonPack, font, font2, "table2", 276, 202);

		moonlightSongButton = new NewSongButton(game, new Moonlight(game),
				newSongButtonPack, font, font2, "table5", 276, 112);

		johnnySongButton = new NewSongButton(game, new Johnny(game),
				newSongButtonPack, font, font2, "table3", 524, 202);

		nachtMusicSongButton = new NewSongButton(game, new Nachtmusik(game),
				newSongButtonPack, font, font2, "table6", 524, 112);

		odeSongButton = new NewSongButton(game, new Ode(game),
				newSongButtonPack, font, font2, "table7", 20, 17);

		eliseSongButton = new NewSongButton(game, new Elise(game),
				newSongButtonPack, font, font2, "table8", 276, 17);

		symphonySongButton = new NewSongButton(game, new Symphony(game),
				newSongButtonPack, font, font2, "table9", 524, 17);

	}

	private void createStage() {
		boolean isAndroid = Gdx.app.getType() == ApplicationType.Android;

		// On Android, Back on the main stage leads to MenuScreen. Because keys go only to the
		// input processor, pressing Back while the popup is open only closes the popup.
		if (isAndroid) {
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK) {
							game.setScreen(new MenuScreen(game));
						}
						return super.keyDown(keyCode);
					}
				};
			} else {

				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK) {
							game.setScreen(new MenuScreen(game));
						}
						return super.keyDown(keyCode);
					}
				};
			}
		} else {
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			}
		}
	}

	private void loadTexturesAndAddFilter() {

		popuptest = game.assets.manager.get("choosesong/popuptest.png",
				Texture.class);
		popuptest.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		defaultSkin = game.assets.manager.get("skin/uiskin.json", Skin.class);
		// The filter is applied to every page texture of the skin's atlas.
		for (Texture t : defaultSkin.getAtlas().getTextures())
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	}

	/**
	 * Instantiates a new choose song screen.
	 */
	public ChooseSongScreen(EltaNixGame game) {
		super(game);
		// init reads game, so it runs after the superclass constructor.
		init();
	}

	@Override
	public void resize(int width, int height) {
		// Both stages share the camera, but each viewport keeps its own screen bounds, so the
		// popup stage is updated too.
		stage.getViewport().update(width, height, true);
		// Passing true recentres the shared camera on the virtual screen, so after both calls it
		// sits at half of WIDTH and HEIGHT.
		popupStage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		super.dispose();

		// The textures, the skin and the sound belong to the asset manager; only what this
		// screen made is disposed.
		popupStage.dispose();
		stage.dispose();

		spriteBatch.dispose();
		// These fonts were created with new BitmapFont in this screen rather than fetched from the
		// manager, so freeing their textures falls to this method.
		font.dispose();
		font2.dispose();
		r2Font.dispose();

	}

}
