/*
 * Checks that a new game opens on the loading screen and, rendered frame by frame, reaches the
 * menu.
 */
package net.eltanix;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import net.eltanix.screens.AssetsLoadingScreen;
import net.eltanix.screens.MenuScreen;

class EltaNixGameTest {

	@Test
	void startShowsTheLoadingScreenThenTheMenuOnceTheAssetsHaveLoaded() {
		EltaNixGame game = TestGame.create();
		assertInstanceOf(AssetsLoadingScreen.class, game.getScreen());
		// The cap of 1000 frames makes a load that never ends fail the assertion rather than hang.
		for (int i = 0; i < 1000 && !(game.getScreen() instanceof MenuScreen); i++)
			TestGame.frame(game);
		assertInstanceOf(MenuScreen.class, game.getScreen());
	}
}
