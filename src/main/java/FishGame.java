/*
 * Runs a small fishing game as one Processing sketch whose screens are a tree of Scene objects
 * drawn each frame from GameManager down. Each visible scene runs process() and then its children,
 * so buttons act on their parent scene after it has drawn. Navigation buttons write
 * GameManager.cur_scene, and the manager switches visibility on the next frame. In the fishing
 * scene a state machine takes a cast through hooking, a mouse-shaking fight and a catch. The catch
 * draws a species from a text file, makes a fish with a normal-distributed length and weight, and
 * adds it to the list the aquarium prints.
 */
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import processing.core.PApplet;

public class FishGame extends PApplet {

	/* Data */
	static SpeciesDB db;
	GameManager GameManager;
	Random rng;

	/* Methods */
	public void setup() { // Called once when it starts up
		// settings() has already sized the window at 960x540, so every width/height read by the
		// scene constructors below sees those values.
		windowMove(200, 80);
		db = new SpeciesDB();
		// Built after db because scene constructors may need it; children are added in the order
		// MainMenu, GoFishing, Aquarium, Info, so their indices 0 to 3 are the scene numbers
		// NavButton values refer to.
		GameManager = new GameManager();
		rng = new Random();
	}

	public void draw() { // Called every frame
		GameManager._process();
	}

	/**
	 * Returns an int in [min, max), because nextFloat is below 1; e.g. randInt(180, 600) with 0.5
	 * gives 210 + 180 = 390.
	 */
	public int randInt(int min, int max) {
		return (int)((max - min) * rng.nextFloat()) + min;
	}

	/* Classes */
	public class Aquarium extends Scene {
		/**
		 * Reset to 30 by ready() each time the scene is shown, so the list starts at the top
		 * again.
		 */
		int scroll; // the scroll y-offset
		
		public Aquarium() {
			super();

			addChild(new NavButton(width - 120, height - 75, 200, 50, CENTER, "Back", 24).setVal(0));
			addChild(new ScrollButton(width - 120, 100, 150, 50, CENTER, "UP", 24).setVal(2));
			addChild(new ScrollButton(width - 120, 200, 150, 50, CENTER, "DOWN", 24).setVal(-2));
		}

		public void ready() {
			scroll = 30;
		}

		public void process() {
			textAlign(LEFT);
			textSize(32);
			// Each column is one multi-line string, so rows line up because all four columns share
			// the same text size and leading.
			String[] txt = getText();
			text(txt[0], 10, scroll);
			text(txt[1], 330, scroll);
			text(txt[2], 450, scroll);
			text(txt[3], 570, scroll);

		}

		public String[] getText() {
			String[] text = {"", "", "", ""};

			for(FishData fish : GameManager.fish_caught) {
				text[0] += fish.name + "\n";
				text[1] += fish.getLen() + " in\n";
				text[2] += fish.getSize() + " lb\n";
				text[3] += fish.getRating() + "\n";
			}
			return text;
		}
	}

	class ScrollButton extends Button {
		int val;

		public ScrollButton(int x_pos, int y_pos, int wid, int hei, int align, String label, int label_size) {
			super(x_pos, y_pos, wid, hei, align, label, label_size);
		}

		/**
		 * Positive values move the list down, since the value is added to the y offset.
		 */
		public Scene setVal(int new_val) {
			val = new_val;
			return this;
		}


		/**
		 * Runs on every frame the button is held, so scrolling speed is val pixels per frame.
		 */
		public void onPress() {
			((Aquarium)getParent()).scroll += val;
		}
	}

	public class Button extends Scene { // Handles button dimensions and functionality

		private String name = "Button";

		private boolean lastFramePressed = false;

		/* Button Data */
		int x = 0, y = 0, w = 1, h = 1;
		boolean can_press = true;
		int align = CENTER;
		/**
		 * Fraction of w to shift left so x acts as the left edge, centre or right edge: 0, 0.5 or
		 * 1 as chosen by setAlign.
		 */
		private float x_mod;
		String text = "";
		int text_size = 16;
		int text_color = color(0);

		int outline_color = color(0);
		int fill_normal = color(255);
		int fill_hover = color(204);
		int fill_press = color(127);

