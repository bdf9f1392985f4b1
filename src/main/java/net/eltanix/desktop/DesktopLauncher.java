/*
 * Builds an LWJGL3 window configuration titled EltaNix, sized to the game's 800x480 virtual
 * screen, and hands a new EltaNixGame to the desktop backend to run.
 */
package net.eltanix.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import net.eltanix.EltaNixGame;

/** Starts the game in an 800x480 desktop window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("EltaNix");
		// A window the size of the virtual screen lets viewports start unscaled.
		config.setWindowedMode(EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		new Lwjgl3Application(new EltaNixGame(), config);
	}
}
