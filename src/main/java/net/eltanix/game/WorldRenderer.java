/*
 * Draws one frame of the play screen on each render call, reading all game state from the
 * WorldController passed in and the camera it shares. Construction fetches textures and atlases
 * from the controller's asset manager, builds two bitmap fonts and the key-label regions, and
 * picks the difficulty lamp, so the manager must already hold those files. Each frame runs two
 * sprite-batch passes around the controller's piano stage: the first draws the background,
 * fighters, status, notes, clef, counter and gears, and the second draws key labels and the hint
 * marker over the piano. Dead notes are removed from the controller's list here once their
 * animation ends.
 */
package net.eltanix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.DeadNote;
import net.eltanix.entities.Note;

public class WorldRenderer implements Disposable {

	/**
	 * Sprites turned in opposite directions each frame by handleTrybikRotation, each spinning
	 * about its own centre.
	 */
	private Sprite trybik8;
	private Sprite trybik9;
	public BitmapFont easyNoteFont; 
	private SpriteBatch spriteBatch;
	public BitmapFont reviFont;
	private WorldController wc;
	private OrthographicCamera camera;
	private Texture bg;
	private Texture trebleClef; 
	private TextureAtlas.AtlasRegion difficultyLamp;
	private TextureAtlas fontAtlas;
	private TextureAtlas trybikiButtonyAtlas;
	/**
	 * Shared angle in degrees for both sprites, kept in [0, 360) by handleTrybikRotation.
	 */
	private float rot;
	
	/**
	 * Label regions drawn over the piano keys when difficulty is above 0; each is looked up by
	 * name in the keynotes atlas, and findRegion gives null for a name the atlas lacks.
	 */
	private TextureAtlas.AtlasRegion a_easyFont;
	private TextureAtlas.AtlasRegion ais_easyFont;
	private TextureAtlas.AtlasRegion b_easyFont;
	private TextureAtlas.AtlasRegion c_easyFont;
	private TextureAtlas.AtlasRegion cis_easyFont;
	private TextureAtlas.AtlasRegion d_easyFont;
	private TextureAtlas.AtlasRegion dis_easyFont;
	private TextureAtlas.AtlasRegion e_easyFont;
	private TextureAtlas.AtlasRegion f_easyFont;
	private TextureAtlas.AtlasRegion fis_easyFont;
	private TextureAtlas.AtlasRegion g_easyFont;
	private TextureAtlas.AtlasRegion gis_easyFont;
	
	/**
	 * All loading happens here through init, so wc must already expose its game, asset manager and
	 * lights atlas.
	 */
	public WorldRenderer(WorldController wc, OrthographicCamera camera) {
		this.wc = wc;
		this.camera = camera;
		init();
	}

	private void init() {
		spriteBatch = new SpriteBatch();
		initEasyFonts();
		loadAssetsAndAddFilters();
	}

	private void initEasyFonts() {
		fontAtlas = wc.game.assets.manager.get("playscreen/piano/keynotes.pack", TextureAtlas.class);
		c_easyFont   = fontAtlas.findRegion("c");
		cis_easyFont = fontAtlas.findRegion("cis");
		d_easyFont   = fontAtlas.findRegion("d");
		dis_easyFont = fontAtlas.findRegion("dis");
		e_easyFont   = fontAtlas.findRegion("e");
		f_easyFont   = fontAtlas.findRegion("f");
		fis_easyFont = fontAtlas.findRegion("fis");
		g_easyFont   = fontAtlas.findRegion("g");
		gis_easyFont = fontAtlas.findRegion("gis");
		a_easyFont   = fontAtlas.findRegion("a");
		ais_easyFont = fontAtlas.findRegion("ais");
		b_easyFont   = fontAtlas.findRegion("b");
		// Half-scale font for the note names written beside each note when difficulty is above 0.
		easyNoteFont = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		easyNoteFont.getData().setScale(0.5f);
		easyNoteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		easyNoteFont.setColor(Color.WHITE);
		// Font for the count of remaining notes, tinted a dark brown.
		reviFont = new BitmapFont(Gdx.files.internal("playscreen/revi.fnt"));
		reviFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		reviFont.setColor(new Color(0.3137f, 0.2392f, 0.0627f, 1));
	}

