/*
 * Runs one round of the piano game. init builds the piano stage, keys, back button, the four
 * fighters, sounds and light regions. Each update spawns the song's notes on a timer, moves them,
 * and lets the nearest note hit a fighter once it passes x 200; a key press can instead kill the
 * note through handleStickmanAttackAndNoteDying. actualNearestNote is the shared target that both
 * paths act on and then replace. The round is won when every note has been spawned and the screen
 * is empty, and lost when any fighter dies; either way the game returns to MenuScreen after a
 * delay.
 */
package net.eltanix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.BigFighter;
import net.eltanix.entities.DeadNote;
import net.eltanix.entities.Fighter;
import net.eltanix.entities.Note;
import net.eltanix.entities.piano.BlackKey;
import net.eltanix.entities.piano.PianoKey;
import net.eltanix.entities.piano.WhiteKey;
import net.eltanix.entities.songs.Song;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.game.factories.KeyConstructorHelperFactory;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.MenuScreen;
import net.eltanix.utils.KeySoundManager;
import net.eltanix.utils.SavePrefsHelper;
import net.eltanix.utils.StatusDisplayer;

public class WorldController implements Disposable {
	
	/**
	 * Base spawn period in milliseconds, divided by the note's timeValue and by 3. With timeValue
	 * 4 and no tempoModifier this gives 6000/4/3 = 500 ms. A dotted note adds half again: (1500 +
	 * 750)/3 = 750 ms.
	 */
	public long TIME_SPAWN_VARIABLE = 6000;
			
	public Array<DeadNote> deadNoteList;
	public DeadNote tempDeadNote;
	
	public Note newestNote;//najnowsza nuta
	/**
	 * Kept in spawn order, so index 0 is the oldest note and becomes the next target after the
	 * current one is removed.
	 */
	public Array<Note> notesOnScreen;
	/**
	 * The note that a hit or a key press acts on. It starts as a placeholder with position -666,
	 * which the first spawn replaces.
	 */
	public Note actualNearestNote;
    
	public TextureAtlas lights;
	public TextureAtlas.AtlasRegion helplight1;
	public TextureAtlas.AtlasRegion helplight2;
	public TextureAtlas.AtlasRegion helplight3;
	public TextureAtlas.AtlasRegion helplight4;
	public TextureAtlas.AtlasRegion helplight5;
	public TextureAtlas.AtlasRegion indicator;
	/**
	 * Holds a value from 0 to 4 that selects one of the five help lights.
	 */
	public int randomNumberForIndicator;
	public long lastSpawnTime;
	
	public TextureAtlas deadNoteAtlas;
	public Stage pianoStage;

	public WhiteKey whiteC;
	public WhiteKey whiteD;
	public WhiteKey whiteE;
	public WhiteKey whiteF;
	public WhiteKey whiteG;
	public WhiteKey whiteA;
	public WhiteKey whiteB;

	public BlackKey blackC;
	public BlackKey blackD;
	public BlackKey blackF;
	public BlackKey blackG;
	public BlackKey blackA;
	
	public Fighter stickMan1;
	public Fighter stickMan2;
	public Fighter stickMan3;
	public Fighter stickMan4;
	
	private Button backBtn;
	
	private Song song;
	public EltaNixGame game;
	public KeySoundManager ksm;
	/**
	 * winFlag and loseFlag make the sound, timer and save run once, even though the win and lose
	 * checks repeat every frame.
	 */
	private boolean loseFlag = false;
	private boolean winFlag = false;
	
	public Sound gameOverSound;
	public Sound winSound;
	public Sound plopSound;
	
	public StatusDisplayer statusDisplayer;
	
	/**
	 * Set to the note count minus pauses, and lowered once per note death, whether the player
	 * killed the note or it hit a fighter.
	 */
	public int notesLeft;
	
	/**
	 * Set to now plus 2 s in nanoseconds, but the switch tests now minus this value > 2 s. The
	 * menu therefore appears about 4 s after the win or loss.
	 */
	private long loseTime;
	private long winTime;
	
	private OrthographicCamera camera;

	/**
	 * game.song must already be set, because init reads it immediately.
	 */
	public WorldController(final EltaNixGame game, OrthographicCamera camera) {
		this.game=game;
		song = game.song;
		this.camera = camera;
		init();	
	}

