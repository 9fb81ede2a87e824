/*
 * Drives the game activity the way a child plays it: let the memory cards hide, tap the seven
 * pairs, then drag the blue bird and let go to fire droppings at enemies. Each test reads the
 * game's own fields by name through Player.field and moves time on through Player.wait, so
 * assertions see the live scene. Shooting goes through a chain of helpers: awaitTarget picks an
 * enemy, fireAt aims at it in a straight line, and follow steps until the game drops the shot.
 * Tests that aim call addAccelerometer before launch and then tilt flat, which removes gravity so
 * that straight aim holds.
 */
package com.renbeto.kidsphone2;

import static com.renbeto.kidsphone2.Player.field;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

	/**
	 * Helpers poll state in steps of this length, and fireAt divides a one-step move by it to get
	 * a velocity in px/s.
	 */
	private static final double STEP = 0.016; // one engine step
	/**
	 * Card field names. Each card has a twin whose name ends in "2", giving the fourteen cards
	 * that cards and solveMemory walk through.
	 */
	private static final String[] PAIRS = { "Dragon", "Bob", "Conejo", "Erizo", "Hoja", "Nanito", "Empollona" };
	// The dropping starts with its centre at (612, 84) (24x24 at the house's left edge, 40 above its top) and,
	// with no gravity, flies at 217 px/s (impulse 3.8157897 on 0.5625 kg, 32 px a metre) along (-812, 72 - 812 offY/offX).
	private static final float DROP_X = 612, DROP_Y = 84, SPEED = 217, OFF_X = 120;

	/**
	 * The cards show face up over the level-selection child scene and are all hidden by 2.6 s.
	 * Solving every pair clears the child scene and gives level 1's 20 shots.
	 */
	@Test
	public void findingAllSevenPairsGoesBackToTheLevel() throws Exception {
		MainGame a = launch(MainGame.class);
		Scene scene = field(a, "mScene");
		assertSame(field(a, "mSelectionLevelScene"), scene.getChildScene());
		assertTrue(cards(a).stream().anyMatch(Entity::isVisible));
		Player.wait(2.6);
		assertTrue(cards(a).stream().noneMatch(Entity::isVisible));

		solveMemory(a);
		assertFalse(scene.hasChildScene());
		assertEquals("20", text(a, "remainingShoots"));
	}

	/**
	 * A mismatched pair stays shown until it is judged, then both cards hide. A matched pair, such
	 * as Bob and Bob2, stays face up.
	 */
	@Test
	public void aWrongPairHidesBothCardsAfterASecondAndARightPairStaysShown() throws Exception {
		MainGame a = launch(MainGame.class);
		Player.wait(2.6);
		Entity dragon = field(a, "Dragon"), bob = field(a, "Bob"), bob2 = field(a, "Bob2");
		Player.tap(a, dragon);
		Player.tap(a, bob);
		assertTrue(dragon.isVisible() && bob.isVisible());
		awaitSecondCard(a);
		assertFalse(dragon.isVisible() || bob.isVisible());

		// Bob is tapped again because the wrong pair just hid it.
		Player.tap(a, bob);
		Player.tap(a, bob2);
		awaitSecondCard(a);
		assertTrue(bob.isVisible() && bob2.isVisible());
	}

	/**
	 * The first shot has the default gravity. It moves left by more than 30 px per 0.25 s and
	 * falls further in the second interval, so it is speeding up downward. Later shots are aimed
	 * with gravity off and check what a hit scores.
	 */
	@Test
	public void aDroppingFliesLeftFallsAndAHitScoresByDistance() throws Exception {
		addAccelerometer();
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		Scene scene = field(a, "mScene");
		// A release at (720, 112) fires one dropping, which becomes the scene's last child.
		release(a, 720, 112);
		assertEquals("19", text(a, "remainingShoots"));
		assertTrue(Player.heard().contains("mfx/shoot.ogg"));
		Entity drop = scene.getChildByIndex(scene.getChildCount() - 1);
		assertTrue(drop instanceof SpriteProjectile);
		float x0 = drop.getX(), y0 = drop.getY();
		Player.wait(0.25);
		float x1 = drop.getX(), y1 = drop.getY();
		Player.wait(0.25);
		assertTrue(x1 < x0 - 30 && drop.getX() < x1 - 30);
		assertTrue(drop.getY() - y1 > y1 - y0 + 10); // ever faster down: 9.8 m/s²

		// Finishes the first shot so it cannot hit anything during the aimed shots.
		follow(a, drop);
		tilt(0, 0, 9.8f); // flat: no gravity, the droppings fly straight
		float before = field(a, "earnedPoints"), x = 0;
		String score = text(a, "score");
		// At most five aimed shots, stopping as soon as the score text changes. x keeps the
		// dropping's x from the last shot.
		for (int shot = 0; shot < 5 && score.equals(text(a, "score")); shot++) {
			x = fireAt(a, awaitTarget(a));
		}
		// A hit scores 20 * 600 / x, where x is the dropping's x when the game let it go, and the
		// total is rounded. For example, a hit at x = 300 adds 40 and a hit at x = 600 adds 20.
		assertEquals(String.valueOf(Math.round(before + 20 * (600f / x))), text(a, "score"));
		assertTrue(Player.heard().contains("mfx/explosion.ogg"));
	}

	/**
	 * Level 15 starts from the stored level with a target of 9400 and 40 shots. Each shot is
	 * checked against which enemy lost life or left the flying list.
	 */
	@Test
	public void atLevel15TheBigDragonTakesThreeHitsAndEachKindScoresItsPoints() throws Exception {
		db().insertLevel(15);
		addAccelerometer();
		MainGame a = launch(MainGame.class);
		assertEquals("/ 9400", text(a, "pointsToGo"));
		solveMemory(a);
		assertEquals("40", text(a, "remainingShoots"));
		tilt(0, 0, 9.8f);

		Scene scene = field(a, "mScene");
		List<AnimatedEnemie> flying = field(a, "EnemiesToBeAddedTemp");
		Map<AnimatedEnemie, Integer> hits = new HashMap<>();
		boolean dragonDown = false;
		// Up to 80 shots, or until a big dragon is destroyed. After a loss the fail scene is the
		// child scene, and Retry restarts the level before the next shot.
		for (int shot = 0; shot < 80 && !dragonDown; shot++) {
			if (scene.getChildScene() == field(a, "mFailScene")) {
				Player.tap(a, (Entity) field(a, "Retry"));
			}
			AnimatedEnemie target = awaitTarget(a);
			assertNotNull(target);
			// Records each flying enemy's life before the shot, so afterward a drop in life shows
			// a hit and absence from the list shows a kill.
			Map<AnimatedEnemie, Integer> lives = new HashMap<>();
			flying.forEach(e -> lives.put(e, e.getLife()));
			float before = field(a, "earnedPoints");
			float x = fireAt(a, target);
			if (scene.hasChildScene()) {
				continue; // lost (an enemy at the house, or the last shot): Retry
			}
			// A kill adds 20 * 600 / x times 6 for type 2, times 3 for type 3 and times 1
			// otherwise; for example, a dragon killed at x = 400 adds 180. Only a dragon must have
			// taken two earlier non-lethal hits. A hit that does not kill must be on a type 2 and
			// leaves the score unchanged.
			for (AnimatedEnemie e : lives.keySet()) {
				int hit = hits.getOrDefault(e, 0);
				if (!flying.contains(e)) {
					int times = e.getType() == 2 ? 6 : e.getType() == 3 ? 3 : 1;
					assertEquals(String.valueOf(Math.round(before + times * 20 * (600f / x))), text(a, "score"));
					assertEquals(e.getType() == 2 ? 2 : 0, hit);
					dragonDown |= e.getType() == 2;
				} else if (e.getLife() < lives.get(e)) {
					assertEquals(2, e.getType());
					assertEquals(String.valueOf(Math.round(before)), text(a, "score"));
					hits.put(e, hit + 1);
				}
			}
		}
		assertTrue(dragonDown);
	}

	/**
	 * On a 1280x1000 dp display, thirty enemies added by hand must all queue with y below 480, the
	 * lower bound fireAt also clamps to.
	 */
	@Test
	@Config(qualifiers = "w1280dp-h1000dp")
	public void enemiesStartWithinTheCameraOnATallDisplay() {
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		for (int i = 0; i < 30; i++) {
			a.addEnemie(0);
		}
		List<AnimatedEnemie> coming = field(a, "EnemiesToBeAdded");
		coming.forEach(e -> assertTrue(e.getY() < 480));
	}

	/**
	 * Aimed shots, at most level 1's 20, continue until a child scene appears, which must be the
	 * win scene with a 99 ms vibration. Next stage stores level 2, whose target of 700 a fresh
	 * launch also shows.
	 */
	@Test
	public void reachingTheTargetWinsAndTheNextStageIsStoredAndResumed() throws Exception {
		addAccelerometer();
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		tilt(0, 0, 9.8f);
		Scene scene = field(a, "mScene"), win = field(a, "mWinScene");
		for (int shot = 0; shot < 20 && !scene.hasChildScene(); shot++) {
			fireAt(a, awaitTarget(a));
		}
		assertSame(win, scene.getChildScene());
		assertEquals(99, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		Player.tap(a, (Entity) field(a, "nextStatge"));
		assertSame(field(a, "mSelectionLevelScene"), scene.getChildScene());
		assertEquals(2, db().getMaxLevel());
		assertEquals("/ 700", text(a, "pointsToGo"));

		MainGame again = launch(MainGame.class);
		assertEquals("/ 700", text(again, "pointsToGo"));
	}

	@Test
	public void anEnemyAtTheHouseOrAMissedLastShotLosesAndRetryRestarts() throws Exception {
		addAccelerometer();
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		tilt(0, 0, 9.8f);
		Scene scene = field(a, "mScene"), fail = field(a, "mFailScene");
		// Scores at least once first, then stops shooting and waits up to 40 s until an enemy
		// reaches the house and the fail scene shows.
		for (int shot = 0; shot < 5 && "0".equals(text(a, "score")); shot++) {
			fireAt(a, awaitTarget(a));
		}
		assertNotEquals("0", text(a, "score"));
		for (int i = 0; i < 400 && !scene.hasChildScene(); i++) {
			Player.wait(0.1);
		}
		assertSame(fail, scene.getChildScene());
		assertTrue(Player.heard().contains("mfx/die.ogg"));

		// The flying list is copied because Retry empties it. One step later none of those enemies
		// may still be in the scene.
		List<AnimatedEnemie> flying = field(a, "EnemiesToBeAddedTemp");
		List<AnimatedEnemie> left = new ArrayList<>(flying);
		Player.tap(a, (Entity) field(a, "Retry"));
		assertFalse(scene.hasChildScene());
		assertEquals("20", text(a, "remainingShoots"));
		assertEquals("0", text(a, "score"));
		assertTrue(flying.isEmpty());
		Player.wait(STEP);
		assertTrue(left.stream().noneMatch(Entity::hasParent));

		// Fires all 20 shots high and unaimed. The fail scene must follow once no shots remain.
		for (int shot = 0; shot < 20; shot++) {
			release(a, 720, 40);
		}
		assertEquals("0", text(a, "remainingShoots"));
		for (int i = 0; i < 80 && !scene.hasChildScene(); i++) {
			Player.wait(0.1);
		}
		assertSame(fail, scene.getChildScene());
	}

	/**
	 * The menu key pauses: the menu becomes the child scene, music stops and the enemy count does
	 * not change over 8 s. Resume restores music, and Quit finishes the activity. In MainGame2,
	 * back shows a dialog and finishes only one step after its positive button is pressed.
	 */
	@Test
	public void menuKeyPausesWithResumeAndQuitAndBackAsksBeforeLeaving() throws Exception {
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		Scene scene = field(a, "mScene"), menu = field(a, "mMenuScene");
		assertTrue(music(a));
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertSame(menu, scene.getChildScene());
		assertFalse(music(a));
		List<AnimatedEnemie> coming = field(a, "EnemiesToBeAdded"), flying = field(a, "EnemiesToBeAddedTemp");
		int enemies = coming.size() + flying.size();
		Player.wait(8.0);
		assertEquals(enemies, coming.size() + flying.size());
		Text resume = (Text) menu.getChildByIndex(0), quit = (Text) menu.getChildByIndex(1);
		assertEquals("Resume", resume.getText().toString());
		assertEquals("Quit", quit.getText().toString());
		Player.tap(a, resume);
		assertFalse(scene.hasChildScene());
		assertTrue(music(a));

		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		Player.tap(a, quit);
		assertTrue(a.isFinishing());

		MainGame santa = launch(MainGame2.class);
		santa.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertFalse(santa.isFinishing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Player.wait(STEP);
		assertTrue(santa.isFinishing());
	}

	/**
	 * With sound stored as off, every sound the game plays is heard at volume 0.0, the level-up
	 * and shot sounds included. Clearing the setting lets the next launch play the soundtrack.
	 */
	@Test
	public void storedSoundOffMutesEveryGameSoundAndSoundOnPlaysTheMusic() throws Exception {
		db().insertaSound();
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		release(a, 720, 112);
		List<String> heard = Player.heard();
		assertTrue(heard.containsAll(List.of("mfx/levelup.ogg volume 0.0", "mfx/shoot.ogg volume 0.0")));
		heard.forEach(play -> assertTrue(play, play.endsWith(" volume 0.0")));

		db().deleteSound(0);
		Player.clearHeard();
		launch(MainGame.class);
		assertTrue(Player.heard().contains("mfx/soundtrack.ogg"));
	}

	/**
	 * Gravity reversed by the tilt makes the dropping rise further in each successive 0.25 s.
	 */
	@Test
	public void tiltingTheDeviceBendsTheDroppingsPathTowardTheTilt() throws Exception {
		addAccelerometer();
		MainGame a = launch(MainGame.class);
		solveMemory(a);
		tilt(0, -9.8f, 0); // upside down: the droppings fall up
		Scene scene = field(a, "mScene");
		release(a, 720, 112);
		Entity drop = scene.getChildByIndex(scene.getChildCount() - 1);
		float y0 = drop.getY();
		Player.wait(0.25);
		float y1 = drop.getY();
		Player.wait(0.25);
		assertTrue(y1 - drop.getY() > y0 - y1 + 10); // ever faster up
	}

	// ---- the child's moves

	private static MainGame launch(Class<? extends MainGame> game) {
		// setup() takes the activity through create, start and resume, so the game scene exists on
		// return.
		return Robolectric.buildActivity(game).setup().get();
	}

	private static List<Entity> cards(MainGame a) {
		List<Entity> cards = new ArrayList<>();
		for (String name : PAIRS) {
			cards.add(field(a, name));
			cards.add(field(a, name + "2"));
		}
		return cards;
	}

	/** Lets the cards hide, then finds the seven pairs by touch. */
	private static void solveMemory(MainGame a) {
		// The cards are hidden by 2.6 s, as the first test checks, and taps before that would not
		// count as turns.
		Player.wait(2.6);
		for (String name : PAIRS) {
			Player.tap(a, (Entity) field(a, name));
			Player.tap(a, (Entity) field(a, name + "2"));
			awaitSecondCard(a);
		}
	}

	/** The second card of a pair is judged 1 s of game time later. */
	private static void awaitSecondCard(MainGame a) {
		// A 0.05 s margin over the 1 s of game time after which the pair is judged.
		Player.wait(1.05);
	}

	/** Drags the blue bird from where it sits and lets go at (x, y). */
	private static void release(MainGame a, float x, float y) {
		Entity bird = field(a, "blueBird");
		float fromX = Player.centreX(bird), fromY = Player.centreY(bird);
		Player.touch(a, MotionEvent.ACTION_DOWN, fromX, fromY);
		// Moves of at most 40 px along the longer axis; for example, a 120 px drag is sent as
		// three moves before the final up.
		int moves = (int) Math.ceil(Math.max(Math.abs(x - fromX), Math.abs(y - fromY)) / 40);
		for (int i = 1; i <= moves; i++) {
			Player.touch(a, MotionEvent.ACTION_MOVE, fromX + (x - fromX) * i / moves, fromY + (y - fromY) * i / moves);
		}
		Player.touch(a, MotionEvent.ACTION_UP, x, y);
	}

	/** The enemy the game follows that is nearest the house, a big dragon only when no other is flying. */
	private static AnimatedEnemie awaitTarget(MainGame a) {
		Scene scene = field(a, "mScene");
		List<AnimatedEnemie> flying = field(a, "EnemiesToBeAddedTemp");
		for (int i = 0; i < 500 && !scene.hasChildScene(); i++) {
			if (!flying.isEmpty()) {
				return flying.stream().max(Comparator.comparing((AnimatedEnemie e) -> e.getType() != 2)
						.thenComparing(AnimatedEnemie::getX)).get();
			}
			Player.wait(STEP);
		}
		return null;
	}

	/** With no gravity, fires where the dropping meets the enemy on its way; returns the dropping's x when let go. */
	private static float fireAt(MainGame a, AnimatedEnemie e) {
		float x0 = e.getX(), y0 = e.getY();
		// One step of movement gives the enemy's velocity.
		Player.wait(STEP);
		float vx = (float) ((e.getX() - x0) / STEP), vy = (float) ((e.getY() - y0) / STEP);
		float cx = Player.centreX(e), cy = Player.centreY(e), t = 0;
		// Ten rounds of the fixed-point loop t = distance to the enemy's position at t, divided by
		// SPEED, settle on the flight time to where the paths meet.
		for (int i = 0; i < 10; i++) {
			t = (float) Math.hypot(cx + vx * t - DROP_X, cy + vy * t - DROP_Y) / SPEED;
		}
		// The launch slope is (72 - 812 offY/offX) / -812, so the required offY/offX is the target
		// slope plus 72/812. For a level target this gives 0.0887, and 0.0887 * 120 rounds to 11,
		// for a release at y 123.
		float ratio = (cy + vy * t - DROP_Y) / (cx + vx * t - DROP_X) + 72f / 812;
		// The result is clamped to 0..480 so the touch stays in the view.
		release(a, 600 + OFF_X, Math.max(0, Math.min(480, 112 + Math.round(ratio * OFF_X))));
		Scene scene = field(a, "mScene");
		Entity drop = scene.getChildByIndex(scene.getChildCount() - 1);
		// Returns the dropping's x once follow ends, so the scoring checks use its position at the
		// hit.
		follow(a, drop);
		return drop.getX();
	}

	/** Step by step until the game lets the dropping go (a hit, or off the field) or the level stops. */
	private static void follow(MainGame a, Entity drop) {
		Scene scene = field(a, "mScene");
		List<SpriteProjectile> fired = field(a, "projectilesToBeAdded"), flying = field(a, "projectilesToBeAddedTemp");
		for (int i = 0; i < 500 && !scene.hasChildScene() && (fired.contains(drop) || flying.contains(drop)); i++) {
			Player.wait(STEP);
		}
	}

	private static void addAccelerometer() {
		// Tests call this before launch; tilt looks up the default accelerometer to label its
		// event.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/**
	 * Sends a single reading to every registered listener. (0, 0, 9.8) is flat and gives no
	 * gravity, and (0, -9.8, 0) is upside down.
	 */
	private static void tilt(float x, float y, float z) {
		SensorManager sensors = sensors();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, z })
				.setTimestamp(System.nanoTime()).build());
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	private static DataBase db() {
		return new DataBase(RuntimeEnvironment.getApplication()).open();
	}

	private static String text(MainGame a, String name) {
		return ((Text) field(a, name)).getText().toString();
	}

	private static boolean music(MainGame a) {
		return ((org.andengine.audio.music.Music) field(a, "backgroundMusic")).isPlaying();
	}
}
