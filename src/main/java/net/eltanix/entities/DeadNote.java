package net.eltanix.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * What a killed or hitting note leaves behind: its die animation, played once where the note was.
 */
public class DeadNote extends AbstractGameObject {
	private static final float FRAME_DURATION = 0.1f;

	public Animation<TextureRegion> noteDieAnimation;
	public float stateTime = 0;

	/** For quarter and shorter notes. */
	public DeadNote(TextureAtlas atlas) {
		// Quarter and shorter notes share the frames named after Note.QUARTER_NOTE.
		this(atlas, Note.QUARTER_NOTE);
	}

	/** For whole (1) and half (2) notes, which have their own frames. */
	public DeadNote(TextureAtlas atlas, int timeValue) {
		// The region and frames are named "dead" plus the time value, so a half note uses dead2.
		super(atlas.findRegion("dead" + timeValue));
		noteDieAnimation = new Animation<TextureRegion>(FRAME_DURATION,
				atlas.findRegions("dead" + timeValue), Animation.PlayMode.NORMAL);
	}

	public void handleAnimationRendering(float delta) {
		// Time is added before the frame is picked. NORMAL holds the last frame once the animation
		// is over, so the caller decides when the note is dropped.
		stateTime += delta;
		setRegion(noteDieAnimation.getKeyFrame(stateTime));
	}
}
