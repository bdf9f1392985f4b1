/*
 * Animates status banners on the play screen. End banners slide left from x 1000 by a fixed step
 * on each showGameOver or showYouWin call, so those must be called every frame to move, while
 * renderEndStatus only draws. In-game banners drop from y 500 inside renderInGameStatus once
 * showGetHit or showTooEarly starts them, then stay drawn at rest for about a second. actualStatus
 * is shared by both kinds, and once an end banner is shown no new in-game banner is started.
 */
package net.eltanix.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;

import net.eltanix.EltaNixGame;

public class StatusDisplayer implements Disposable {

	private TextureAtlas statusesAtlas;
	private TextureAtlas.AtlasRegion actualStatus, regionTooEarly, regionGameOver, regionYouWin, regionYouGotHit;
	private boolean endStatusShown = false;
	private boolean inGameStatusIsShowing = false;
	private int endStatusX = 1000;
	private int inGameStatusY = 500;
	private boolean renderOldGetHitStatusFlag = false;
	private boolean renderOldTooEarlyStatusFlag = false;
	
	private static final int STARTING_IN_GAME_STATUS_Y = 500;
	private static final int STARTING_END_STATUS_X = 1000;
	private static final int YOU_WIN_SPEED = 10;
	private static final int GAME_OVER_SPEED = 15;
	private static final int YOU_GOT_HIT_SPEED = 30;
	private static final int YOU_GOT_HIT_Y = 284;
	private static final int YOU_GOT_HIT_X = 470;


	public StatusDisplayer(EltaNixGame game) {
		this.statusesAtlas = game.assets.manager.get("playscreen/statuses.pack", TextureAtlas.class);
		
		regionGameOver = statusesAtlas.findRegion("game-over");
		regionGameOver.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		regionTooEarly= statusesAtlas.findRegion("too-early");
		regionTooEarly.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		regionYouGotHit = statusesAtlas.findRegion("you-got-hit");
		regionYouGotHit.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		regionYouWin = statusesAtlas.findRegion("you-win");
		regionYouWin.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	//showing of end game status
	public void showGameOver() {
		endStatusShown = true;
		// From 1000 at 15 per call the banner stops at 295 after 47 calls; You Win, at 10 per
		// call, stops exactly at 300 after 70.
		if (endStatusX > 300) endStatusX -= GAME_OVER_SPEED;
		actualStatus = regionGameOver;
	}
	public void showYouWin() {
		endStatusShown = true;
		if (endStatusX > 300) endStatusX -= YOU_WIN_SPEED;
		actualStatus = regionYouWin;
	}

	//showing of in game status
	public void showGetHit() {
		if (!endStatusShown && !inGameStatusIsShowing) {
			inGameStatusIsShowing = true;
			// Clearing the rest flag removes a resting copy of this banner left from an earlier
			// hit.
			renderOldGetHitStatusFlag = false;
			actualStatus = regionYouGotHit;
		}
	}	
	public void showTooEarly() {
		if (!endStatusShown && !inGameStatusIsShowing) {
			inGameStatusIsShowing = true;
			renderOldTooEarlyStatusFlag = false;
			actualStatus = regionTooEarly;
		}
	}	
	
	//rendering of status
	public void renderEndStatus(SpriteBatch batch) {
		// Reads the same actualStatus as the in-game path but draws only when it holds an end
		// banner, at a fixed height of 270.
		if (actualStatus != null && (actualStatus.equals(regionGameOver) || actualStatus.equals(regionYouWin))) 
			batch.draw(actualStatus, endStatusX, 270);
	}	
	public void renderInGameStatus(SpriteBatch batch) {
		// Worked: the banner is drawn at 500, 470, and so on down to 290 and then 260, nine
		// frames, before y resets to 500; that same call sets the rest flag, so from then on it is
		// drawn at 284.
		if (actualStatus != null && !(actualStatus.equals(regionGameOver) || actualStatus.equals(regionYouWin))) {
			batch.draw(actualStatus, YOU_GOT_HIT_X, inGameStatusY);
			if (inGameStatusY > YOU_GOT_HIT_Y) inGameStatusY -= YOU_GOT_HIT_SPEED;
			else { 
				inGameStatusIsShowing = false; 
				inGameStatusY = STARTING_IN_GAME_STATUS_Y; 
				if (actualStatus.equals(regionYouGotHit)) renderOldGetHitStatusFlag = true;
				else if (actualStatus.equals(regionTooEarly)) renderOldTooEarlyStatusFlag = true;
				actualStatus = null; 
			}
		}
		
		//for removing older status again
		if (renderOldGetHitStatusFlag) {
			// Every frame while the flag holds schedules another one-second Timer task; the first
			// of them to run clears the flag and ends the resting display.
			batch.draw(regionYouGotHit, YOU_GOT_HIT_X, YOU_GOT_HIT_Y);
	        float delay = 1;
	        Timer.schedule(new Timer.Task(){
	            @Override
	            public void run() {
	            	renderOldGetHitStatusFlag = false;
	            }
	        }, delay);
	    }
		
		if (renderOldTooEarlyStatusFlag) {
			batch.draw(regionTooEarly, YOU_GOT_HIT_X, YOU_GOT_HIT_Y);
	        float delay = 1;
	        Timer.schedule(new Timer.Task(){
	            @Override
	            public void run() {
	            	renderOldTooEarlyStatusFlag = false;
	            }
	        }, delay);
	    }
	}
	
	@Override
	public void dispose() {
		// The atlas belongs to the asset manager, which disposes it.
	}

}