	private void init() {
		// tempoModifier shifts the base spawn period, so a larger value spaces every note
		// further apart. It is added once per controller, so init must not run twice.
		TIME_SPAWN_VARIABLE += song.tempoModifier;
		if(game.menuMusic != null)
			game.menuMusic.stop();
		statusDisplayer = new StatusDisplayer(game);
		newestNote = song.noteList.get(0);
		notesLeft = song.noteList.size() - song.getPauseNumber();
		deadNoteList = new Array<DeadNote>();
		gameOverSound = game.assets.manager.get("playscreen/sound/gameover.ogg", Sound.class);
		winSound = game.assets.manager.get("playscreen/sound/win.ogg", Sound.class);
		plopSound = game.assets.manager.get("choosesong/plop.ogg", Sound.class);
		deadNoteAtlas = game.assets.manager.get("playscreen/note/note.pack", TextureAtlas.class);
		// The placeholder is not a pause, and the empty-screen check in handleStickManHitByNote
		// keeps it from hitting a fighter before the first real spawn.
		actualNearestNote = new Note("note4",-666,null,game,false,false,false);
		ksm = new KeySoundManager(game);
		createStage();
		createStickMen();
		backBtn = GameButtonFactory.createGameBackButtonInGamePlay(backBtn, game);
		pianoStage.addActor(backBtn);
		Gdx.input.setInputProcessor(pianoStage);
		notesOnScreen = new Array<Note>();
		lights = game.assets.manager.get("playscreen/lights.pack", TextureAtlas.class);

		// Linear filtering keeps the light textures smooth when the viewport scales them.
		for(Texture t : lights.getTextures())
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
		helplight1 = lights.findRegion("helplight1");
		helplight2 = lights.findRegion("helplight2");
		helplight3 = lights.findRegion("helplight3");
		helplight4 = lights.findRegion("helplight4");
		helplight5= lights.findRegion("helplight5");
		
		indicator = helplight1;
		
		// Must follow the findRegion calls, since it assigns one of the loaded regions.
		setEasyIndicatorBasedOnRandomNumber();
		
		plopSound.play();
	}

	/**
	 * While all fighters live, the steps run in order: win check, stage actions and input, spawn,
	 * movement, hit test. Once one dies, input is switched off and gameOver repeats each frame
	 * until the screen changes.
	 */
	public void update(float deltaTime){
		if(! isAStickManDead()){
			checkIfPlayerWon();
			pianoStage.act(deltaTime);	
			handleNoteSpawnLogic();
			updateNotes(deltaTime);
			handleStickManHitByNote();
			
		}else{
			Gdx.input.setInputProcessor(null);
			gameOver();
		}
	}
	private void checkIfPlayerWon(){
		// The song counts as finished when noteNumberToPlay has reached the list size and the last
		// note has left the screen.
		if(song.noteList.size() <= song.noteNumberToPlay && notesOnScreen.size <= 0 && ! isAStickManDead() ){
			statusDisplayer.showYouWin();
			if(!winFlag){
				winSound.play();
				winTime = TimeUtils.nanoTime() + 2000000000;
				winFlag = true;
				SavePrefsHelper.saveResultInPrefsLogic(game, song);	
			}
			if(TimeUtils.nanoTime() - winTime > 2000000000)
				this.game.setScreen(new MenuScreen(game));
		}
	}
	//zachodzi, gdy zginie chujek
	private void gameOver() {
		statusDisplayer.showGameOver();
		if(!loseFlag){
			gameOverSound.play();
			loseTime = TimeUtils.nanoTime() + 2000000000;
			loseFlag = true;
			// Also marks the shared big fighter on game as dead.
			game.bigFighter.isAlive = false;
		}
		if(TimeUtils.nanoTime() - loseTime > 2000000000)
			this.game.setScreen(new MenuScreen(game));
	}

