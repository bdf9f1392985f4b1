package net.eltanix;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;

import net.eltanix.entities.BigFighter;
import net.eltanix.entities.songs.Song;
import net.eltanix.game.Assets;
import net.eltanix.screens.AssetsLoadingScreen;

/**
 * The game: holds what the screens share (assets, saved settings and results, the chosen song and
 * difficulty, the menu music) and starts on the loading screen.
 */
public class EltaNixGame extends Game {
	/** The virtual screen every camera and viewport uses. */
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
	/** On easy a key may be played as soon as the note is on screen. */
	public static final int EASY_CLICK_DISTANCE = WIDTH;

	public Assets assets;
	public Preferences gamePrefs;
	public Song song;
	/** 2 easy, 1 medium, 0 hard. */
	public int difficulty;
	public Music menuMusic;
	public BigFighter bigFighter;
	public boolean isPaused = false;

	@Override
	public void create() {
		assets = new Assets();
		gamePrefs = Gdx.app.getPreferences("net.eltanix");
		setScreen(new AssetsLoadingScreen(this));
	}

	/**
	 * Every screen is built anew when shown, so the screen left behind is disposed once the frame
	 * that left it has ended.
	 */
	@Override
	public void setScreen(Screen screen) {
		Screen left = getScreen();
		super.setScreen(screen);
		// Posted, so the dispose runs at the start of a later frame: a screen may call setScreen
		// from its own render or input handler and is not freed while that code is still running.
		if (left != null)
			Gdx.app.postRunnable(left::dispose);
	}

	@Override
	public void pause() {
		// Set before the screen's own pause runs, so the screen already reads true there.
		isPaused = true;
		super.pause();
	}

	@Override
	public void resume() {
		isPaused = false;
		super.resume();
	}

	@Override
	public void dispose() {
		// The screen first, then the shared assets its objects draw from.
		super.dispose();
		assets.dispose();
	}
}