		/* Methods */
		public Button (int x_pos, int y_pos, int wid, int hei, int align, String label, int label_size) {
			x = x_pos;
			y = y_pos;
			w = wid;
			h = hei;
			setAlign(align);
			text = label;
			text_size = label_size;
		}
		public Button (int x_pos, int y_pos, int wid, int hei, int align) {
			x = x_pos;
			y = y_pos;
			w = wid;
			h = hei;
			setAlign(align);
		}
		public Button () {

		}

		public void onHover() {

		}

		public void onPress() {

		}

		public void onJustPress() {

		}

		public void onRelease() {

		}


		public void process() {
			if (isPressed()) {
				fill(fill_press);
			} else if (isHovered()) {
				fill(fill_hover);
			} else {
				fill(fill_normal);
			}

			stroke(outline_color);

			// With CENTER, x = 480 and w = 200, the box spans 380 to 580, matching the hover test.
			rect(x - w * x_mod, y, w, h);
			fill(text_color); 
			textSize(text_size);
			textAlign(align);
			// Integer division places the baseline half a text height below the box centre; y =
			// 100, h = 50, size 24 gives 125 + 12 = 137.
			text(text, x, (2 * y + h) / 2 + text_size / 2);
			
			if(isHovered()) {
				onHover();
			}
			if(isPressed()) {
				onPress();
			}
			if(isJustPressed()) {
				onJustPress();
			}
			if(isJustReleased()) {
				onRelease();
			}
			// Stored after the callbacks so isJustPressed and isJustReleased compare this frame
			// against the previous one on the next call.
			lastFramePressed = isPressed();
		}

		public boolean isHovered() {
			// Bounds are strict, so a mouse exactly on an edge is not inside; can_press false
			// makes the button ignore the mouse entirely.
			if(can_press && mouseX > x - w * x_mod && mouseX < x + w - w * x_mod && mouseY > y && mouseY < y + h) {
				return true;
			}
			return false;
		}

		public boolean isPressed() {
			if(isHovered() && mousePressed) {
				return true;
			}
			return false;
		}

		public boolean isJustPressed() {
			if(isPressed() && !lastFramePressed) {
				return true;
			}
			return false;
		}

		public boolean isJustReleased() {
			if(!isPressed() && lastFramePressed) {
				return true;
			}
			return false;
		}

		public void setCanPress(boolean can) {
			can_press = can;
		}

		public boolean getCanPress() {
			return can_press;
		}

		public void setAlign(int new_align) {
			align = new_align;

			switch(align) {
				case LEFT:
					x_mod = 0;
					break;
				case CENTER:
					x_mod = 0.5f;
					break;
				case RIGHT:
					x_mod = 1;
					break;
				default:
					println("oopsies, setAlign() was called with a value it can't take.");
					break;
			}
		}
	}

	public class FishData {
		Species species;
		String name;
		float len;
		float size;

		public FishData(Species spec, float l, float s) {
			species = spec;
			name = spec.species_name;
			len = l;
			size = s;
		}

		public String getName() {
			return name;
		}

		public float getLen() { // in
			return roundToTenths(len);
		}

		public float getSize() { // lb
			return roundToTenths(size);
		}

		/**
		 * Scales by 10, rounds to the nearest int and scales back; 12.34 becomes 123.4, then 123,
		 * then 12.3.
		 */
		public float roundToTenths(float num) {
			num = num * 10;
			int i = Math.round(num);
			num = (float)i / 10;
			return num;
		}

		/**
		 * Bands are in standard deviations from the species mean; with mean 15 and sd 1, a length
		 * of 14.0 is below 14.25 but not below 13.5, so it is Small.
		 */
		public String getRating() {
			String desc;
			if(len < species.len_mean - species.len_sd * 3) { // super tiny
				desc = "Micro-Fish";
			} else if(len < species.len_mean - species.len_sd * 1.5f) { // tiny
				desc = "Tiny";
			} else if(len < species.len_mean - species.len_sd * 0.75f) { // small
				desc = "Small";
			} else if(len < species.len_mean + species.len_sd * 0.75f) { // medium
				desc = "Average";
			} else if(len < species.len_mean + species.len_sd * 1.5f) { // large
				desc = "Large";
			} else if(len < species.len_mean + species.len_sd * 3) { // huge
				desc = "Giant";
			} else { // enormous
				desc = "Super-Fish";
			}
			return desc;
		}

	}