	private void handleStickManHitByNote() {
		// A pause that becomes the target is dropped at once, so it never reaches a fighter; the
		// oldest remaining note takes its place.
		if(actualNearestNote.isPause){
			notesOnScreen.removeValue(actualNearestNote, true);	
			if(notesOnScreen.size > 0)
				actualNearestNote = notesOnScreen.get(0);		
		}
		// The fighters stand near x 128 to 150, so a note counts as a hit once its x drops below
		// 200.
		if(notesOnScreen.size > 0 && actualNearestNote.getX()<200 && !actualNearestNote.isPause){
			statusDisplayer.showGetHit();
			setEasyIndicatorBasedOnRandomNumber();		
			damageFighterAndDestroyNote();
		}
	}
	private void updateNotes(float deltaTime) {
		for(Note note : notesOnScreen)
			note.updateNotePosition(deltaTime);
				
	}
	/**
	 * The "screen.stretch" preference chooses StretchViewport, which fills the screen, or
	 * FitViewport, which keeps the WIDTH by HEIGHT aspect. On Android the BACK key is caught to
	 * return to song selection, and other keys go to the Stage.
	 */
	private void createStage() {
		switch(Gdx.app.getType()){
		case Android:
			if(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")){
				pianoStage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)){
					@Override
					public boolean keyDown(int keyCode) {
						if(keyCode == Keys.BACK){
							game.setScreen(new ChooseSongScreen(game));
							return true;
						}
						else return super.keyDown(keyCode);
					}
				};
			}
			else
				pianoStage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT,camera)){
				@Override
				public boolean keyDown(int keyCode) {
					if(keyCode == Keys.BACK){
						game.setScreen(new ChooseSongScreen(game));
						return true;
					}
					else return super.keyDown(keyCode);
				}
			};
			break;
		default:
			if(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
				pianoStage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
			else
				pianoStage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT,camera));
			break;
		}
		Gdx.input.setInputProcessor(pianoStage);
		// The stage must exist first, since each key is added to it.
		createPianoKeys();
	}
	private void handleNoteSpawnLogic() {
		long timePassed = TimeUtils.millis() - lastSpawnTime;
		// The wait is based on the previously spawned note's length, so a long note leaves a long
		// gap before the next one.
		if(newestNote.dot){
			if(timePassed > (TIME_SPAWN_VARIABLE /newestNote.timeValue+TIME_SPAWN_VARIABLE /(newestNote.timeValue * 2))/3)
				spawnMusicNote();			
		}else{
			// The first note spawns at once and its flag is cleared, so later notes follow the
			// timer.
			if(newestNote.isFirstNote){
				spawnMusicNote();
				newestNote.isFirstNote = false;
			}
			else{
				if(timePassed > TIME_SPAWN_VARIABLE /newestNote.timeValue/3)
					spawnMusicNote();
			}
		}	
	}
	private void spawnMusicNote(){
		// Spawns only while noteNumberToPlay is below the list size; after that the timer fires
		// without effect.
		if(song.noteList.size() > song.noteNumberToPlay){	
			newestNote = song.getNextNote();
			// A note spawned onto an empty screen replaces the placeholder or the note that left
			// last; later spawns keep the current target.
			if(actualNearestNote.noteForPosition == -666 || notesOnScreen.size == 0)
				actualNearestNote = newestNote;
			notesOnScreen.add(newestNote);
			lastSpawnTime = TimeUtils.millis();
		}
	}
	private void createPianoKeys() {
		TextureAtlas wKeys = game.assets.manager.get("playscreen/piano/keys_w.atlas", TextureAtlas.class);
		Skin buttonSkin = new Skin(wKeys);	
		// The factory fills this controller's key fields, so listeners can only be attached
		// afterwards. Black keys are added after white ones, so the stage draws them on top and
		// they receive touches first.
		KeyConstructorHelperFactory.constructWhiteKeys(this, buttonSkin);
		addListenerToPianoKeyAndAddToPianoStage(whiteC);
		addListenerToPianoKeyAndAddToPianoStage(whiteD);
		addListenerToPianoKeyAndAddToPianoStage(whiteE);
		addListenerToPianoKeyAndAddToPianoStage(whiteF);
		addListenerToPianoKeyAndAddToPianoStage(whiteG);
		addListenerToPianoKeyAndAddToPianoStage(whiteA);
		addListenerToPianoKeyAndAddToPianoStage(whiteB);
		KeyConstructorHelperFactory.constructBlackKeys(this, buttonSkin);
		addListenerToPianoKeyAndAddToPianoStage(blackC);
		addListenerToPianoKeyAndAddToPianoStage(blackD);
		addListenerToPianoKeyAndAddToPianoStage(blackF);
		addListenerToPianoKeyAndAddToPianoStage(blackG);
		addListenerToPianoKeyAndAddToPianoStage(blackA);
	}
	private void addListenerToPianoKeyAndAddToPianoStage(final PianoKey pianoKey){
		pianoKey.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {				
				pianoKey.handlePianoClick(ksm, WorldController.this);
				// Returning true claims the touch, so the stage sends the rest of that touch to
				// this key.
				return true;
			}
		});
		pianoStage.addActor(pianoKey);
	}
	private void createStickMen() {
		// The big fighter is stored on game. The four fighters stand at x 128, stacked 37 apart
		// from y 246 (246, 283, 320, 357), with life bars 66 to the left and 2 below.
		TextureAtlas atlas = game.assets.manager.get("playscreen/fighter/bigfighter.pack", TextureAtlas.class);
		game.bigFighter = new BigFighter(atlas,game);
		game.bigFighter.setBounds(150, 246, game.bigFighter.getWidth(), game.bigFighter.getHeight());
		
		stickMan1 = new Fighter(atlas,game);
		stickMan1.setBounds(128, 246, stickMan1.getWidth(), stickMan1.getHeight());
		stickMan1.setLifeBarBounds(stickMan1.getX()-66, stickMan1.getY()-2);
		stickMan2= new Fighter(atlas,game);
		stickMan2.setBounds(128, stickMan1.getY()+37, stickMan2.getWidth(), stickMan2.getHeight());
		stickMan2.setLifeBarBounds(stickMan2.getX()-66, stickMan2.getY()-2);
		stickMan3 = new Fighter(atlas,game);
		stickMan3.setBounds(128, stickMan2.getY()+37, stickMan3.getWidth(), stickMan3.getHeight());
		stickMan3.setLifeBarBounds(stickMan3.getX()-66, stickMan3.getY()-2);
		stickMan4 = new Fighter(atlas,game);
		stickMan4.setBounds(128, stickMan3.getY()+37, stickMan4.getWidth(), stickMan4.getHeight());
		stickMan4.setLifeBarBounds(stickMan4.getX()-66, stickMan4.getY()-2);
	}
	/**
	 * Losing any one of the four fighters ends the round.
	 */
	private boolean isAStickManDead(){
		if(!stickMan1.isAlive() || !stickMan2.isAlive() || !stickMan3.isAlive() || !stickMan4.isAlive())
			return true;
		else 
			return false;
	}
	@Override
	public void dispose() {
		pianoStage.dispose();
		ksm.dispose();
		for(Note n : notesOnScreen)
			n.dispose();
		stickMan1.dispose();
		stickMan2.dispose();
		stickMan3.dispose();
		stickMan4.dispose();
		statusDisplayer.dispose();
	}
	
	/**
	 * Order matters: the attack and death animations read actualNearestNote before
	 * removeNoteFromNotesOnScreen replaces it.
	 */
	public void handleStickmanAttackAndNoteDying(){
		Fighter.handleAttackAnimation(this);
		fireNoteDieAnimation();
		removeNoteFromNotesOnScreen();
	}
	private void removeNoteFromNotesOnScreen(){
		setEasyIndicatorBasedOnRandomNumber();
		
		notesOnScreen.removeValue(actualNearestNote, true);
		if(notesOnScreen.size > 0){
			// After a pause is removed, the second-oldest remaining note becomes the target;
			// otherwise the oldest does.
			if(actualNearestNote.isPause)
				actualNearestNote=notesOnScreen.get(1);
			else
				actualNearestNote=notesOnScreen.get(0);
		}
	}
	private void fireNoteDieAnimation() {
		Note.handleFireNoteDieAnimation(this);
		notesLeft--;
	}
	
	public void damageFighterAndDestroyNote(){
		// The fighter is hit and the note animated while actualNearestNote still points at the old
		// note; only then is the target advanced.
		handleFighterGetHit();
		fireNoteDieAnimation();
		notesOnScreen.removeValue(actualNearestNote, true);
		if(notesOnScreen.size > 0)
			actualNearestNote=notesOnScreen.get(0);
	}
	private void handleFighterGetHit() {
		// Positions below 8 go to stickMan1 (the lowest), 8 to 14 to stickMan2, 15 to 21 to
		// stickMan3, and above 21 to stickMan4. For example, position 10 hits stickMan2.
		if(actualNearestNote.noteForPosition < 8){
			stickMan1.getHit(actualNearestNote.noteForPosition);
		}else if(actualNearestNote.noteForPosition > 7 && actualNearestNote.noteForPosition < 15){
			stickMan2.getHit(actualNearestNote.noteForPosition);
		}else if(actualNearestNote.noteForPosition > 14 && actualNearestNote.noteForPosition < 22){
			stickMan3.getHit(actualNearestNote.noteForPosition);
		}else if(actualNearestNote.noteForPosition > 21){
			stickMan4.getHit(actualNearestNote.noteForPosition);
		}
	}
	public int getDifficulty(){
		return game.difficulty;
	}
	public void setEasyIndicatorBasedOnRandomNumber() {	
		// MathUtils.random(4) returns 0 to 4 inclusive, giving each of the five lights an equal
		// chance. This runs at start, on each hit and on each removal.
		randomNumberForIndicator = MathUtils.random(4);
		switch(randomNumberForIndicator){
		case 0:indicator = helplight1;
		break;
		case 1:indicator = helplight2;
		break;
		case 2:indicator = helplight3;
		break;
		case 3:indicator = helplight4;
		break;
		case 4:indicator = helplight5;
		break;
		}
		
	}
}
