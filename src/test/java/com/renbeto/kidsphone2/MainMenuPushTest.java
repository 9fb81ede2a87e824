/*
 * Runs the push menu through its own layout and survey checks and reuses MainMenuTest's static
 * helpers for the checks both menus share. Started activities are read with MainMenuTest.started,
 * which takes the next recorded intent each time.
 */
package com.renbeto.kidsphone2;

import static com.renbeto.kidsphone2.MainMenuTest.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuPushTest {

	/**
	 * Puts back the shipped ad list after each test, so an entry set by one test cannot leak into
	 * the next.
	 */
	@After
	public void shippedList() throws Exception {
		Player.adList(null);
	}

	private static MainMenuPush open() {
		return Robolectric.buildActivity(MainMenuPush.class).setup().get();
	}

	/**
	 * Apps asks for the interstitial at once, while New game does nothing before Games is tapped.
	 * After 7 s a cloud drifts right and Santa rests at x 320. A second Games tap plays no
	 * level-up, and each of the three game starts plays one.
	 */
	@Test
	public void opensWithCloudsGamesCallAndApps() {
		MainMenuPush menu = open();
		Scene scene = Player.field(menu, "mScene");
		for (String button : new String[] { "call", "sGames", "sApps" })
			assertSame(scene, Player.<Entity>field(menu, button).getParent());
		assertNotNull(Player.<View>field(menu, "moPubView").getParent());
		Player.tap(menu, Player.field(menu, "sApps"));
		assertEquals(List.of("showInterstitial"), Player.asked("MobileCore"));
		Player.tap(menu, Player.field(menu, "menuNewGame")); // not shown yet
		assertNull(started(menu));

		Player.tap(menu, Player.field(menu, "sGames"));
		Player.wait(7.0);
		Entity cloud = Player.children(scene).stream().filter(e -> e instanceof AnimatedSprite).findFirst()
				.orElse(null);
		assertNotNull("no cloud after 7 s", cloud);
		float x = cloud.getX();
		Player.wait(0.5);
		assertTrue(cloud.getX() > x);
		Entity santa = Player.field(menu, "santaGame");
		assertSame(scene, santa.getParent());
		assertEquals(320, santa.getX(), 0.01);

		Player.clearHeard();
		Player.tap(menu, Player.field(menu, "sGames"));
		assertEquals(0, levelUps());
		Player.tap(menu, Player.field(menu, "menuNewGame"));
		assertEquals(MainGame.class.getName(), started(menu));
		// Santa is tapped near its right edge because New game overlaps its left part.
		Player.tap(menu, santa.getX() + santa.getWidth() - 10, Player.centreY(santa)); // New game lies over its left
		assertEquals(MainGame2.class.getName(), started(menu));
		Entity farm = Player.field(menu, "sAnimals"); // Apps, registered first, lies under all but its top
		Player.tap(menu, Player.centreX(farm), farm.getY() + 10);
		assertEquals(animals.class.getName(), started(menu));
		assertEquals(3, levelUps());
		Player.tap(menu, Player.field(menu, "call"));
		assertEquals(test.class.getName(), started(menu));
	}

	@Test
	public void soundButtonStoresAndClearsSoundOff() {
		MainMenuTest.soundButtonStoresAndClearsSoundOff(open());
	}

	/**
	 * Declining the survey and then tapping Call shows the second advice in place of the phone. A
	 * completed survey stores noAds with a time and hides the banner, and the next menu opens
	 * without one.
	 */
	@Test
	public void surveyAdviceThenNoAdsForThreeHours() {
		MainMenuPush menu = open();
		menu.onPollfishSurveyReceived(false, 0);
		Player.wait(0.05);
		assertEquals(List.of(menu.getString(R.string.survey)), Player.texts(Player.field(menu, "rct")));
		Player.tap(menu, Player.field(menu, "no"));
		Player.tap(menu, Player.field(menu, "call"));
		assertNull(started(menu));
		Entity advice = Player.field(menu, "rct");
		assertEquals(List.of(menu.getString(R.string.survey2)), Player.texts(advice));
		Player.tap(menu, Player.field(menu, "yes"));
		assertNull(advice.getParent());
		assertTrue(Player.asked("Pollfish").contains("show"));

		long before = System.currentTimeMillis();
		menu.onPollfishSurveyCompleted(false, 0);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(menu);
		assertTrue(prefs.getBoolean("noAds", false));
		assertTrue(prefs.getLong("adsTimeElapsed", 0) >= before);
		assertEquals(View.INVISIBLE, Player.<View>field(menu, "moPubView").getVisibility());
		Player.tap(menu, Player.field(menu, "call"));
		assertEquals(test.class.getName(), started(menu));
		Player.clearHeard();
		assertNull(Player.<View>field(open(), "moPubView").getParent());
		assertTrue(Player.asked("MoPub").stream().noneMatch(ask -> ask.startsWith("load no")));

		// The stored time is set four hours back, past the three-hour window, so the next menu
		// clears noAds and shows ads again.
		prefs.edit().putLong("adsTimeElapsed", System.currentTimeMillis() - 4 * 3600_000L).commit();
		Player.clearHeard();
		MainMenuPush later = open();
		assertFalse(prefs.getBoolean("noAds", true));
		assertNotNull(Player.<View>field(later, "moPubView").getParent());
		assertEquals(1, Player.asked("GoogleAds").size());
	}

	@Test
	public void backFinishesAfterTheExitAdOrAtOnceWithAdsOff() {
		MainMenuTest.backFinishesAfterTheExitAdOrAtOnceWithAdsOff(MainMenuPush.class);
	}

	@Test
	public void ownPackageEntryPicksMobileCoreAndThePollfishKey() throws Exception {
		MainMenuTest.ownPackageEntryPicksMobileCoreAndThePollfishKey(MainMenuPush.class);
	}

	/**
	 * With push true, the house ad's first link opens as soon as the menu opens, before the
	 * overlay is checked.
	 */
	@Test
	public void pushHouseAdOpensItsLinkAtOnceThenOffersOneUntilClosed() throws Exception {
		Player.adList(String.format(HOUSE_ADS, "true"));
		MainMenuPush menu = open();
		assertEquals("android.intent.action.VIEW market://a", started(menu));
		houseAdOffersOneOfItsLinksUntilClosed(menu);
	}
}
