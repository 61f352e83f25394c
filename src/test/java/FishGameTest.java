/*
 * Starts the real FishGame sketch once, stops its draw loop, and then runs frames by hand: each
 * frame sets the mouse fields and calls the scene manager's _process, so the tests control exactly
 * when game logic runs. All tests share the one static sketch, including its list of caught fish.
 * @BeforeEach returns the game to scene 0 and runs one idle frame. The Order(1) test runs before
 * the unannotated ones, so it sees the state just after loading. The fishing helpers loop frames
 * up to fixed limits and then assert the state the game reached.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import processing.core.PApplet;

/** Runs the real sketch once, then drives its scene tree a frame at a time as a player's mouse would. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FishGameTest {
	/**
	 * Static so one running sketch serves every test; state such as fish_caught carries over from
	 * one test to the next.
	 */
	static FishGame app;

	// Centres of the buttons and the fishing tile, in window coordinates.
	static final int MENU_X = 480, GO_FISHING_Y = 295, AQUARIUM_Y = 355, INFO_Y = 415, EXIT_Y = 475;
	/**
	 * BACK_X is also the x used for the aquarium's scroll-up and scroll-down buttons at UP_Y and
	 * DOWN_Y.
	 */
	static final int BACK_X = 840, BACK_Y = 490, UP_Y = 125, DOWN_Y = 225;
	static final int TILE_X = 480, TILE_Y = 300;

	@BeforeAll
	static void startSketch() throws InterruptedException {
		app = new FishGame();
		// runSketch starts the sketch on its own thread, so setup finishes some time after this
		// call returns.
		PApplet.runSketch(new String[] {"FishGame"}, app);
		// Polls up to 400 times at 50 ms, about 20 s, and takes a non-null rng as the sign that
		// setup has finished.
		for(int i = 0; i < 400 && app.rng == null; i++) {
			Thread.sleep(50);
		}
		assertNotNull(app.rng, "setup() did not finish");
		// Stops the draw loop so game logic runs only when a test calls frame().
		app.noLoop();
		Thread.sleep(500); // let a frame already under way finish
	}

	@BeforeEach
	void backToMenu() {
		// Forcing scene 0 and then running a released frame at the corner lets the manager show
		// only the main menu again.
		app.GameManager.cur_scene = 0;
		frame(0, 0, false);
	}

	static void frame(int x, int y, boolean pressed) {
		app.mouseX = x;
		app.mouseY = y;
		app.mousePressed = pressed;
		// One _process pass stands in for one drawn frame, reading the mouse fields set just
		// above.
		app.GameManager._process();
	}

	/** Holds the button for a frame, lets go, and runs the frame that switches the scene. */
	static void clickAndSwitch(int x, int y) {
		frame(x, y, true);
		frame(x, y, false);
		// The third frame is needed because a scene switch is applied on the frame after the
		// release, as the navigation test checks.
		frame(x, y, false);
	}

	static List<Boolean> visibleScenes() {
		List<Boolean> vis = new ArrayList<>();
		// The list follows the order of getChildren: the main menu first, then the fishing,
		// aquarium and info scenes.
		for(FishGame.Scene s : app.GameManager.getChildren()) {
			vis.add(s.getVis());
		}
		return vis;
	}

	static FishGame.GoFishing openFishing() {
		clickAndSwitch(MENU_X, GO_FISHING_Y);
		return (FishGame.GoFishing) app.GameManager.GoFishing;
	}

	static String lastLine(FishGame.GoFishing fishing) {
		String[] lines = fishing.dialogue.dialogue.split("\n");
		return lines[lines.length - 1];
	}

	static void holdTileUntilBite(FishGame.GoFishing fishing) {
		// The first held frame on the tile moves state from 0 to 1. Holding for up to 600 more
		// frames should reach state 2, a bite.
		frame(TILE_X, TILE_Y, true);
		assertEquals(1, fishing.state);
		for(int i = 0; i < 600 && fishing.state == 1; i++) {
			frame(TILE_X, TILE_Y, true);
		}
		assertEquals(2, fishing.state);
		assertEquals("Something's on the line! Shake the mouse to reel it in!", lastLine(fishing));
	}

	static void waitForState0(FishGame.GoFishing fishing) {
		// Released frames, up to 200, until the result has cleared and the tile button can be
		// pressed again.
		for(int i = 0; i < 200 && fishing.state != 0; i++) {
			frame(TILE_X, TILE_Y, false);
		}
		assertEquals(0, fishing.state);
		assertTrue(fishing.button.getCanPress());
	}

	@Test
	@Order(1)
	void startLoadsSpeciesAndShowsOnlyMainMenu() {
		assertEquals(10, FishGame.db.species.size());
		FishGame.Species bass = FishGame.db.species.get(0);
		assertEquals("Largemouth Bass", bass.species_name);
		assertEquals("Micropterus salmoides", bass.science_name);
		assertEquals(16, bass.len_mean);
		assertEquals(Arrays.asList(true, false, false, false), visibleScenes());
	}

	@Test
	void navigationOpensEachSceneAndBackReturns() {
		int[] ys = {GO_FISHING_Y, AQUARIUM_Y, INFO_Y};
		for(int scene = 1; scene <= 3; scene++) {
			frame(MENU_X, ys[scene - 1], true);
			frame(MENU_X, ys[scene - 1], false);
			assertTrue(visibleScenes().get(0), "the switch waits for the next frame");
			frame(MENU_X, ys[scene - 1], false);
			List<Boolean> expected = new ArrayList<>(Arrays.asList(false, false, false, false));
			expected.set(scene, true);
			assertEquals(expected, visibleScenes());

			clickAndSwitch(BACK_X, BACK_Y);
			assertEquals(Arrays.asList(true, false, false, false), visibleScenes());
		}
	}

	@Test
	void exitSetsSceneToMinusOne() {
		frame(MENU_X, EXIT_Y, true);
		frame(MENU_X, EXIT_Y, false);
		// Exit takes effect on the release frame itself, with no extra frame, unlike the other
		// menu buttons.
		assertEquals(-1, app.GameManager.cur_scene);
	}

	@Test
	void fishingCatchAddsFishFromDatabase() {
		FishGame.GoFishing fishing = openFishing();
		int caught = app.GameManager.fish_caught.size();
		holdTileUntilBite(fishing);

		// Shake the mouse across the tile until the fish tires.
		for(int i = 0; i < 100 && fishing.state == 2; i++) {
			// Alternates between points 140 px either side of the tile centre in x and y, so the
			// mouse moves a long way on every frame.
			frame(i % 2 == 0 ? 340 : 620, i % 2 == 0 ? 160 : 440, true);
		}
		assertEquals(3, fishing.state);
		// Two released frames take the tired fish from state 3 to the caught state 4.
		frame(TILE_X, TILE_Y, false);
		frame(TILE_X, TILE_Y, false);
		assertEquals(4, fishing.state);

		assertEquals(caught + 1, app.GameManager.fish_caught.size());
		FishGame.FishData fish = app.GameManager.fish_caught.get(caught);
		assertTrue(FishGame.db.species.contains(fish.species));
		assertTrue(fishing.dialogue.dialogue.contains("You caught a " + fish.name + "! It's " + fish.getLen() + " inches"));
		assertFalse(fishing.button.getCanPress());
		waitForState0(fishing);
	}

	@Test
	void fishingReleasedTooEarly() {
		FishGame.GoFishing fishing = openFishing();

		frame(TILE_X, TILE_Y, true);
		frame(TILE_X, TILE_Y, false);
		frame(TILE_X, TILE_Y, false);
		assertEquals(5, fishing.state);
		assertEquals("Reeled in too early, no fish were biting.", lastLine(fishing));
		waitForState0(fishing);

		holdTileUntilBite(fishing);
		frame(TILE_X, TILE_Y, false);
		frame(TILE_X, TILE_Y, false);
		assertEquals(5, fishing.state);
		assertEquals("Reeled in too early, the fish got away.", lastLine(fishing));
		waitForState0(fishing);
	}

	@Test
	void aquariumListsCatchAndScrolls() {
		FishGame.Species bass = FishGame.db.species.get(0);
		// Clears the shared list so the aquarium shows only these two fish.
		app.GameManager.fish_caught.clear();
		app.GameManager.fish_caught.add(app.new FishData(bass, 16.04f, 3.46f));
		app.GameManager.fish_caught.add(app.new FishData(bass, 20.5f, 6f));

		clickAndSwitch(MENU_X, AQUARIUM_Y);
		FishGame.Aquarium aquarium = (FishGame.Aquarium) app.GameManager.Aquarium;
		// Values are rounded to one decimal place, e.g. 16.04 shows as 16.0 and 3.46 as 3.5.
		assertArrayEquals(new String[] {"Largemouth Bass\nLargemouth Bass\n", "16.0 in\n20.5 in\n", "3.5 lb\n6.0 lb\n", "Average\nSuper-Fish\n"},
			aquarium.getText());

		// Scroll starts at 30. Two held frames on up add 2 each, giving 34, and one held frame on
		// down takes it to 32. Leaving the aquarium and coming back resets it to 30.
		assertEquals(30, aquarium.scroll);
		frame(BACK_X, UP_Y, true);
		frame(BACK_X, UP_Y, true);
		assertEquals(34, aquarium.scroll);
		frame(BACK_X, DOWN_Y, true);
		assertEquals(32, aquarium.scroll);
		frame(BACK_X, DOWN_Y, false);

		clickAndSwitch(BACK_X, BACK_Y);
		clickAndSwitch(MENU_X, AQUARIUM_Y);
		assertEquals(30, aquarium.scroll);
	}

	@Test
	void ratingBandEdges() {
		FishGame.Species spec = app.new Species("Test", "Testus", 11, 13, 1, 1, "mean 12, sd 1");
		// The lengths pair by index with the ratings and cover all seven bands in rising order.
		float[] lens = {8.9f, 9f, 10.5f, 11.25f, 12.75f, 13.5f, 15f};
		String[] ratings = {"Micro-Fish", "Tiny", "Small", "Average", "Large", "Giant", "Super-Fish"};
		for(int i = 0; i < lens.length; i++) {
			assertEquals(ratings[i], app.new FishData(spec, lens[i], 1).getRating(), "length " + lens[i]);
		}
	}

	@Test
	void minMaxToMeanSD() {
		FishGame.Species spec = FishGame.db.species.get(0);
		// Equal min and max give a spread of 0.
		assertArrayEquals(new float[] {3, 0}, spec.minMaxToMeanSD(3, 3));
		assertArrayEquals(new float[] {15, 1}, spec.minMaxToMeanSD(10, 20));
		assertArrayEquals(new float[] {1, 0.2f}, spec.minMaxToMeanSD(0.5f, 1.5f));
	}

	@Test
	void speciesFileParsing() {
		// Empty lines and lines starting with # or / are dropped. The data line is kept unchanged.
		List<String> lines = FishGame.db.getDataLines(new String[] {"# fields", "", "/ note", "Bass,  Two words, 10, 20, 0.5, 1.5, A fish"});
		assertEquals(Arrays.asList("Bass,  Two words, 10, 20, 0.5, 1.5, A fish"), lines);

		// A modifiable copy is passed in. As asserted, the second field keeps one leading space,
		// and the means come from the min and max pairs 10,20 and 0.5,1.5, matching
		// minMaxToMeanSD.
		FishGame.Species spec = FishGame.db.linesToSpecies(new ArrayList<>(lines)).get(0);
		assertEquals("Bass", spec.species_name);
		assertEquals(" Two words", spec.science_name);
		assertEquals(15, spec.len_mean);
		assertEquals(1, spec.size_mean);
		assertEquals("A fish", spec.description);
	}

	@Test
	void dialogueScrollsAfterFourLines() {
		FishGame.FishingDialogue dialogue = app.new FishingDialogue(10, 30);
		for(int i = 0; i < 4; i++) {
			dialogue.addLine("line");
		}
		// Four lines fit without scrolling. Each line after that shifts y_mod by 28, so two extra
		// lines give -56.
		assertEquals(0, dialogue.y_mod);
		dialogue.addLine("line");
		dialogue.addLine("line");
		assertEquals(-56, dialogue.y_mod);
	}

	@Test
	void buttonJustPressedAndReleased() {
		FishGame.Button button = app.new Button(100, 100, 50, 50, PApplet.LEFT);
		app.mouseX = 120;
		app.mouseY = 120;
		app.mousePressed = true;
		// Before process() runs, the button has not yet stored the press, so it reads as just
		// pressed. After process() it is pressed but no longer just pressed.
		assertTrue(button.isJustPressed());
		button.process();
		assertTrue(button.isPressed());
		assertFalse(button.isJustPressed());

		app.mousePressed = false;
		assertTrue(button.isJustReleased());
		button.process();
		assertFalse(button.isJustReleased());

		// With pressing disabled, the button reports neither pressed nor just pressed, even while
		// the mouse is down over it.
		button.setCanPress(false);
		app.mousePressed = true;
		assertFalse(button.isPressed());
		assertFalse(button.isJustPressed());
	}
}
