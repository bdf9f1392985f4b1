/*
 * Builds and runs the main menu: init takes sounds, an atlas of gears, valves and button images,
 * the background and the skin from the game's asset manager, lays out a field of gear and valve
 * sprites, and builds a scene2d stage whose buttons take all input. Each frame, render advances
 * the stage, turns the gears and any clicked valve, then draws the background, a looping character
 * animation, the button images, the sprites and two lines of text with one batch before the stage
 * draws on top. A press on Play, How To Play or Settings only plays a sound and sets a flag. The
 * chosen valve then turns 2 degrees per frame, and the screen changes when it reaches 90. The
 * batch and the stage share one camera, so resizing the stage's viewport also changes what the
 * batch draws.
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
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.MenuButtonFactory;
import net.eltanix.utils.SavePrefsHelper;

public class MenuScreen extends AbstractScreen {

	private Texture menuBG;
	/**
	 * Seconds of character animation played so far; render adds each frame's delta before picking
	 * the key frame.
	 */
	private float dudeStateTime;
	/**
	 * Turning speeds in degrees per second for rot, rot2 and rot3, picked once in init as whole
	 * numbers from 35 to 50.
	 */
	float rotationSpeed1, rotationSpeed2, rotationSpeed3;

	private Button buttonPlay, buttonHowToPlay, buttonSettings,
			buttonCreditsOnDude, buttonCreditsBottom;


	private TextureAtlas dudeAtlas, trybikiButtonyAtlas;
	private Animation<TextureRegion> dudeAnimation;
	private BitmapFont easyNoteFont, easyNoteFont2;
	private Sound valve1Sound, valve2Sound, valve3Sound, settingsSwitch;

	private TextureRegion playButtonRegion, howToPlayButtonRegion,
			settingsButtonRegion;

	private Sprite valve1, valve2, valve3;
	private Sprite trybik1, trybik1b, trybik2,trybik2b,trybik2c,trybik2d,trybik2e,trybik2f,trybik2g, trybik3,trybik3b, trybik4,trybik4b, trybik5,trybik5b,
	trybik5c, trybik5d,
	trybik7,trybik7b,trybik7c,trybik7d,trybik7e,trybik7f, trybik8, trybik9, trybik3c, trybik3d;

	private Stage stage;

	/**
	 * Only one of these flags is ever set. Each listener sets its flag only while all three are
	 * false, and nothing here clears them, so the first press decides the next screen.
	 */
	boolean valve1Clicked = false;
	boolean valve2Clicked = false;
	boolean valve3Clicked = false;

	/**
	 * Angles in degrees, kept in [0, 360) by modulo. Each gear takes one of them or its negative,
	 * which decides its speed and turning direction.
	 */
	private float rot,rot2,rot3;
	

	private Skin defaultSkin;

	private SpriteBatch spriteBatch;

	private OrthographicCamera camera;

	/**
	 * init reads game.assets, so it runs only after super(game) has returned.
	 */
	public MenuScreen(EltaNixGame game) {
		super(game);
		init();
	}

	private void init() {
		// AssetManager.get throws if an asset is not loaded yet, so these files must already be
		// loaded before this screen is built.
		valve1Sound = game.assets.manager.get("menu/valve1.ogg", Sound.class);
		valve2Sound = game.assets.manager.get("menu/valve2.ogg", Sound.class);
		valve3Sound = game.assets.manager.get("menu/valve3.ogg", Sound.class);
		settingsSwitch = game.assets.manager.get("settings/switch.ogg",
				Sound.class);

		easyNoteFont = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		// Both fonts come from the same file, scaled to 0.5 here and 0.4 below. The linear filter
		// smooths the glyphs at these reduced sizes.
		easyNoteFont.getData().setScale(0.5f);
		easyNoteFont.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);
		easyNoteFont.setColor(Color.GRAY);
		
		easyNoteFont2 = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		easyNoteFont2.getData().setScale(0.4f);
		easyNoteFont2.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);
		easyNoteFont2.setColor(Color.GRAY);
		

		// Music starts only when the "play.music" preference is on and nothing is already playing,
		// so returning to the menu does not restart a running track.
		if (SavePrefsHelper.getBooleanFromPrefs(game, "play.music")) {
			if (game.menuMusic == null || !game.menuMusic.isPlaying()) {
				game.menuMusic = game.assets.manager.get("nfmusic.ogg",
						Music.class);
				game.menuMusic.play();
			}
		}
		
		// MathUtils.random(int, int) includes both ends, so each speed is a whole number from 35
		// to 50.
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);
		dudeAtlas = game.assets.manager.get("menu/start.pack", TextureAtlas.class);
		trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack",TextureAtlas.class);
		playButtonRegion = trybikiButtonyAtlas.findRegion("button1");
		howToPlayButtonRegion = trybikiButtonyAtlas.findRegion("button2");
		settingsButtonRegion = trybikiButtonyAtlas.findRegion("button3");

		// Each valve gets its origin at its centre so that it spins in place once its button is
		// pressed.
		valve1 = new Sprite(trybikiButtonyAtlas.findRegion("valve1"));
		valve1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		valve1.setSize(81,81);
		valve1.setOrigin(valve1.getWidth()/2, valve1.getHeight()/2);
		valve1.setPosition(610, 263);
		
		valve2 = new Sprite(trybikiButtonyAtlas.findRegion("valve2"));
		valve2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		valve2.setSize(48,48);
		valve2.setOrigin(valve2.getWidth()/2, valve2.getHeight()/2);
		valve2.setPosition(630, 183);
		
		valve3 = new Sprite(trybikiButtonyAtlas.findRegion("valve3"));
		valve3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		valve3.setSize(76,76);
		valve3.setOrigin(valve3.getWidth()/2, valve3.getHeight()/2);
		valve3.setPosition(600, 65);
		
		// Gears that share an atlas region are still separate Sprites, because each one keeps its
		// own position, size and rotation.
		trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		trybik1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik1.setSize(177,177);
		trybik1.setPosition(-40,340);

		trybik1b = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		trybik1b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik1b.setSize(177,177);
		trybik1b.setPosition(740,70);
		
		trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2.setSize(55,55);
		trybik2.setPosition(30,390);
		
		trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2b.setSize(55,55);
		trybik2b.setPosition(0,292);
		
		trybik2c = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2c.setSize(55,55);
		trybik2c.setPosition(5,-5);
		
		trybik2d = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2d.setSize(55,55);
		trybik2d.setPosition(670,-20);
		
		trybik2e = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2e.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2e.setSize(55,55);
		trybik2e.setPosition(225,430);
		
		trybik2f = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2f.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2f.setSize(55,55);
		trybik2f.setPosition(760,245);
		
		trybik2g = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2g.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik2g.setSize(55,55);
		trybik2g.setPosition(335,-20);
		
		trybik3 = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3.setSize(144,158);
		trybik3.setOrigin(trybik3.getWidth()/2, trybik3.getHeight()/2);
		trybik3.setPosition(-80,132);
		
		trybik3c = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3c.setSize(144,158);
		trybik3c.setOrigin(trybik3c.getWidth()/2, trybik3c.getHeight()/2);
		trybik3c.setPosition(260,442);
		
		trybik3d = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3d.setSize(144,158);
		trybik3d.setOrigin(trybik3d.getWidth()/2, trybik3d.getHeight()/2);
		trybik3d.setPosition(190,-82);
		
		trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik4.setSize(112,112);
		trybik4.setPosition(110,432);
		
		trybik4b = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik4b.setSize(112,112);
		trybik4b.setPosition(730,402);
		
		trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5.setSize(94,94);
		trybik5.setPosition(50,262);
		
		trybik5b = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5b.setSize(94,94);
		trybik5b.setPosition(100,-20);
		
		trybik5c = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5c.setSize(94,94);
		trybik5c.setPosition(720,-10);
		
		trybik5d = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik5d.setSize(94,94);
		trybik5d.setPosition(580,-55);
		
		trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7.setSize(56,56);
		trybik7.setOrigin(trybik7.getWidth()/2, trybik7.getHeight()/2);
		trybik7.setPosition(60,212);
		
		trybik7b = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7b.setSize(56,56);
		trybik7b.setOrigin(trybik7b.getWidth()/2, trybik7b.getHeight()/2);
		trybik7b.setPosition(240,-25);
		
		trybik7c = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7c.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7c.setSize(56,56);
		trybik7c.setOrigin(trybik7c.getWidth()/2, trybik7c.getHeight()/2);
		trybik7c.setPosition(270,395);
		
		trybik7d = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7d.setSize(56,56);
		trybik7d.setOrigin(trybik7d.getWidth()/2, trybik7d.getHeight()/2);
		trybik7d.setPosition(760,435);
		
		trybik7e = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7e.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7e.setSize(56,56);
		trybik7e.setOrigin(trybik7e.getWidth()/2, trybik7e.getHeight()/2);
		trybik7e.setPosition(770,345);
		
		trybik7f = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7f.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik7f.setSize(56,56);
		trybik7f.setOrigin(trybik7f.getWidth()/2, trybik7f.getHeight()/2);
		trybik7f.setPosition(676,445);
		
		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik8.setSize(37,37);
		trybik8.setOrigin(trybik8.getWidth()/2, trybik8.getHeight()/2);
		trybik8.setPosition(747,20);
		
		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik9.setSize(76,76);
		trybik9.setOrigin(trybik9.getWidth()/2, trybik9.getHeight()/2);
		trybik9.setPosition(3,67);
		
		trybik3b = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3b.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik3b.setSize(144,158);
		trybik3b.setOrigin(trybik3b.getWidth()/2, trybik3b.getHeight()/2);
		trybik3b.setPosition(-40,-65);

		// The regions may share one or more textures; setting the filter on each region's texture
		// covers all of them.
		for (AtlasRegion region : dudeAtlas.getRegions()) {
			region.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
		}

		// Each frame shows for 1/11 s, so the animation runs at 11 frames per second. LOOP wraps
		// the ever-growing dudeStateTime: with 11 regions, a stateTime of 1.0 gives frame index
		// 11, which wraps back to frame 0.
		dudeAnimation = new Animation(1f / 11f, dudeAtlas.getRegions());
		dudeAnimation.setPlayMode(Animation.PlayMode.LOOP);

		// The camera must exist before createStage, which hands it to the stage's viewport. The
		// batch then uses the same camera's matrix.
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
		spriteBatch = new SpriteBatch();

		// The textures and skin load first because createButtons passes defaultSkin to the
		// factory.
		loadTexturesAndAddFilter();
		createScene2dMenu();

	}

	@Override
	public void render(float delta) {
		// The stage acts and the sprites turn before anything is drawn, so each frame shows the
		// state for this delta.
		clearScreen();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		updateMenuScreen(delta);
		renderMenuScreen(delta);
	}
	
	private void handleTrybikRotation(){
		// Worked example: rot 355, speed 45 and a 0.2 s frame give 355 + 9 = 364, and % 360 makes
		// it 4. The angle never grows without bound.
		rot = (rot + (rotationSpeed1 * Gdx.graphics.getDeltaTime())) % 360;
		trybik1.setRotation(-rot);
		trybik2.setRotation(rot);
		trybik9.setRotation(rot);
		
		rot2 = (rot2 + (rotationSpeed2 * Gdx.graphics.getDeltaTime())) % 360;
		trybik3.setRotation(-rot2);
		trybik2b.setRotation(-rot2);
		trybik4.setRotation(-rot2);

		rot3 = (rot3 + (rotationSpeed3 * Gdx.graphics.getDeltaTime())) % 360;
		trybik5.setRotation(rot3);
		trybik7.setRotation(-rot3);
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
	
	private void updateMenuScreen(float delta) {
		// stage.act runs the actors' actions for this frame before the valve flags are checked.
		stage.act(delta);
		
		// a clicked valve turns by 90 degrees before switching screens
		if (valve1Clicked){
			// The valve turns a fixed 2 degrees per frame, not per second, so the delay before the
			// switch depends on frame rate. It takes 45 frames to go 0, 2, ..., 90, which is 0.75
			// s at 60 fps. Sums of small whole numbers are exact in float, so the == 90 test is
			// reached.
			valve1.setRotation(valve1.getRotation()+2);
			if (valve1.getRotation() == 90){
			game.setScreen(new ChooseSongScreen(game));
			}
		}
		
		if (valve2Clicked){
			valve2.setRotation(valve2.getRotation()+2);
			if (valve2.getRotation() == 90){
			game.setScreen(new HowToPlayScreen(game));
			}
		}
		
		if (valve3Clicked){
			valve3.setRotation(valve3.getRotation()+2);
			if (valve3.getRotation() == 90){
			game.setScreen(new SettingsScreen(game));
			}
		}
		
		handleTrybikRotation();


	}

	private void renderMenuScreen(float delta) {
		spriteBatch.begin();

		spriteBatch.draw(menuBG, 0, 0, 801, 480);
		// The += runs before getKeyFrame, so each frame is chosen with this frame's delta already
		// added.
		spriteBatch.draw(dudeAnimation.getKeyFrame(dudeStateTime += delta), 100, 90);

		spriteBatch.draw(playButtonRegion, 350, 250);
		spriteBatch.draw(howToPlayButtonRegion, 350, 155);
		spriteBatch.draw(settingsButtonRegion, 350, 55);
		
		// Later draws cover earlier ones, so the valves, drawn last among the sprites, appear
		// above every gear.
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
		valve1.draw(spriteBatch);
		valve2.draw(spriteBatch);
		valve3.draw(spriteBatch);
		
		// The two lines of text sit at the bottom edge, with the smaller font 15 units below the
		// larger.
		easyNoteFont.draw(spriteBatch, "(c) Sample Studio", 460, 30);
		easyNoteFont2.draw(spriteBatch, "(example company)", 480, 15);
		
		spriteBatch.end();
		// The batch is ended before the stage draws with its own batch. The stage's buttons
		// therefore render over everything drawn above.
		stage.draw();
		
	}
	
	
	

	private void createScene2dMenu() {
		createStage();
		// Setting the stage as input processor here means each new MenuScreen takes over input as
		// soon as it is built. Keys and touches reach only the stage's actors.
		Gdx.input.setInputProcessor(stage);
		createButtons();
		addListenersToButtons();
	}

	private void addListenersToButtons() {

		buttonPlay.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// The guard ignores later presses once any valve is turning, so a second button
				// can neither start another valve nor replay a sound.
				if (!valve1Clicked && !valve2Clicked && !valve3Clicked){
					valve1Clicked = true;
				valve1Sound.play();
				}
				
				// Passing on ClickListener's own result keeps its press tracking, so the stage
				// still delivers the matching touch-up to this listener.
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		
		buttonHowToPlay.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if (!valve1Clicked && !valve2Clicked && !valve3Clicked){
					valve2Clicked = true;
				valve2Sound.play();
				}


				
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		
		buttonSettings.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!valve1Clicked && !valve2Clicked && !valve3Clicked){
					valve3Clicked = true;
				valve3Sound.play();
				}

				
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		
		buttonCreditsOnDude.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The two credits buttons have no guard and change screen at once, even while a
				// valve is still turning.
				settingsSwitch.play();
				game.setScreen(new CreditsScreen(game));
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		
		buttonCreditsBottom.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				settingsSwitch.play();
				game.setScreen(new CreditsScreen(game));
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		
	}

	private void createButtons() {

		// Each factory-made button is added to the stage; only actors on the stage receive input
		// and are drawn by stage.draw.
		buttonPlay = MenuButtonFactory.createPlayButton(defaultSkin);
		stage.addActor(buttonPlay);
		buttonHowToPlay = MenuButtonFactory.createHowToPlayButton(defaultSkin);
		stage.addActor(buttonHowToPlay);
		buttonSettings = MenuButtonFactory.createSettingsButton(defaultSkin);
		stage.addActor(buttonSettings);
		buttonCreditsOnDude = MenuButtonFactory.createCreditsOnDudeButton(defaultSkin);
		stage.addActor(buttonCreditsOnDude);
		buttonCreditsBottom = MenuButtonFactory.createCreditsOnBottomButton(defaultSkin);
		stage.addActor(buttonCreditsBottom);

	}

	private void createStage() {
		// Only the Android branch overrides keyDown. On every other platform the stage has no
		// back-key handling.
		switch (Gdx.app.getType()) {
		case Android:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {

				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) { // for the back button
					@Override
					public boolean keyDown(int keyCode) {
						// BACK exits the app. super.keyDown still runs so that the stage can pass
						// the key to any key listeners.
						if (keyCode == Keys.BACK) {
							Gdx.app.exit();
						}
						return super.keyDown(keyCode);
					}
				};

			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) { // for the back
															// button
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK) {
							Gdx.app.exit();
						}
						return super.keyDown(keyCode);
					}
				};
			}
			break;
		default:
			// The "screen.stretch" preference picks the viewport. StretchViewport fills the window
			// and may distort the image, while FitViewport keeps the aspect ratio and adds bars.
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			}
		}

	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the shared camera. render's camera.update then gives the batch
		// the same mapping as the stage on the next frame.
		stage.getViewport().update(width, height, true);
	}

	private void loadTexturesAndAddFilter() {

		// The background and the skin come from the asset manager, so they must be loaded before
		// this screen is built.
		menuBG = game.assets.manager.get("menu/menu_bg.png", Texture.class);
		menuBG.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		defaultSkin = game.assets.manager.get("skin/uiskin.json", Skin.class);

		// Every texture in the skin's atlas gets linear filtering, so the skin's graphics scale
		// smoothly under the stretch or fit viewport.
		for (Texture t : defaultSkin.getAtlas().getTextures()) {
			t.setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// The texture, the skin and the sound belong to the asset manager; only what this screen
		// made is disposed.
		spriteBatch.dispose();
		// Both fonts were built here from a file rather than taken from the asset manager, so this
		// screen releases them.
		easyNoteFont.dispose();
		easyNoteFont2.dispose();
		
		// The stage is disposed last, after the batch and fonts. Its buttons' skin stays with the
		// asset manager.
		stage.dispose();
	}

}
