/*
 * Plain helper, not an actor, that draws an "on" or "off" texture with a matching label around a
 * fixed anchor; setState picks both and draw paints them.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class OnOffSettingsSwitch {

	private TextureAtlas textureAtlas;
	private BitmapFont font;
	private String fontText;
	private TextureRegion actualTexture;
	private int x, y;
	
	public OnOffSettingsSwitch(BitmapFont font, TextureAtlas textureAtlas, int x, int y) {
		this.font = font;
		this.textureAtlas = textureAtlas;
		this.x = x;
		this.y = y;
		
		//default state of textures
		actualTexture = textureAtlas.findRegion("on");
	}
	
	public void setState( final boolean on) {
		if (on) {
			fontText = "O N";
			actualTexture = textureAtlas.findRegion("on");
		}
		else {
			fontText = "O F F";
			actualTexture = textureAtlas.findRegion("off");
		}
	}
	
	public void draw(SpriteBatch batch) {
		font.draw(batch, fontText, x, y);
		// The texture sits 80 px left of and 60 px below the label anchor.
		batch.draw(actualTexture, x-80, y-60);
	}
}
