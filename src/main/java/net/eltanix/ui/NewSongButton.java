/*
 * Song list entry that uses Button only for its 247 by 91 hit area and paints its plate, light,
 * title and author through draw(SpriteBatch), which overrides nothing in Button, so the owner must
 * call it.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;
import net.eltanix.utils.SavePrefsHelper;

public class NewSongButton extends Button {

	private TextureRegion bgTable, lightTexture;
	/**
	 * Copied at construction: moving the actor later shifts its hit area but not its drawing.
	 */
	private int x, y;
	public Song song;
	private BitmapFont font, font2;
	
	public NewSongButton(EltaNixGame game, Song song, TextureAtlas atlas, BitmapFont font, BitmapFont font2,  String bgTableName, int x, int y) {
		super(new ButtonStyle());
				
		//settings for rendering button at last
		this.x = x;
		this.y = y;
		this.bgTable = atlas.findRegion(bgTableName);
		this.song = song;
		// Saved results 0 to 3 map to red, yellow, green and black; an unplayed song reads as 3
		// and shows black, and any other value leaves lightTexture null.
		switch (getDifficulty(game)) {
		case 0: this.lightTexture = atlas.findRegion("light red"); break;
		case 1: this.lightTexture = atlas.findRegion("light yellow"); break;
		case 2:	this.lightTexture = atlas.findRegion("light green"); break;
		case 3: this.lightTexture = atlas.findRegion("light black"); break;
		}
		this.font = font;
		this.font2 = font2;
		
		this.setWidth(247);
		this.setHeight(91);
		this.setX(x);
		this.setY(y);
	}
	
	public void draw (SpriteBatch batch) {
		batch.draw(bgTable, x, y);
		batch.draw(lightTexture, x+4, y+37);
		font.draw(batch, song.songTitle, x+54, y+74);
		// These two titles contain a line break, so their author line drops 15 px to stay below
		// the title's second line.
		if (song.songTitle.equals("Johnny I Hardly\nKnew Ye") || song.songTitle.equals("Eine kleine\nNachtmusik"))
			font2.draw(batch, song.songAuthor, x+54, y+40-15);
		else font2.draw(batch, song.songAuthor, x+54, y+40);
	}
	
	private int getDifficulty(EltaNixGame game) {
		return SavePrefsHelper.gameSongSavedResult(game, song);
	}
	
}