	public class FishSpotButton extends Button { // This button represents the fish spot
		public FishSpotButton(int x_pos, int y_pos, int wid, int hei, int align) {
			super(x_pos, y_pos, wid, hei, align);
		}

		/**
		 * GoFishing only accepts the move to state 1 when that is not the state it ended the last
		 * frame in.
		 */
		public void onJustPress() {
			((GoFishing)getParent()).swapState(1);
		}

		public void onRelease() {
			((GoFishing)getParent()).button_state = 0;
		}

		/**
		 * Set every held frame and cleared on release; the parent reads it in its own process(),
		 * which runs before this child, so it sees the value from the previous frame.
		 */
		public void onPress() {
			((GoFishing)getParent()).button_state = 1;
		}
	}

	public class FishingDialogue extends Scene {

		int x, y, y_mod;
		String dialogue = "";
		int lines = 0;

		/**
		 * Once more than this many lines exist, each new line shifts the text up by one leading,
		 * e.g. the fifth line sets y_mod to -28.
		 */
		final int START_SCROLLING = 4;
		final int TEXT_SIZE = 24;
		final int TEXT_LEADING = 28;

		public FishingDialogue(int set_x, int set_y) {
			super();
			x = set_x;
			y = set_y;
			y_mod = 0;
		}

		public void process() {
			textAlign(LEFT);
			textSize(TEXT_SIZE);
			fill(color(0));
			textLeading(TEXT_LEADING);
			text(dialogue, x, y + y_mod);
		}

		public void addLine(String line) {
			dialogue += line + "\n";
			lines++;
			if(lines > START_SCROLLING)
				y_mod -= TEXT_LEADING;
		}

	}

	public class GameManager extends Scene {

		Scene MainMenu, GoFishing, Aquarium, Info;

		int cur_scene = 0;
		int scene_last_frame = 0;

		ArrayList<FishData> fish_caught;

		final int bg_color = color(204);

		public GameManager() {
			super();

			MainMenu = addChild(new MainMenu().setName("Main Menu"));
			GoFishing = addChild(new GoFishing().setName("Go Fishing"));
			Aquarium = addChild(new Aquarium().setName("Aquarium"));
			Info = addChild(new Info().setName("Info"));

			fish_caught = new ArrayList<FishData>();

			setCurrentScene(0);
		}

		public void process() {
			background(bg_color);
			// cur_scene is written by a NavButton during the previous frame's child pass;
			// comparing with the last frame's value means the switch, and each ready() call,
			// happens once per change.
			if(scene_last_frame != cur_scene) {
				setCurrentScene(cur_scene);
			}
			scene_last_frame = cur_scene;
		}

		public void setCurrentScene(int scene) {
			// -1 ends the sketch; any other value must be a valid child index, or getChild throws.
			if(scene != -1) {
				for(Scene s : getChildren()) {
					// Hides every scene and then shows the chosen one, whose setVis(true) triggers
					// its ready().
					s.setVis(false);
				}
				getChild(scene).setVis(true);
			} else {
				exit();
			}
		}

	}

	public class GoFishing extends Scene { // class for the fishing minigame scene

		public FishingDialogue dialogue;
		public FishSpotButton button;
		// 0: waiting around
		// 1: line in water
		// 2: fish on line
		// 3: caught, waiting for release
		// 4: fish displayed
		// 5: line broke, confused, moving on..
		int state = 0, last_state = 0, state_timer = 0, button_state = 0;

		// for fish on line
		float mouseDist = 0;
		/**
		 * Negative sentinel meaning no previous position; trackMouse tests against -300 so the
		 * first sample after a reset adds no distance.
		 */
		float lastMouseX = -500, lastMouseY = -500;
		float fish_stamina;

		// resting times, in frames
		int fish_time; // line in water
		/**
		 * Bite delay bounds in frames, passed to randInt, so the wait falls between 180 and 599
		 * frames.
		 */
		final int TIMER_MIN = 180;
		final int TIMER_MAX = 600;

		public GoFishing() {
			super();

			dialogue = (FishingDialogue) addChild(new FishingDialogue(10, 30));
			// Added after the dialogue, so the tile draws over the text where they overlap.
			button = (FishSpotButton) addChild(new FishSpotButton(width / 2, 150, 300, 300, CENTER));

			dialogue.addLine("Welcome to the Fishing Spot! Click and hold the tile to cast your line...");

			addChild(new NavButton(width - 120, height - 75, 200, 50, CENTER, "Back", 24).setVal(0));

		}

