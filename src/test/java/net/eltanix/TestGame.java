package net.eltanix;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.BufferUtils;

import net.eltanix.screens.MenuScreen;

/**
 * Runs the real game under libGDX's headless backend with a mocked GL20: the test thread renders
 * the frames itself, as the backend's own loop would, and clicks land on the actors of the stage
 * that the game made the input processor. Preferences are kept under target/, never in the home
 * folder the desktop game saves to.
 */
public final class TestGame {
	/**
	 * A relative path, so it lands under target/ of the directory the tests run from.
	 */
	private static final File PREFS = new File("target/test-prefs/net.eltanix");
	/**
	 * One application for the whole test run, because libGDX keeps its backends in the static Gdx
	 * fields.
	 */
	private static HeadlessApplication app;
	/** The mocked GL20; each texture gets its own handle, so a test can see which were drawn. */
	public static GL20 gl;
	/**
	 * Counts glGenTexture calls, so handles start at 1 and 0 can only mean a deleted texture.
	 */
	private static int textures;

	private TestGame() {
	}

	/** A new game, created as the desktop start creates it, with no saved settings. */
	public static EltaNixGame create() {
		start();
		// Empties both the file and the cached preferences object, which the override below hands
		// out for every name.
		PREFS.delete();
		Gdx.app.getPreferences("net.eltanix").clear();
		EltaNixGame game = new EltaNixGame();
		game.create();
		return game;
	}

	/** A new game whose assets have loaded and whose main menu is open. */
	public static EltaNixGame atMenu() {
		EltaNixGame game = create();
		// No frame cap: a load that never finishes hangs here.
		while (!(game.getScreen() instanceof MenuScreen))
			frame(game);
		return game;
	}

	/** The stage that takes the input now. */
	public static Stage stage() {
		// Null once a screen has set no processor, as after a lost game.
		return (Stage) Gdx.input.getInputProcessor();
	}

	public static void frame(EltaNixGame game) {
		// Runnables first, as the real loop does, so a screen left in the previous frame is
		// disposed before this render.
		app.executeRunnables();
		((MockGraphics) Gdx.graphics).updateTime();
		game.render();
	}

	public static void frames(EltaNixGame game, int count) {
		for (int i = 0; i < count; i++)
			frame(game);
	}

	/** Renders frames in real time, so timers and timed spawns run as in the game. */
	public static void runFor(EltaNixGame game, float seconds) {
		// A wall-clock deadline, and MockGraphics.updateTime takes each delta from real time, so
		// movement follows elapsed time.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			// About 10 ms per frame, so 0.2 s renders roughly 20 frames.
			sleep(10);
			frame(game);
		}
	}

	/** What the screens hold natively: buffers and textures; leaving a screen frees its part. */
	public static String held() {
		// Compared as a string before and after a screen visit. Anything a screen leaves unfreed
		// changes it.
		return BufferUtils.getAllocatedBytesUnsafe() + " bytes, " + Texture.getNumManagedTextures()
				+ " textures";
	}

	/** Every texture and sound of the asset manager is still alive for the next screen. */
	public static void assertSharedAssetsKept(EltaNixGame game) {
		for (Texture texture : game.assets.manager.getAll(Texture.class, new Array<>()))
			assertNotEquals(0, texture.getTextureObjectHandle());
		for (Sound sound : game.assets.manager.getAll(Sound.class, new Array<>()))
			verify(sound, never()).dispose();
	}

	/** Presses and releases at a point of the 800x480 screen, on the actor the stage finds there. */
	public static void click(float x, float y) {
		Stage stage = stage();
		// Stage coordinates, not window pixels. Only touchable actors are found.
		Actor target = stage.hit(x, y, true);
		if (target == null)
			throw new AssertionError("nothing to click at " + x + ", " + y);
		// Fired straight at the actor, bypassing the stage's viewport mapping.
		fire(stage, target, InputEvent.Type.touchDown, x, y);
		fire(stage, target, InputEvent.Type.touchUp, x, y);
	}

	/** Centre x of each piano key, indexed by pitch class (Note.A ... Note.G_S). */
	private static final int[] KEY_X = { 612, 665, 718, 82, 135, 188, 241, 294, 400, 453, 506, 559 };

	/** Presses the piano key of a pitch class: white keys low, below the black ones. */
	public static void pressKey(int pitchClass) {
		// Pitch classes 1, 4, 6, 9 and 11 are A#, C#, D#, F# and G#. They are clicked at y 150,
		// the white keys at y 20.
		boolean black = pitchClass == 1 || pitchClass == 4 || pitchClass == 6 || pitchClass == 9
				|| pitchClass == 11;
		click(KEY_X[pitchClass], black ? 150 : 20);
	}

	private static void fire(Stage stage, Actor target, InputEvent.Type type, float x, float y) {
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(stage);
		event.setStageX(x);
		event.setStageY(y);
		// Pointer 0 and button 0: the first finger or the left mouse button.
		event.setPointer(0);
		event.setButton(0);
		target.fire(event);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the flag so the caller can still see the interrupt.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Runs once per JVM; every test shares the application and the Gdx statics.
	 */
	private static synchronized void start() {
		if (app != null)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// An empty listener: the tests create and render the game by hand.
		app = new HeadlessApplication(new ApplicationAdapter() {
		}, config) {
			private Preferences prefs;

			@Override
			protected void mainLoop() {
				// The test thread renders the frames.
			}

			@Override
			public Preferences getPreferences(String name) {
				// One Preferences object for every name, backed by the one file under target/.
				if (prefs == null)
					prefs = new HeadlessPreferences(new HeadlessFileHandle(PREFS.getAbsoluteFile(),
							FileType.Absolute));
				return prefs;
			}
		};
		// Keeps the processor a screen sets, so stage() and click() can find it.
		Gdx.input = new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		// Every sound and music is a Mockito mock, so a test can check what was played.
		Gdx.audio = mock(Audio.class);
		// A fresh mock per file, so each sound can be verified on its own.
		when(Gdx.audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));
		when(Gdx.audio.newMusic(any())).thenAnswer(invocation -> mock(Music.class));
		gl = mock(GL20.class);
		// Handles 1, 2, 3 and so on, one per texture; HowToPlayScreenTest tells the pages apart by
		// them.
		when(gl.glGenTexture()).thenAnswer(invocation -> ++textures);
		// One id is enough for shaders, programs and buffers.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		// Reports compile and link success. The mock's default of 0 would make every shader
		// program fail.
		doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		// Both fields are set, because libGDX code reads either one.
		Gdx.gl = gl;
		Gdx.gl20 = gl;
	}
}
