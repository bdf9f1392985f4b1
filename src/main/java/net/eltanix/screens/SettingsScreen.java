/*
 * Builds the settings screen: three toggle buttons persist the screen-stretch, fighter-sound and
 * music flags through SavePrefsHelper, with rotating gear sprites behind them. The constructor
 * runs init, which loads assets from the game's asset manager and then builds the stage, buttons
 * and on/off switches, so assets must come before anything that uses them. Every click writes its
 * flag, then reads it back to drive the matching on/off switch. Each frame, render advances three
 * shared rotation angles, draws the background, gears, labels and switches in one batch, and then
 * draws the stage above them.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.game.factories.MenuButtonFactory;
import net.eltanix.ui.OnOffSettingsSwitch;
import net.eltanix.utils.SavePrefsHelper;

/**
 * Screen state is created in init, which runs from the constructor and runs again when the
 * screen-stretch toggle is clicked, so each field is reassigned on that path.
 */
public class SettingsScreen extends AbstractScreen {

	/**
	 * Draws the background, gears, labels and on/off switches; the stage draws the buttons
	 * separately.
	 */
	private SpriteBatch spriteBatch;

	/**
	 * Receives input and draws the buttons; createStage picks a StretchViewport or a FitViewport
	 * from the saved "screen.stretch" flag.
	 */
	private Stage stage;
	/**
	 * Shared by the sprite batch and every stage viewport, so one world of EltaNixGame.WIDTH by
	 * HEIGHT maps both kinds of drawing.
	 */
	private OrthographicCamera camera;

	private Table toggleTable;
	private Table table;

	/**
	 * Each toggle's checked state is loaded from prefs in createButtons and saved back to prefs on
	 * click.
	 */
	private Button fighterSoundToggle;
	private Button musicToggle;
	private Button screenToggle;
	private Button backBtn;

	/**
	 * These switches draw the on/off state next to each label; they are placed at x 490 and at the
	 * same y values as the labels in renderMenuScreen.
	 */
	private OnOffSettingsSwitch screenOnOff;
	private OnOffSettingsSwitch musicOnOff;
	private OnOffSettingsSwitch fighterOnOff;

	/**
	 * Atlas that each OnOffSettingsSwitch draws its on and off images from.
	 */
	private TextureAtlas onOffAtlas;

	private Skin defaultSkin;

	/**
	 * Atlas with every gear region; each gear sprite below is cut from it.
	 */
	private TextureAtlas trybikiButtonyAtlas;
	private Texture menuBG;

	private Sprite trybik1;
	private Sprite trybik2;
	private Sprite trybik3;
	private Sprite trybik4;
	private Sprite trybik5;
	private Sprite trybik7;
	private Sprite trybik8;
	private Sprite trybik9;
	private Sprite trybik1b;
	private Sprite trybik2b;
	private Sprite trybik2d;
	private Sprite trybik2e;
	private Sprite trybik2c;
	private Sprite trybik3b;
	private Sprite trybik3c;
	private Sprite trybik4b;
	private Sprite trybik4c;
	private Sprite trybik5b;
	private Sprite trybik5c;
	private Sprite trybik5d;
	private Sprite trybik7b;
	private Sprite trybik7c;
	private Sprite trybik7d;
	private Sprite trybik7e;
	private Sprite trybik7f;
	private Sprite trybik7g;
	private Sprite trybik7h;
	private Sprite trybik8b;
	private Sprite trybik8c;
	private Sprite trybik9b;
	private Sprite trybik9c;
	private Sprite trybik8d;
	private Sprite trybik8e;
	private Sprite trybik9d;

	/**
	 * Rotation angles in degrees, kept in [0, 360) by handleTrybikiRotation; every gear shares one
	 * of these three, either as is or negated.
	 */
	private float rot;
	private float rot2;
	private float rot3;

	private Button backButton;

	/**
	 * Degrees per second for rot, rot2 and rot3, drawn again each time init runs.
	 */
	float rotationSpeed1;
	float rotationSpeed2;
	float rotationSpeed3;

	private BitmapFont r2Font;

	/**
	 * Click sound played by all three toggles.
	 */
	private Sound settingsSwitch;

	public SettingsScreen(final EltaNixGame game) {
		super(game);
		init();
	}

	/**
	 * Order matters: loadTexturesAndAddFilter must fill defaultSkin, onOffAtlas and settingsSwitch
	 * before the buttons and switches use them, and the font is made before the switches that take
	 * it.
	 */
	private void init() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();

