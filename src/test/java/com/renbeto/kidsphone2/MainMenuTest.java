/*
 * Tests the main menu activity and holds the static helpers and ad-list entries that
 * MainMenuPushTest also runs against its menu. Taps go to the AndEngine scene through Player, and
 * started reads the intents Robolectric recorded. The ad list is set per test with Player.adList
 * and reset to the shipped list after each test.
 */
package com.renbeto.kidsphone2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import com.pollfish.interfaces.PollfishSurveyCompletedListener;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * A house-ads entry with three links. %s sets push: false for this menu, true for the push
	 * menu.
	 */
	static final String HOUSE_ADS = "<network name=\"houseAds\" banner=\"true\" customBanner=\"0\" link=\"market://a\""
			+ " img=\"market://b\" img2=\"market://c\" push=\"%s\"/>";
	/**
	 * The entry named with the app's own package. customBanner picks the network number (2 here,
	 * 10 in the second half), and link carries the survey key.
	 */
	static final String OWN_ENTRY = "<network name=\"com.renbeto.kidsphone2\" banner=\"false\" customBanner=\"2\""
			+ " link=\"POLLFISH-KEY\" img=\"\" img2=\"\" push=\"false\"/>";

	@After
	public void shippedList() throws Exception {
		Player.adList(null);
	}

	private static MainMenu open() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	/**
	 * Gives the class name for an explicit intent and "action data" for an implicit one. It
	 * returns null when nothing was started, and each call consumes one recorded intent.
	 */
	static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getDataString()
				: i.getComponent().getClassName();
	}

	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Opens and closes its own connection for each read. The sound test expects -1 while sound is
	 * on.
	 */
	static long soundSetting(Activity a) {
		DataBase db = new DataBase(a).open();
		long sound = db.getSound();
		db.close();
		return sound;
	}

	/**
	 * Counts only plays heard without a volume suffix.
	 */
	static long levelUps() {
		return Player.heard().stream().filter("mfx/levelup.ogg"::equals).count();
	}

	/** Both menus, each with its own code: the sound button, registered before the Santa icon that lies over it. */
	static void soundButtonStoresAndClearsSoundOff(Activity menu) {
		Music music = Player.field(menu, "backgroundMusic");
		Entity sound = Player.children(Player.field(menu, "mScene")).stream()
				.filter(e -> e.getX() == 60 && e.getY() == 5).findFirst().get();
		assertTrue(music.isPlaying());
		Player.tap(menu, sound);
		assertFalse(music.isPlaying());
		assertNotEquals(-1, soundSetting(menu));
		Player.tap(menu, sound);
		assertEquals(-1, soundSetting(menu));
		assertTrue(music.isPlaying());
		assertNull(started(menu));
	}

	/**
	 * The intersection bound lets one body call onPollfishSurveyCompleted on either menu. Volume
	 * up does not finish the activity. Back first asks for the exit ad and finishes 0.1 s later,
	 * but with ads off it finishes at once.
	 */
	static <T extends Activity & PollfishSurveyCompletedListener> void backFinishesAfterTheExitAdOrAtOnceWithAdsOff(
			Class<T> menuClass) {
		T menu = Robolectric.buildActivity(menuClass).setup().get();
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(menu.isFinishing());
		back(menu);
		assertTrue(Player.asked("Vungle").contains("playAd"));
		assertFalse(menu.isFinishing());
		Player.wait(0.1);
		assertTrue(menu.isFinishing());

		T noAds = Robolectric.buildActivity(menuClass).setup().get();
		noAds.onPollfishSurveyCompleted(false, 0);
		back(noAds);
		assertTrue(noAds.isFinishing());
	}

	/**
	 * The own-package entry makes open and back each ask for the interstitial, two calls in all,
	 * and takes the survey key from link. With network 10, back still finishes after 0.1 s.
	 */
	static void ownPackageEntryPicksMobileCoreAndThePollfishKey(Class<? extends Activity> menuClass) throws Exception {
		Player.adList(OWN_ENTRY);
		Activity menu = Robolectric.buildActivity(menuClass).setup().get();
		assertEquals(List.of("showInterstitial"), Player.asked("MobileCore"));
		assertEquals("POLLFISH-KEY", Player.field(menu, "pollfishKey"));
		back(menu);
		assertFalse(menu.isFinishing());
		Player.wait(0.1);
		assertEquals(2, Player.asked("MobileCore").size());
		assertTrue(menu.isFinishing());

		Player.adList(OWN_ENTRY.replace("customBanner=\"2\"", "customBanner=\"10\""));
		Activity admob = Robolectric.buildActivity(menuClass).setup().get();
		back(admob);
		Player.wait(0.1);
		assertTrue(admob.isFinishing());
	}

	/** The house-ad overlay of an open menu: OK opens one of the three links, X closes it and gives Apps back. */
	static void houseAdOffersOneOfItsLinksUntilClosed(Activity menu) {
		Entity overlay = Player.field(menu, "rct_houseAds");
		assertSame(Player.field(menu, "mScene"), overlay.getParent());
		assertEquals(List.of(menu.getString(R.string.welcome), menu.getString(R.string.app_name),
				menu.getString(R.string.houseAds)), Player.texts(overlay));
		Player.tap(menu, Player.field(menu, "sApps"));
		// While the overlay is up, Apps does not ask for the interstitial.
		assertEquals(List.of(), Player.asked("MobileCore"));
		Player.tap(menu, Player.field(menu, "ok"));
		assertTrue(List.of("android.intent.action.VIEW market://a", "android.intent.action.VIEW market://b",
				"android.intent.action.VIEW market://c").contains(started(menu)));
		// From here on, starting an intent that no activity can handle fails, so the second OK
		// shows the toast.
		shadowOf(menu.getApplication()).checkActivities(true);
		Player.tap(menu, Player.field(menu, "ok"));
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		Player.tap(menu, Player.field(menu, "close"));
		assertNull(overlay.getParent());
		Player.tap(menu, Player.field(menu, "sApps"));
		assertEquals(List.of("showInterstitial"), Player.asked("MobileCore"));
	}

	@Test
	public void opensWithItsButtonsAndBanner() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		Scene scene = Player.field(menu, "mScene");
		Sprite call = Player.field(menu, "call");
		Sprite games = Player.field(menu, "sGames");
		Sprite apps = Player.field(menu, "sApps");
		assertSame(scene, call.getParent());
		assertSame(scene, games.getParent());
		assertSame(scene, apps.getParent());
		assertNotNull(scene.getBackground());
		com.facebook.ads.AdView banner = Player.field(menu, "fbBanner");
		assertNotNull(banner.getParent());
	}

	@Test
	public void aCloudComesAndDriftsRight() {
		MainMenu menu = open();
		Player.wait(7.0);
		Entity cloud = Player.children(Player.field(menu, "mScene")).stream()
				.filter(e -> e instanceof AnimatedSprite).findFirst().orElse(null);
		assertNotNull("no cloud after 7 s", cloud);
		float x = cloud.getX();
		Player.wait(3.0);
		assertTrue(cloud.getX() > x);
	}

	@Test
	public void gamesSlidesInTheThreeGamesOnce() {
		MainMenu menu = open();
		Scene scene = Player.field(menu, "mScene");
		Sprite newGame = Player.field(menu, "menuNewGame");
		Sprite santa = Player.field(menu, "santaGame");
		Sprite animals = Player.field(menu, "sAnimals");
		Player.tap(menu, Player.field(menu, "sGames"));
		assertSame(scene, newGame.getParent());
		assertSame(scene, santa.getParent());
		assertSame(scene, animals.getParent());
		Player.wait(1.0);
		// At 1 s the buttons are still sliding; after 6 s in all they rest at the listed
		// positions.
		assertTrue(newGame.getX() < 170 && santa.getX() > 320 && animals.getX() > 320);
		Player.wait(5.0);
		assertArrayEquals(new float[] { 170, 300, 320, 300, 320, 440 }, new float[] { newGame.getX(),
				newGame.getY(), santa.getX(), santa.getY(), animals.getX(), animals.getY() }, 0.01f);
		Player.clearHeard();
		Player.tap(menu, Player.field(menu, "sGames"));
		// The games are already shown, so a second tap plays nothing.
		assertTrue(Player.heard().isEmpty());
	}

	@Test
	public void gameButtonsStartTheirGamesWithLevelUp() {
		MainMenu menu = open();
		Player.tap(menu, Player.field(menu, "menuNewGame")); // not shown yet
		assertNull(started(menu));
		Player.tap(menu, Player.field(menu, "sGames"));
		Player.wait(6.0);
		Player.clearHeard();
		Player.tap(menu, Player.field(menu, "menuNewGame"));
		assertEquals(MainGame.class.getName(), started(menu));
		Sprite santa = Player.field(menu, "santaGame"); // New game, registered first, lies over its left part
		Player.tap(menu, santa.getX() + santa.getWidth() - 10, Player.centreY(santa));
		assertEquals(MainGame2.class.getName(), started(menu));
		Entity farm = Player.field(menu, "sAnimals"); // Apps, registered first, lies under all but its top
		Player.tap(menu, Player.centreX(farm), farm.getY() + 10);
		assertEquals(animals.class.getName(), started(menu));
		assertEquals(3, levelUps());
	}

	@Test
	public void callStartsThePhoneUnlessASurveyWaits() {
		MainMenu menu = open();
		Player.tap(menu, Player.field(menu, "call"));
		assertEquals(test.class.getName(), started(menu));
		menu.onPollfishSurveyReceived(false, 0);
		Player.wait(0.05);
		Player.tap(menu, Player.field(menu, "no"));
		Player.tap(menu, Player.field(menu, "call"));
		assertNull(started(menu));
		Entity advice = Player.field(menu, "rct");
		assertSame(Player.field(menu, "mScene"), advice.getParent());
		assertEquals(List.of(menu.getString(R.string.survey2)), Player.texts(advice));
		assertEquals(List.of("OK"), Player.texts(Player.field(menu, "yes")));
		assertEquals(List.of("X"), Player.texts(Player.field(menu, "no")));
	}

	@Test
	public void soundButtonStoresAndClearsSoundOff() {
		soundButtonStoresAndClearsSoundOff(open());
	}

	@Test
	public void appsAsksMobileCoreForItsInterstitial() {
		MainMenu menu = open();
		assertEquals(List.of(), Player.asked("MobileCore"));
		Player.tap(menu, Player.field(menu, "sGames"));
		Player.wait(6.0); // Animals now lies over Apps; Apps, registered first, takes the tap
		Player.tap(menu, Player.field(menu, "sApps"));
		assertEquals(List.of("showInterstitial"), Player.asked("MobileCore"));
	}

	@Test
	public void houseAdOffersOneOfItsLinksUntilClosed() throws Exception {
		Player.adList(String.format(HOUSE_ADS, "false"));
		houseAdOffersOneOfItsLinksUntilClosed(open());
	}

	@Test
	public void aCompletedSurveyTurnsAdsOffForThreeHours() {
		MainMenu menu = open();
		menu.onPollfishSurveyReceived(false, 0);
		Player.wait(0.05);
		Entity advice = Player.field(menu, "rct");
		assertEquals(List.of(menu.getString(R.string.survey)), Player.texts(advice));
		Player.tap(menu, Player.field(menu, "yes"));
		assertNull(advice.getParent());
		assertTrue(Player.asked("Pollfish").contains("show"));
		long before = System.currentTimeMillis();
		menu.onPollfishSurveyCompleted(false, 0);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(menu);
		assertTrue(prefs.getBoolean("noAds", false));
		assertTrue(prefs.getLong("adsTimeElapsed", 0) >= before);
		Player.tap(menu, Player.field(menu, "call"));
		assertEquals(test.class.getName(), started(menu));

		Player.clearHeard();
		MainMenu again = open();
		assertNull(Player.<View>field(again, "fbBanner").getParent());
		assertEquals(List.of(), Player.asked("GoogleAds"));
		assertTrue(Player.asked("MoPub").stream().noneMatch(ask -> ask.startsWith("load no")));

		// Four hours back, past the three-hour window.
		prefs.edit().putLong("adsTimeElapsed", System.currentTimeMillis() - 4 * 3600_000L).commit();
		MainMenu later = open();
		assertFalse(prefs.getBoolean("noAds", true));
		assertNotNull(Player.<View>field(later, "fbBanner").getParent());
		assertEquals(1, Player.asked("GoogleAds").size());
	}

	@Test
	public void backFinishesAfterTheExitAdOrAtOnceWithAdsOff() {
		backFinishesAfterTheExitAdOrAtOnceWithAdsOff(MainMenu.class);
	}

	@Test
	public void ownPackageEntryPicksMobileCoreAndThePollfishKey() throws Exception {
		ownPackageEntryPicksMobileCoreAndThePollfishKey(MainMenu.class);
	}
}
