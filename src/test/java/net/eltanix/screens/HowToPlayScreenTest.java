/*
 * Checks that the two arrows turn the three how-to-play pages in a loop and that back returns to
 * the menu. The page shown is read from which texture handle the mocked GL binds.
 */
package net.eltanix.screens;

import static net.eltanix.TestGame.click;
import static net.eltanix.TestGame.gl;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mockingDetails;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Texture;

import net.eltanix.EltaNixGame;
import net.eltanix.TestGame;

class HowToPlayScreenTest {
	private final EltaNixGame game = TestGame.atMenu();

	@Test
	void arrowsTurnThePagesInALoopAndBackReturnsToTheMenu() {
		game.setScreen(new HowToPlayScreen(game));
		assertEquals(1, shownPage());
		click(714, 88);
		assertEquals(2, shownPage());
		click(714, 88);
		assertEquals(3, shownPage());
		click(714, 88);
		assertEquals(1, shownPage());
		click(594, 88);
		assertEquals(3, shownPage());
		click(594, 88);
		assertEquals(2, shownPage());

		click(60, 440);
		assertInstanceOf(MenuScreen.class, game.getScreen());
	}

	/** The page picture that the next frame draws. */
	private int shownPage() {
		// Recorded GL calls are cleared and one frame rendered, so only that frame's glBindTexture
		// calls remain. The mocked glGenTexture gives each texture its own handle, so a bound
		// handle names the page drawn, and 0 means none matched.
		clearInvocations(gl);
		TestGame.frame(game);
		Set<Object> bound = mockingDetails(gl).getInvocations().stream()
				.filter(call -> call.getMethod().getName().equals("glBindTexture"))
				.map(call -> call.getArgument(1)).collect(Collectors.toSet());
		return IntStream.rangeClosed(1, 3).filter(page -> bound.contains(game.assets.manager
				.get("howtoplay/screen" + page + "n.png", Texture.class).getTextureObjectHandle()))
				.findFirst().orElse(0);
	}
}