	private void loadAssetsAndAddFilters() {
		bg = wc.game.assets.manager.get("playscreen/bg.png", Texture.class);
		bg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trebleClef = wc.game.assets.manager.get("playscreen/treble-clef.png", Texture.class);
		trebleClef.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybikiButtonyAtlas = wc.game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class); 
		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik9.setSize(76, 76);
		// Centring the origin makes setRotation spin the sprite in place: a 76 by 76 sprite at
		// (230, 403) turns about (268, 441).
		trybik9.setOrigin(trybik9.getWidth()/2, trybik9.getHeight()/2);
		trybik9.setPosition(230,403);
		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybik8.setSize(37, 37);
		trybik8.setOrigin(trybik8.getWidth()/2, trybik8.getHeight()/2);
		// This centre falls at (268.5, 440.5), half a pixel from the larger sprite's, so the two
		// turn about nearly the same point.
		trybik8.setPosition(250,422);
		// Lower numbers pick the harder lamp: 0 is hard and 2 is easy, matching render, which
		// shows more help at higher values.
		switch (wc.game.difficulty) {
		case 0:
			difficultyLamp = wc.lights.findRegion("level-hard");
			break;
		case 1:
			difficultyLamp = wc.lights.findRegion("level-medium");
			break;
		case 2:
			difficultyLamp = wc.lights.findRegion("level-easy");
			break;
		default:
			break;
		}
	}

	public void render() {
		// One frame time feeds every animation advanced below, so they all move by the same step.
		float delta = Gdx.graphics.getDeltaTime();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		// Draw order sets layering, since later draws land on top: the clef and counter cover
		// notes, and the end status covers the scene beneath it.
		spriteBatch.begin();
		spriteBatch.draw(bg, 0, 0);
		drawAllStickmanAndLifeBars(delta);
		wc.statusDisplayer.renderInGameStatus(spriteBatch);
		drawMusicNotes(delta);
		drawDeadNotes(delta);
		spriteBatch.draw(trebleClef, 10, 250);
		reviFont.draw(spriteBatch, ""+wc.notesLeft, 176, 461);
		wc.statusDisplayer.renderEndStatus(spriteBatch);
		handleTrybikRotation();
		trybik9.draw(spriteBatch);
		trybik8.draw(spriteBatch);
		spriteBatch.draw(difficultyLamp, 680, 418);
		// The batch is ended before the stage draws because the stage renders through its own
		// batch; the second begin then puts labels and the marker above the keys.
		spriteBatch.end();
		wc.pianoStage.draw();
		spriteBatch.begin();
		if(wc.game.difficulty>0) drawPianoEasyFont();
		// Difficulty 2 shows the marker once the note is within EltaNixGame.EASY_CLICK_DISTANCE,
		// difficulty 1 only within 300 pixels, and difficulty 0 never.
		if (wc.game.difficulty == 2) 
			drawEasyIndicator(EltaNixGame.EASY_CLICK_DISTANCE);
		else if(wc.game.difficulty == 1) drawEasyIndicator(300);
		spriteBatch.end();
	}
	
	private void handleTrybikRotation() {
		// At 30 degrees per second a full turn takes 12 seconds; the modulo keeps rot from growing
		// without bound.
		rot+= Gdx.graphics.getDeltaTime()*30;
		rot %=360;
		trybik8.setRotation(rot);
		trybik9.setRotation(-rot);
	}

	// Marks the piano key of the first note on screen once it is closer than the given distance
	private void drawEasyIndicator(int indicatorDistance) {
		Note n;
		// Only the first entry of notesOnScreen is checked, and nothing is drawn when the list is
		// empty or that note is a rest.
		if(wc.notesOnScreen.size>0) {
			n = wc.notesOnScreen.get(0);
			int  yPlus = 167;
			int  xPlus = 34;
			int  xPlusBlack = 20;
			int yPlusBlack = 102;
			// For example, with indicatorDistance 300 a note at x 250 gets a marker, while one at
			// x 320 does not yet.
			if (n.getX() < indicatorDistance) {
				if(!n.isPause) {
					// Values 0 to 11 each map to one white or black key; white-key markers sit 34
					// right and 167 up from the key's position, black-key markers 20 and 102, and
					// any other value draws nothing.
					if(n.noteForPianoKey == 0) spriteBatch.draw(wc.indicator,wc.whiteA.getX()+xPlus,wc.whiteA.getY()+yPlus);
					else if(n.noteForPianoKey == 2) spriteBatch.draw(wc.indicator,wc.whiteB.getX()+xPlus,wc.whiteB.getY()+yPlus);
					else if(n.noteForPianoKey == 3) spriteBatch.draw(wc.indicator,wc.whiteC.getX()+xPlus,wc.whiteC.getY()+yPlus);
					else if(n.noteForPianoKey == 5) spriteBatch.draw(wc.indicator,wc.whiteD.getX()+xPlus,wc.whiteD.getY()+yPlus);
					else if(n.noteForPianoKey == 7) spriteBatch.draw(wc.indicator,wc.whiteE.getX()+xPlus,wc.whiteE.getY()+yPlus);
					else if(n.noteForPianoKey == 8) spriteBatch.draw(wc.indicator,wc.whiteF.getX()+xPlus,wc.whiteF.getY()+yPlus);
					else if(n.noteForPianoKey == 10) spriteBatch.draw(wc.indicator,wc.whiteG.getX()+xPlus,wc.whiteG.getY()+yPlus);
					else if(n.noteForPianoKey == 1) spriteBatch.draw(wc.indicator,wc.blackA.getX()+xPlusBlack,wc.blackA.getY()+yPlusBlack);
					else if(n.noteForPianoKey == 4) spriteBatch.draw(wc.indicator,wc.blackC.getX()+xPlusBlack,wc.blackC.getY()+yPlusBlack);
					else if(n.noteForPianoKey == 6)	spriteBatch.draw(wc.indicator,wc.blackD.getX()+xPlusBlack,wc.blackD.getY()+yPlusBlack);
					else if(n.noteForPianoKey == 9) spriteBatch.draw(wc.indicator,wc.blackF.getX()+xPlusBlack,wc.blackF.getY()+yPlusBlack);
					else if(n.noteForPianoKey == 11) spriteBatch.draw(wc.indicator,wc.blackG.getX()+xPlusBlack,wc.blackG.getY()+yPlusBlack);
				}
			}
		}
	}

	/**
	 * Fixed screen positions put the white-key letters at y 42 (44 for a) and the sharps higher at
	 * y 95, each at its region's own pixel size.
	 */
	private void drawPianoEasyFont() {
		spriteBatch.draw(c_easyFont, 77, 42,c_easyFont.getRegionWidth(),c_easyFont.getRegionHeight());
		spriteBatch.draw(d_easyFont, 179, 42,d_easyFont.getRegionWidth(),d_easyFont.getRegionHeight());
		spriteBatch.draw(e_easyFont, 285, 42,e_easyFont.getRegionWidth(),e_easyFont.getRegionHeight());
		spriteBatch.draw(f_easyFont, 395, 42,f_easyFont.getRegionWidth(),f_easyFont.getRegionHeight());
		spriteBatch.draw(g_easyFont, 495, 42,g_easyFont.getRegionWidth(),g_easyFont.getRegionHeight());
		spriteBatch.draw(a_easyFont, 600, 44,a_easyFont.getRegionWidth(),a_easyFont.getRegionHeight());
		spriteBatch.draw(b_easyFont, 705, 42,b_easyFont.getRegionWidth(),b_easyFont.getRegionHeight());
		spriteBatch.draw(cis_easyFont, 120, 95,cis_easyFont.getRegionWidth(),cis_easyFont.getRegionHeight());
		spriteBatch.draw(dis_easyFont, 231, 95,dis_easyFont.getRegionWidth(),dis_easyFont.getRegionHeight());
		spriteBatch.draw(fis_easyFont, 441, 95,fis_easyFont.getRegionWidth(),fis_easyFont.getRegionHeight());
		spriteBatch.draw(gis_easyFont, 548, 95,gis_easyFont.getRegionWidth(),gis_easyFont.getRegionHeight());
		spriteBatch.draw(ais_easyFont, 648, 95,ais_easyFont.getRegionWidth(),ais_easyFont.getRegionHeight());
	}

	private void drawDeadNotes(float delta) {
		for (DeadNote dn: wc.deadNoteList) drawDeadNote(dn, delta);			
	}

	private void drawDeadNote(DeadNote dn, float delta) {
		dn.handleAnimationRendering(delta);
		dn.draw(spriteBatch);
		// Once the death animation is finished at the note's current stateTime, the entry leaves
		// the controller's list, so this frame is the last one that draws it.
		if(dn.noteDieAnimation.isAnimationFinished(dn.stateTime)) {
			wc.deadNoteList.removeValue(dn, true);
		}
	}

	private void drawMusicNotes(float delta) {
		for (Note n: wc.notesOnScreen) drawMusicNote(delta, n);		
	}

	private void drawMusicNote(float delta, Note n) {
		// Rests draw nothing, and the name text goes 10 pixels right of and 4 below the note's
		// position.
		if(!n.isPause) {
			n.draw(spriteBatch);
			if(wc.game.difficulty>0) easyNoteFont.draw(spriteBatch, n.noteString, n.getX()+10, n.getY()-4);
			if(n.sharp) n.sharpSprite.draw(spriteBatch);
			if(n.dot) n.dotSprite.draw(spriteBatch);
		}
	}
	
	@Override
	public void dispose() {
		// The controller is disposed by its screen and the font atlas by the asset manager, so
		// this renderer frees only what it made.
		spriteBatch.dispose();		
		easyNoteFont.dispose();
		reviFont.dispose();
	}

	/**
	 * The big fighter is both advanced and drawn here, while the four stick men only have their
	 * animations advanced and their life bars drawn.
	 */
	public void drawAllStickmanAndLifeBars(float delta) {
		wc.game.bigFighter.handleAnimationRendering(delta);
		wc.game.bigFighter.draw(spriteBatch);
		wc.stickMan1.handleAnimationRendering(delta); wc.stickMan1.lifeBar.draw(spriteBatch);
		wc.stickMan2.handleAnimationRendering(delta); wc.stickMan2.lifeBar.draw(spriteBatch);
		wc.stickMan3.handleAnimationRendering(delta); wc.stickMan3.lifeBar.draw(spriteBatch);
		wc.stickMan4.handleAnimationRendering(delta); wc.stickMan4.lifeBar.draw(spriteBatch);
	}
	
}