		public void process() {
			switch (state) {
				case 0:
					// waiting for button push
					break;
				case 1:
					// fish biting? or not?
					if(button_state == 0) {
						dialogue.addLine("Reeled in too early, no fish were biting.");
						swapState(5);
					}

					// fish hooked?
					if(state_timer >= fish_time) {
						swapState(2);
					}
					break;
				case 2:
					// fish fight?
					mouseDist += trackMouse();

					// fish tired out?
					if(mouseDist > fish_stamina) {
						swapState(3);
						// The break skips the escape check, so a fish that tires out on the same
						// frame the mouse is released is still caught.
						break;
					}

					// fish escaped?
					if(button_state == 0) {
						dialogue.addLine("Reeled in too early, the fish got away.");
						swapState(5);
					}
					break;
				case 3:
					// fish displayed?
					if(button_state == 0) {
						swapState(4);
					}
					break;
				case 4:
					// fish recorded?
					if(state_timer > 3 * 60) {
						swapState(0);
					}
					break;
				case 5:
					if(state_timer > 1 * 60) {
						swapState(0);
					}
					break;
			}

			// timer
			state_timer++;
			last_state = state;
		}

		public void swapState(int s) {
			// Blocks re-entering the state the scene finished the last frame in, so the entry
			// actions below run only once per change.
			if(s != last_state) {
				state = s;
				state_timer = 0;

				switch (s) {
					case 0:
						dialogue.addLine("Click and hold the tile to cast your line...");
						mouseDist = 0;
						lastMouseX = -500;
						lastMouseY = -500;
						button.setCanPress(true);
						break;
					case 1:
						fish_time = randInt(TIMER_MIN, TIMER_MAX);
						break;
					case 2:
						dialogue.addLine("Something's on the line! Shake the mouse to reel it in!");
						// The fish is landed once mouse travel passes this value, e.g. 7000 pixels
						// of shaking.
						fish_stamina = randInt(5000, 10000);
						break;
					case 3:
						dialogue.addLine("Caught it! Release the mouse to grab the fish off your hook.");
						break;
					case 4:
						// create new fish
						Species newspec = db.getRandSpecies();
						// Length and weight come from one shared Gaussian sample, so a long fish
						// is also heavy for its species.
						FishData newfish = newspec.makeFish();

						// add to aquarium list
						GameManager.fish_caught.add(newfish);

						// disable button while the fish is shown
						button.setCanPress(false);

						// write the dialogue describing the fish
						String desc;
						// Uses the same standard-deviation bands as FishData.getRating, with a
						// remark instead of a label; the middle band adds no remark.
						if(newfish.len < newspec.len_mean - newspec.len_sd * 3) {
							desc = "It's super tiny for its species!";
						} else if(newfish.len < newspec.len_mean - newspec.len_sd * 1.5f) {
							desc = "I've seen bigger.";
						} else if(newfish.len < newspec.len_mean - newspec.len_sd * 0.75f) {
							desc = "It's a tad on the small-side.";
						} else if(newfish.len < newspec.len_mean + newspec.len_sd * 0.75f) {
							desc = "";
						} else if(newfish.len < newspec.len_mean + newspec.len_sd * 1.5f) {
							desc = "That's a bit larger than most!";
						} else if(newfish.len < newspec.len_mean + newspec.len_sd * 3) {
							desc = "That's a large fish!";
						} else {
							desc = "That's incredible! It must be some sort of record!";
						}

						// write main dialogue text
						dialogue.addLine("You caught a " + newfish.getName() + "! It's " + newfish.getLen() + " inches long and weighs " + newfish.getSize() + " pounds. ");

						// add description if applicable
						if(desc != "") {
							dialogue.addLine(desc);
						}
						break;
					case 5:
						// Locks the tile until the timed return to state 0 unlocks it.
						button.setCanPress(false);
						break;
					default:
						break;
				}
			}
		}