		spriteBatch = new SpriteBatch();
		// MathUtils.random with int bounds returns an int from 35 to 50 inclusive, so each gear
		// group turns at a whole number of degrees per second in that range.
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);

		loadTexturesAndAddFilter();

		backBtn = GameButtonFactory.createGameBackButton(backBtn, game);
		createScene2dMenu();

		r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
		r2Font.getRegion()
				.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		r2Font.setColor(Color.BLACK);

		// Each switch starts from the saved flag, so its look matches the checked state that
		// createButtons gives the toggle with the same key.
		screenOnOff = new OnOffSettingsSwitch(r2Font, onOffAtlas, 490, 202);
		screenOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game,
				"screen.stretch"));

		fighterOnOff = new OnOffSettingsSwitch(r2Font, onOffAtlas, 490, 282);
		fighterOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game,
				"fighter.sounds"));

		musicOnOff = new OnOffSettingsSwitch(r2Font, onOffAtlas, 490, 362);
		musicOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game,
				"play.music"));

	}

	/**
	 * The stage must exist before it becomes the input processor, and the buttons must exist
	 * before listeners attach to them and before they are added as actors.
	 */
	private void createScene2dMenu() {
		createStage();
		Gdx.input.setInputProcessor(stage);

		table = new Table();
		table.setBounds(0, -150, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);

		toggleTable = new Table();
		toggleTable.setBounds(0, 55, EltaNixGame.WIDTH,
				EltaNixGame.HEIGHT);

		createButtons();
		addListenersToButtons();
		stage.addActor(backBtn);
		stage.addActor(musicToggle);
		stage.addActor(fighterSoundToggle);
		stage.addActor(screenToggle);
	}

	/**
	 * Each toggle begins checked or unchecked from its pref key, so the button, the switch and the
	 * saved value agree when the screen opens.
	 */
	private void createButtons() {
		backButton = GameButtonFactory.createGameBackButton(backBtn, game);
		musicToggle = MenuButtonFactory.createMusicToggleButton(defaultSkin);
		musicToggle.setChecked(SavePrefsHelper.getBooleanFromPrefs(game,
				"play.music"));

		fighterSoundToggle = MenuButtonFactory
				.createFighterSoundsToggleButton(defaultSkin);
		fighterSoundToggle.setChecked(SavePrefsHelper.getBooleanFromPrefs(game,
				"fighter.sounds"));

		screenToggle = MenuButtonFactory.createScreenToggleButton(defaultSkin);
		screenToggle.setChecked(SavePrefsHelper.getBooleanFromPrefs(game,
				"screen.stretch"));

	}

	/**
	 * Each toggle listener runs the same sequence: play the click, save isChecked under its key,
	 * then set the switch from the value read back from prefs.
	 */
	private void addListenersToButtons() {
		backButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));

			}

		});

		// A change in stretch mode needs a new viewport, so this listener builds a new Stage and
		// then calls init, which builds the camera, batch, assets, buttons and switches again.
		screenToggle.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				SavePrefsHelper.saveBooleanInPrefs(game,
						screenToggle.isChecked(), "screen.stretch");
				screenOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game,
						"screen.stretch"));

				if (SavePrefsHelper.getBooleanFromPrefs(game,
						"screen.stretch")) {
					stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
							EltaNixGame.HEIGHT, camera));
					// init calls createStage, which assigns stage again from the just-saved flag,
					// so the stage kept afterwards is the one made inside init.
					init();
				} else {
					stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
							EltaNixGame.HEIGHT, camera));
					init();
				}
			}
		});

		fighterSoundToggle.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				SavePrefsHelper.saveBooleanInPrefs(game,
						fighterSoundToggle.isChecked(),
						"fighter.sounds");
				fighterOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game,
						"fighter.sounds"));
			}
		});

		// The flag is saved before the click sound, but the switch is still updated from the value
		// read back after saving.
		musicToggle.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				SavePrefsHelper.saveBooleanInPrefs(game,
						musicToggle.isChecked(), "play.music");
				settingsSwitch.play();
				musicOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game,
						"play.music"));
				// Unchecking stops the menu music at once when a music object exists.
				if (!musicToggle.isChecked()) {
					if (game.menuMusic != null) {
						game.menuMusic.stop();

					}
				}

				// The music starts only when it is not already playing and the toggle is checked;
				// if no music object exists yet, it is taken from the asset manager, and it then
				// plays only if the toggle is checked.
				if (game.menuMusic != null && !game.menuMusic.isPlaying()
						&& musicToggle.isChecked())
					game.menuMusic.play();
				else if (game.menuMusic == null) {
					// This get requires "nfmusic.ogg" to be loaded already, because
					// AssetManager.get throws for assets it has not loaded.
					game.menuMusic = game.assets.manager.get(
							"nfmusic.ogg", Music.class);
					if (!game.menuMusic.isPlaying() && musicToggle.isChecked()) {
						game.menuMusic.play();
					}
				}

			}
		});
	}

	/**
	 * Only the viewport type and the Android back-key handling differ between branches; every
	 * stage uses the same camera and EltaNixGame.WIDTH by HEIGHT world size.
	 */
	private void createStage() {

		switch (Gdx.app.getType()) {
		case Android:
			// on Android the back key returns to the menu
			if (SavePrefsHelper.getBooleanFromPrefs(game,
					"screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {

					@Override
					public boolean keyDown(int keycode) {
						if (keycode == Keys.BACK)
							game.setScreen(new MenuScreen(game));
						// The key event is still passed on to the stage after the screen switch,
						// so actors see BACK as well.
						return super.keyDown(keycode);
					}

				};
			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {

					@Override
					public boolean keyDown(int keycode) {
						if (keycode == Keys.BACK)
							game.setScreen(new MenuScreen(game));
						return super.keyDown(keycode);
					}

				};

			}
			break;

		// On other platforms the stage has no key handling of its own; the back button does the
		// navigation.
		default:
			if (SavePrefsHelper.getBooleanFromPrefs(game,
					"screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));

			} else
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));

			break;
		}
	}

	/**
	 * All assets come from the asset manager, so they must be loaded before this screen is built;
	 * only filters and sprites are set up here.
	 */
	private void loadTexturesAndAddFilter() {
		settingsSwitch = game.assets.manager.get("settings/switch.ogg",
				Sound.class);
		menuBG = game.assets.manager.get("settings/bg.png", Texture.class);
		menuBG.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		defaultSkin = game.assets.manager.get("skin/uiskin.json", Skin.class);

		// The skin's atlas textures get linear filtering so scaled buttons look smooth instead of
		// pixelated.
		for (Texture t : defaultSkin.getAtlas().getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		trybikiButtonyAtlas = game.assets.manager.get(
				"menu/trybiki_buttony.pack", TextureAtlas.class);
		onOffAtlas = game.assets.manager.get("settings/onoff.pack",
				TextureAtlas.class);

		// Each gear sprite follows one pattern: cut a region, set linear filtering on its texture,
		// set the drawn size, optionally set the origin, and place it. Sprites cut from regions on
		// one atlas page share a texture, so the filter call is repeated on the same texture.
		trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		trybik1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik1.setSize(177, 177);
		trybik1.setPosition(140, 370);

		trybik1b = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		trybik1b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik1b.setSize(177, 177);
		trybik1b.setPosition(730, 0);

		trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik2.setSize(55, 55);
		trybik2.setPosition(315, 440);

		trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik5.setSize(94, 94);
		trybik5.setPosition(182, 414);

		trybik5b = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik5b.setSize(94, 94);
		// Negative or off-edge positions leave a gear partly off screen, so only part of it shows.
		trybik5b.setPosition(-35, 240);

		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik9.setSize(76, 76);
		// Setting the origin to half the drawn size makes the gear turn about its own center; for
		// 76 by 76 that is (38, 38).
		trybik9.setOrigin(trybik9.getWidth() / 2, trybik9.getHeight() / 2);
		trybik9.setPosition(-20, 330);

		trybik9b = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik9b.setSize(76, 76);
		trybik9b.setOrigin(trybik9b.getWidth() / 2, trybik9b.getHeight() / 2);
		trybik9b.setPosition(650, 340);

		trybik9c = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik9c.setSize(76, 76);
		trybik9c.setOrigin(trybik9c.getWidth() / 2, trybik9c.getHeight() / 2);
		trybik9c.setPosition(-50, 170);

		trybik3 = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik3.setSize(144, 158);
		trybik3.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
		trybik3.setPosition(700, 370);

		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik8.setSize(37, 37);
		trybik8.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
		trybik8.setPosition(123, 380);

		trybik8b = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik8b.setSize(37, 37);
		trybik8b.setOrigin(trybik8b.getWidth() / 2, trybik8b.getHeight() / 2);
		trybik8b.setPosition(50, 320);

		trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7.setSize(56, 56);
		trybik7.setOrigin(trybik7.getWidth() / 2, trybik7.getHeight() / 2);
		trybik7.setPosition(53, 352);

		trybik7b = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7b.setSize(56, 56);
		trybik7b.setOrigin(trybik7b.getWidth() / 2, trybik7b.getHeight() / 2);
		trybik7b.setPosition(103, 298);

		trybik7c = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7c.setSize(56, 56);
		trybik7c.setOrigin(trybik7c.getWidth() / 2, trybik7c.getHeight() / 2);
		trybik7c.setPosition(640, 428);

		trybik8c = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik8c.setSize(37, 37);
		trybik8c.setOrigin(trybik8c.getWidth() / 2, trybik8c.getHeight() / 2);
		trybik8c.setPosition(601, 455);

		trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik2b.setSize(55, 55);
		trybik2b.setPosition(767, 320);

		trybik2c = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik2c.setSize(55, 55);
		trybik2c.setPosition(716, 320);

		trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik4.setSize(112, 112);
		trybik4.setPosition(716, 209);

		trybik7d = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7d.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7d.setSize(56, 56);
		trybik7d.setOrigin(trybik7d.getWidth() / 2, trybik7d.getHeight() / 2);
		trybik7d.setPosition(744, 235);

		trybik7e = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7e.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7e.setSize(56, 56);
		trybik7e.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);
		trybik7e.setPosition(644, 145);

		trybik8d = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8d.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik8d.setSize(37, 37);
		trybik8d.setOrigin(trybik8d.getWidth() / 2, trybik8d.getHeight() / 2);
		trybik8d.setPosition(715, 125);

		trybik5c = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik5c.setSize(94, 94);
		trybik5c.setPosition(640, -30);

		trybik5d = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5d.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik5d.setSize(94, 94);
		trybik5d.setPosition(460, -10);

		trybik2d = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2d.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik2d.setSize(55, 55);
		trybik2d.setPosition(60, -13);

		trybik4b = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik4b.setSize(112, 112);
		trybik4b.setPosition(30, -40);

		trybik2e = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2e.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik2e.setSize(55, 55);
		trybik2e.setPosition(590, 0);

		trybik7f = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7f.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7f.setSize(56, 56);
		// The origin comes from trybik7e, which is also 56 by 56, so the result is the same (28,
		// 28) that this sprite's own size would give.
		trybik7f.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);
		trybik7f.setPosition(610, 50);

		trybik3b = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3b.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik3b.setSize(144, 158);
		// The origin uses trybik3's size of 144 by 158, giving (72, 79), the same as this sprite's
		// own center.
		trybik3b.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
		trybik3b.setPosition(435, -45);

		trybik4c = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik4c.setSize(112, 112);
		trybik4c.setPosition(330, -50);

		trybik3c = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3c.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik3c.setSize(144, 158);
		trybik3c.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
		trybik3c.setPosition(200, -120);

		trybik9d = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9d.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik9d.setSize(76, 76);
		// trybik9c has the same 76 by 76 size, so the pivot is (38, 38).
		trybik9d.setOrigin(trybik9c.getWidth() / 2, trybik9c.getHeight() / 2);
		trybik9d.setPosition(275, 30);

		trybik7g = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7g.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7g.setSize(56, 56);
		trybik7g.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);
		trybik7g.setPosition(1, 60);

		trybik7h = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7h.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik7h.setSize(56, 56);
		trybik7h.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);
		trybik7h.setPosition(170, 30);

		trybik8e = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8e.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		trybik8e.setSize(37, 37);
		// trybik8d is also 37 by 37, so the pivot is (18.5, 18.5).
		trybik8e.setOrigin(trybik8d.getWidth() / 2, trybik8d.getHeight() / 2);
		trybik8e.setPosition(145, 5);

	}

	/**
	 * The stage acts before the gears turn and before anything is drawn, so click handlers run
	 * inside act; a click that calls init replaces the batch and sprites before this frame draws
	 * them.
	 */
	@Override
	public void render(float delta) {

		clearScreen();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		stage.act(delta);

		handleTrybikiRotation();
		renderMenuScreen();

	}

	/**
	 * Each angle grows by frame time times its speed and wraps at 360. Example: with
	 * rotationSpeed1 = 40 and a 0.016 s frame, rot grows by 0.64 degrees, so 359.8 becomes 360.44
	 * and then 0.44. Gears with a negated angle turn the other way at the same rate.
	 */
	private void handleTrybikiRotation() {
		// The frame time comes from Gdx.graphics rather than the render delta parameter.
		rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360;

		trybik1.setRotation(rot);
		trybik5.setRotation(-rot2);
		trybik2.setRotation(rot3);
		trybik1b.setRotation(-rot);
		trybik5b.setRotation(rot);
		trybik9.setRotation(-rot);
		trybik9b.setRotation(-rot2);
		trybik9c.setRotation(rot2);
		trybik3.setRotation(rot3);
		trybik8.setRotation(rot2);
		trybik8b.setRotation(-rot2);
		trybik7.setRotation(rot);
		trybik7b.setRotation(-rot2);
		trybik7c.setRotation(-rot2);
		trybik8c.setRotation(-rot3);
		trybik2b.setRotation(-rot3);
		trybik2c.setRotation(rot3);
		trybik4.setRotation(rot);
		trybik7d.setRotation(-rot);
		trybik7e.setRotation(rot2);
		trybik8d.setRotation(-rot2);
		trybik5c.setRotation(-rot2);
		trybik5d.setRotation(rot2);
		trybik2d.setRotation(rot3);
		trybik4b.setRotation(-rot3);
		trybik2e.setRotation(rot3);
		trybik7f.setRotation(rot);
		trybik3b.setRotation(-rot);
		trybik4c.setRotation(rot2);
		trybik3c.setRotation(-rot2);
		trybik9d.setRotation(-rot3);
		trybik7g.setRotation(rot);
		trybik7h.setRotation(rot2);
		trybik8e.setRotation(-rot3);

	}

	/**
	 * Draw order sets layering: the background comes first, gears later in the list cover earlier
	 * ones, and labels and switches come last, so they sit on top of all gears.
	 */
	private void renderMenuScreen() {
		spriteBatch.begin();

		// The background is stretched to 801 by 480 world units, whatever size the texture is.
		spriteBatch.draw(menuBG, 0, 0, 801, 480);
		trybik1.draw(spriteBatch);
		trybik1b.draw(spriteBatch);
		trybik5.draw(spriteBatch);
		trybik2.draw(spriteBatch);
		trybik9.draw(spriteBatch);
		trybik9b.draw(spriteBatch);
		trybik9c.draw(spriteBatch);
		trybik5b.draw(spriteBatch);
		trybik3b.draw(spriteBatch);
		trybik3.draw(spriteBatch);
		trybik8.draw(spriteBatch);
		trybik8b.draw(spriteBatch);
		trybik7.draw(spriteBatch);
		trybik7b.draw(spriteBatch);
		trybik7c.draw(spriteBatch);
		trybik8c.draw(spriteBatch);
		trybik2b.draw(spriteBatch);
		trybik2c.draw(spriteBatch);
		trybik4.draw(spriteBatch);
		trybik7d.draw(spriteBatch);
		trybik7e.draw(spriteBatch);
		trybik8d.draw(spriteBatch);
		trybik5c.draw(spriteBatch);
		trybik5d.draw(spriteBatch);
		trybik2d.draw(spriteBatch);
		trybik4b.draw(spriteBatch);
		trybik2e.draw(spriteBatch);
		trybik7f.draw(spriteBatch);
		trybik4c.draw(spriteBatch);
		trybik3c.draw(spriteBatch);
		trybik9d.draw(spriteBatch);
		trybik7g.draw(spriteBatch);
		trybik7h.draw(spriteBatch);
		trybik8e.draw(spriteBatch);

		// Label y values match the switch y values set in init (362, 282 and 202), so each label
		// lines up with its switch.
		r2Font.draw(spriteBatch, "M u s i c", 300, 362);
		r2Font.draw(spriteBatch, "F i g h t e r   S o u n d s", 105, 282);
		r2Font.draw(spriteBatch, "S c r e e n   S t r e t c h", 95, 202);

		musicOnOff.draw(spriteBatch);
		fighterOnOff.draw(spriteBatch);
		screenOnOff.draw(spriteBatch);

		// Ending this batch flushes its sprites before the stage draws with its own batch, so the
		// buttons appear above everything drawn here.
		spriteBatch.end();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Only the stage viewport follows the window, with the camera centered; because the sprite
		// batch uses the same camera, the background and gears are scaled the same way as the
		// buttons.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// The textures, the skin and the sound belong to the asset manager; only what this screen
		// made is disposed.
		spriteBatch.dispose();
		r2Font.dispose();
		stage.dispose();
	}
}
