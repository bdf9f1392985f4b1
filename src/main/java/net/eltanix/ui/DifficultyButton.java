/*
 * Button with an empty style that draws a lamp region and a title over itself; with an empty title
 * it instead covers the whole game area and skips the lamp and text.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import net.eltanix.EltaNixGame;

public class DifficultyButton extends Button {

	private TextureAtlas.AtlasRegion lamp;
	private String titleString;
	private BitmapFont font;
	
	public DifficultyButton(final TextureAtlas lightsAtlas, String imageLocation, float x, float y, BitmapFont font, String titleString) {
		super(new ButtonStyle());

		//dimensions setting
		if (titleString.equals("")) {
			this.setWidth(EltaNixGame.WIDTH);
			this.setHeight(EltaNixGame.HEIGHT);
		}
		else {
			this.setWidth(340);
			this.setHeight(65);
		}
		this.setX(x);
		this.setY(y);
					
		//style setting
		this.lamp = lightsAtlas.findRegion(imageLocation);
		this.titleString = titleString;
		this.font = font;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		if (!titleString.equals("")) {
			// The lamp sits 45 px and the text 125 px in from the left edge, with the text
			// baseline near the top of the 65 px row.
			batch.draw(lamp, getX()+45, getY()+6);
			font.draw(batch, titleString, getX()+125, getY()+60);
		}

	}
}