		public float trackMouse() {
			float dist = 0;

			// Skips the jump from the sentinel position on the first frame of a fight.
			if(lastMouseX > -300 && lastMouseY > -300) {
				float x_diff = mouseX - lastMouseX;
				float y_diff = mouseY - lastMouseY;
				dist = sqrt(x_diff * x_diff + y_diff * y_diff);
			}

			lastMouseX = mouseX;
			lastMouseY = mouseY;

			return dist;
		}

	}

	public class Info extends Scene {
		public Info() {
			super();
			addChild(new NavButton(width - 120, height - 75, 200, 50, CENTER, "Back", 24).setVal(0));
		}

		public void process() {

			textSize(36);
			textAlign(LEFT);
			text("Info", 10, 40);
			textSize(24);
			text("Designed and programmed by Pondmaker.", 10, 80);
			text("Visit pondmaker.example for more games!", 10, 120);
			text("Fish data collected from the South Carolina Department of Natural Resources.", 10, 200);
			text("https://www.dnr.sc.gov/freshwater.html", 10, 240);
			text("This game does not condone fishing for recreational or otherwise non-sustenence purposes.", 10, 320);
			text("Please fish responsibly, ethically, and legally.", 10, 360);
			textSize(12);
			text("If you're looking for instructions, they're built into the game. So just go play already!", 10, 440);
		}
	}

	public class MainMenu extends Scene { // class for the main menu
		public MainMenu() {
			super();
			// The number passed to setVal is the GameManager child index to show, with -1 ending
			// the program.
			addChild(new NavButton(width / 2, height / 2,       200, 50, CENTER, "Go Fishing", 24).setVal(1));
			addChild(new NavButton(width / 2, height / 2 + 60,  200, 50, CENTER, "Aquarium", 24).setVal(2));
			addChild(new NavButton(width / 2, height / 2 + 120, 200, 50, CENTER, "Info", 24).setVal(3));
			addChild(new NavButton(width / 2, height / 2 + 180, 200, 50, CENTER, "Exit", 24).setVal(-1));
		}

		public void process() {
			text("Text-to-Fish", width / 2, height / 2 - 50);
		}
	}
	
	public class NavButton extends Button {
		private int scene_val;
		
		public NavButton(int x_pos, int y_pos, int wid, int hei, int align) {
			super(x_pos, y_pos, wid, hei, align);
		}
		
		public NavButton(int x_pos, int y_pos, int wid, int hei, int align, String label, int label_size) {
			super(x_pos, y_pos, wid, hei, align, label, label_size);
		}
		
		/**
		 * Fires on the frame the press ends over the button, and GameManager applies it on the
		 * next frame.
		 */
		public void onRelease() {
			GameManager.cur_scene = scene_val;
		}
		
		public Button setVal(int new_val) {
			scene_val = new_val;
			return this;
		}
	}

	public abstract class Scene {

		private String name = "Scene";

		private ArrayList<Scene> children = new ArrayList<Scene>();
		private Scene parent;
		private boolean visible = true;

		public Scene() {

		}
		public Scene(boolean vis) {
			visible = vis;
		}
		public Scene(String new_name) {
			name = new_name;
		}

		public void ready() {

		}

		public void process() {

		}

		/**
		 * Final so every scene draws itself before its children, and a hidden scene skips its
		 * whole subtree.
		 */
		public final void _process() {
			if(visible) {
				process();
				for(Scene s : getChildren()) {
					s._process();
				}
			}
		}

		public ArrayList<Scene> getChildren() {
			return children;
		}

		public Scene getChild(int index) {
			return children.get(index);
		}

		public Scene addChild(Scene child) {
			child.setParent(this);
			children.add(child);
			return child;
		}

		public Scene findChild(String child_name) {
			Scene s = null;

			// Stops at the first child whose name matches and returns null if none does.
			for(int i = 0; i < getChildren().size() && s == null; i++) {
				if(Objects.equals(getChild(i).getName(), child_name)) {
					s = getChild(i);
				}
			}

			return s;
		}

		public Scene removeChild(int index) {
			getChild(index).setParent(null);
			return children.remove(index);
		}

		public Scene getParent() {
			return parent;
		}

		public void setParent(Scene new_parent) {
			parent = new_parent;
		}

		public boolean getVis() {
			return visible;
		}

		/**
		 * Calls ready() on every call with true, even when the scene is already visible.
		 */
		public void setVis(boolean vis) {
			visible = vis;
			if(vis) {
				ready();
			}
		}

