/*
 * Chooses each frame which atlas region the big fighter sprite shows. attack() restarts a one-shot
 * attack animation, and handleAnimationRendering advances it by the frame's delta. Once the
 * animation ends it falls back to standing, and it shows the fallen frame once isAlive is false.
 */
package net.eltanix.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.eltanix.EltaNixGame;

/**
 * The fighter drawn beside the staff: standing, attacking once after each killed note, and fallen
 * once the game is lost.
 */
public class BigFighter extends AbstractGameObject {
	public boolean isAlive = true;

	private final TextureRegion standRegion, fallenRegion;
	private final Animation<TextureRegion> attackAnimation;
	private float attackTime;
	private boolean attacking = false;

	public BigFighter(TextureAtlas atlas, EltaNixGame game) {
		super(atlas.findRegion("bigfighter-stand"));
		standRegion = atlas.findRegion("bigfighter-stand");
		fallenRegion = atlas.findRegion("bigfighter-fallen");
		attackAnimation = new Animation<TextureRegion>(0.1f,
				atlas.findRegions("bigfighter-attack"), Animation.PlayMode.NORMAL);
	}

	public void attack() {
		attacking = true;
		attackTime = 0;
	}

	public void handleAnimationRendering(float delta) {
		// Being dead wins over a running attack, so the fallen frame stays put.
		if (!isAlive) {
			setRegion(fallenRegion);
		} else if (attacking && !attackAnimation.isAnimationFinished(attackTime)) {
			// The frame is picked before time is added, so the first call after attack() shows the
			// first attack frame even with delta 0.
			setRegion(attackAnimation.getKeyFrame(attackTime));
			attackTime += delta;
		} else {
			attacking = false;
			setRegion(standRegion);
		}
	}
}
