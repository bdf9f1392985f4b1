package net.eltanix.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;
import net.eltanix.utils.SavePrefsHelper;

/**
 * One of the four fighters guarding a range of the staff. Only its life bar is drawn; every hit
 * takes one step of life, and the fighter is dead once the bar is empty.
 */
public class Fighter extends AbstractGameObject {
	public static final int MAX_LIFE = 5;
	/** Kick sound name per pitch class, indexed by Note.A ... Note.G_S. */
	private static final String[] KICKS = { "a", "a_s", "b", "c", "c_s", "d", "d_s", "e", "f",
			"f_s", "g", "g_s" };

	public Sprite lifeBar;
	private final float lifeBarWidth;
	private int life = MAX_LIFE;
	private final EltaNixGame game;

	public Fighter(TextureAtlas atlas, EltaNixGame game) {
		super(atlas.findRegion("fighter"));
		this.game = game;
		// Every fighter shares the lifebar region of the asset manager's atlas. The pack must be
		// loaded before a fighter is built, or get throws.
		lifeBar = new Sprite(game.assets.manager
				.get("playscreen/fighter/lifebar.pack", TextureAtlas.class).findRegion("lifebar"));
		// The full width, kept so each hit scales from it and not from the already shrunken bar.
		lifeBarWidth = lifeBar.getWidth();
	}

	public void setLifeBarBounds(float x, float y) {
		lifeBar.setPosition(x, y);
	}

	/** Takes one step of life; the bar shrinks to what is left. */
	public void getHit(int position) {
		// Life stops at zero, so hits after death leave the bar empty instead of negative.
		if (life > 0)
			life--;
		// Steps of a fifth of the full width. A 60 px bar goes 60, 48, 36, 24, 12, 0.
		lifeBar.setSize(lifeBarWidth * life / MAX_LIFE, lifeBar.getHeight());
		// Played even when life was already zero.
		playIfFighterSoundsOn(game, "playscreen/fighter/sound/gethit.ogg");
	}

	public boolean isAlive() {
		return life > 0;
	}

	/** The fighters themselves are not drawn, so there is no frame to advance. */
	public void handleAnimationRendering(float delta) {
	}

	/** The big fighter attacks the note just killed, with the kick of its pitch class. */
	public static void handleAttackAnimation(WorldController controller) {
		controller.game.bigFighter.attack();
		// noteForPianoKey must be a pitch class from 0 to 11, or the lookup throws.
		playIfFighterSoundsOn(controller.game, "playscreen/fighter/sound/kick_"
				+ KICKS[controller.actualNearestNote.noteForPianoKey] + ".ogg");
	}

	private static void playIfFighterSoundsOn(EltaNixGame game, String sound) {
		// Read on every play, so changing the setting takes effect at once, even mid-game.
		if (SavePrefsHelper.getBooleanFromPrefs(game, SavePrefsHelper.FIGHTER_SOUNDS))
			game.assets.manager.get(sound, Sound.class).play();
	}
}