		public String getName() {
			return name;
		}

		public Scene setName(String new_name) {
			name = new_name;
			return this;
		}

	}
	
	public class Species {
		String species_name;
		String science_name;
		String description;

		/* Data used to generate random fishes */
		float len_mean;
		float len_sd;
		float size_mean;
		float size_sd;

		public Species(String nam, String scinam,
									 float len_min, float len_max,
									 float siz_min, float siz_max, String desc) {

			float[] len_mean_sd = minMaxToMeanSD(len_min, len_max);
			float[] siz_mean_sd = minMaxToMeanSD(siz_min, siz_max);

			species_name = nam;
			science_name = scinam;
			len_mean = len_mean_sd[0];
			len_sd = len_mean_sd[1];
			size_mean = siz_mean_sd[0];
			size_sd = siz_mean_sd[1];
			description = desc;

		}

		/**
		 * Returns {mean, sd}: a zero range gives sd 0, a mean above 5 gives sd 1, otherwise sd is
		 * mean / 5; e.g. 2 to 4 gives {3, 0.6} and 10 to 20 gives {15, 1}.
		 */
		public float[] minMaxToMeanSD(float min, float max) {
			float mean = (min + max) / 2;
			float sd;
			if(min == max) { // min and max are the same, so there is no spread
				sd = max - min;
			} else if(mean > 5) {
				sd = 1;
			} else { // mean <= 5, ex: will produce a sd of 0.2 if the mean is 1
				sd = mean / 5;
			}

			return new float[] {mean, sd};
		}

		public FishData makeFish() {
			// One standard normal value scales both traits, so each fish sits the same number of
			// deviations from the mean in length and weight.
			float z = (float) rng.nextGaussian();
			float l = z * len_sd + len_mean;
			float s = z * size_sd + size_mean;
			return new FishData(this, l, s);
		}

	}

	public class SpeciesDB {
		final String DATA_PATH = "fish_freshwater.txt";
		public ArrayList<Species> species;

		public SpeciesDB() {
			species = importFishData(DATA_PATH);
		}

		public ArrayList<Species> importFishData(String filepath) {
			// outputs arraylist of all species defined in the given file, including length and size mean and sd

			// read text file into strings
			String[] orig = loadStrings(filepath);

			// parse for the lines we need
			ArrayList<String> lines = getDataLines(orig);

			// parse those lines for data, and turn them into species
			return linesToSpecies(lines);
		}

		public ArrayList<String> getDataLines(String[] orig) {
			ArrayList<String> lines = new ArrayList<String>();

			// Empty lines and lines starting with '#' or '/' are dropped; every other line is
			// treated as a record.
			for(String check_line : orig) {
				if(check_line.length() > 0) {
					switch(check_line.charAt(0)) {
						case '#': // comment line
						case '/':
							break;
						default:
							lines.add(check_line);
							break;
					}
				}
			}

			return lines;
		}

		public ArrayList<Species> linesToSpecies(ArrayList<String> lines) {
			ArrayList<Species> spec = new ArrayList<Species>();

			for(String line : lines) {
				// Expects seven comma-separated fields: name, second name, length min, length max,
				// weight min, weight max and description.
				String[] split = line.split(",");
				for(int i = 0; i < split.length; i++) {
					// Removes only one leading space per field, so "a, b" works but a field with
					// two leading spaces keeps one.
					if(split[i].charAt(0) == ' ') {
						split[i] = split[i].substring(1);
					}
				}

				spec.add(new Species(
					split[0],
					split[1],
					Float.valueOf(split[2]),
					Float.valueOf(split[3]),
					Float.valueOf(split[4]),
					Float.valueOf(split[5]),
					split[6]
				));
			}

			return spec;
		}

		public Species getRandSpecies() {
			// randInt's upper bound is exclusive, so the index runs from 0 to size - 1.
			return species.get(randInt(0, species.size()));
		}

	}

	public void settings() {
		// Runs before setup(), so the size is fixed before any scene reads width and height.
		size(960, 540);
	} // window size





	public static void main(String[] passedArgs) {
		// Names the sketch class for PApplet.main, with any command-line arguments appended after
		// it.
		String[] appletArgs = new String[] { "FishGame" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
