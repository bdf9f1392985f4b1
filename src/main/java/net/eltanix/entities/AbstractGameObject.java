package net.eltanix.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * Base of the objects drawn in the play screen: a sprite cut from an atlas region. The regions
 * belong to atlases of the game's AssetManager, so disposing an object frees nothing of theirs.
 */
public abstract class AbstractGameObject extends Sprite implements Disposable {

	/**
	 * The sprite takes its size from the region.
	 */
	public AbstractGameObject(TextureRegion region) {
		super(region);
	}

	/**
	 * Empty: the region's texture belongs to an atlas of the asset manager, not to this object.
	 */
	@Override
	public void dispose() {
	}
}
