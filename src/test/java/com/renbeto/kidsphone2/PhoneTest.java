package com.renbeto.kidsphone2;

import static org.junit.Assert.*;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toy phone (test), the animals and the older keypad (dialer). */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

	/**
	 * Looks the Text up by field name through the class chain and returns its current string; an
	 * unknown name fails with an AssertionError.
	 */
	private static String shown(Object activity, String text) {
		return Player.<Text>field(activity, text).getText().toString();
	}

	/**
	 * Returns the newest asset played, or null when nothing was logged, so comparing it with a
	 * path fails instead of throwing on an empty list.
	 */
	private static String lastHeard() {
		List<String> heard = Player.heard();
		return heard.isEmpty() ? null : heard.get(heard.size() - 1);
	}

	@Test
	public void keypadDialsWithBeepsUpToTwentyAndDeletes() {
		test phone = Robolectric.buildActivity(test.class).setup().get();
		Player.tap(phone, Player.<Sprite>field(phone, "oneKeySprite"));
		assertEquals("1 ", shown(phone, "dialNumbers"));
		assertEquals("mfx/beep.ogg", lastHeard());
		Player.tap(phone, Player.<Sprite>field(phone, "fiveKeySprite"));
		assertEquals("mfx/beep2.ogg", lastHeard());
		Player.tap(phone, Player.<Sprite>field(phone, "zeroKeySprite"));
		assertEquals("1 5 0", shown(phone, "dialNumbers"));
		for (int i = 0; i < 10; i++) {
			Player.tap(phone, Player.<Sprite>field(phone, "nineKeySprite"));
		}
		// Ten taps on nine give 21 characters, which is "1 5 0" (5) plus eight "9 " pairs (16), so
		// two of the ten taps were refused.
		assertEquals(21, shown(phone, "dialNumbers").length());
		// Cleared so that the next tap, refused at this length, can be shown to play nothing.
		Player.clearHeard();
		Player.tap(phone, Player.<Sprite>field(phone, "threeKeySprite"));
		assertEquals(21, shown(phone, "dialNumbers").length());
		assertTrue(Player.heard().isEmpty());
		Player.tap(phone, Player.<Sprite>field(phone, "sNumbers"));
		Player.tap(phone, Player.<Sprite>field(phone, "sNumbers"));
		// After two taps on sNumbers, 19 characters remain: "1 5 0" plus seven "9 " pairs.
		assertEquals("1 5 0" + "9 ".repeat(7), shown(phone, "dialNumbers"));
	}

	@Test
	public void callNowIsAnsweredAndHangUpEndsThePhone() {
		test phone = Robolectric.buildActivity(test.class).setup().get();
		Player.tap(phone, Player.<Sprite>field(phone, "call"));
		Scene scene = Player.field(phone, "mScene");
		assertSame(Player.field(phone, "mDirectCall"), scene.getChildScene());
		assertEquals("Calling....", shown(phone, "txtCalling"));
		// The character who answers is not fixed, so any of the three voices passes.
		assertTrue(List.of("mfx/spongebob.ogg", "mfx/dora.ogg", "mfx/santa.ogg").contains(lastHeard()));
		assertFalse(phone.isFinishing());
		Player.tap(phone, Player.<Sprite>field(phone, "sHangUp"));
		assertTrue(phone.isFinishing());
	}

	@Test
	public void contactsCallEachCharacterAndTheTabClosesTheList() {
		String[][] contacts = { { "sDora", "Calling Dora...", "mfx/dora.ogg" },
				{ "sBob", "Calling SpongeBob...", "mfx/spongebob.ogg" },
				{ "sNoel", "Calling Santa Claus...", "mfx/santa.ogg" } };
		for (String[] contact : contacts) {
			// A fresh activity for each contact, since hanging up finishes the one in use.
			test phone = Robolectric.buildActivity(test.class).setup().get();
			Player.tap(phone, Player.<Sprite>field(phone, "sContacts"));
			Scene list = Player.field(phone, "mContact");
			assertSame(list, Player.<Scene>field(phone, "mScene").getChildScene());
			Sprite who = Player.field(phone, contact[0]);
			assertSame(list, who.getParent());
			Player.tap(phone, who);
			assertEquals(contact[1], shown(phone, "txtCalling"));
			assertEquals(contact[2], lastHeard());
			// Tapping a contact moves its sprite from the contact list into mCalling.
			assertSame(Player.field(phone, "mCalling"), who.getParent());
			Player.tap(phone, Player.<Sprite>field(phone, "sHangUp"));
			assertTrue(phone.isFinishing());
		}
		test phone = Robolectric.buildActivity(test.class).setup().get();
		Player.tap(phone, Player.<Sprite>field(phone, "sDialer"));
		Player.tap(phone, Player.<Sprite>field(phone, "sDialer"));
		assertFalse(Player.<Scene>field(phone, "mScene").hasChildScene());
	}

	@Test
	public void eachAnimalMakesItsOwnSound() {
		animals farm = Robolectric.buildActivity(animals.class).setup().get();
		String[][] sounds = { { "horseSprite", "caballo" }, { "donkeySprite", "burro" }, { "pigSprite", "cerdo" },
				{ "sheepSprite", "oveja" }, { "catSprite", "gato" }, { "dogSprite", "perro" },
				{ "chickSprite", "pollito" }, { "roosterSprite", "gallo" }, { "duckSprite", "pato" } };
		// Only the newest play is checked, so each animal must play its own asset after the
		// previous one.
		for (String[] animal : sounds) {
			Player.tap(farm, Player.<Sprite>field(farm, animal[0]));
			assertEquals("mfx/" + animal[1] + ".ogg", lastHeard());
		}
	}

	@Test
	public void dialerSoundButtonStoresAndClearsSoundOff() {
		dialer keypad = Robolectric.buildActivity(dialer.class).setup().get();
		Scene scene = Player.field(keypad, "mScene");
		// The first argument is the failure message, so a failure names the entity that is not a
		// direct child of mScene.
		for (String shown : new String[] { "oneKeySprite", "zeroKeySprite", "sNumbers", "sContacts", "sDialer", "dialNumbers" })
			assertSame(shown, scene, Player.<org.andengine.entity.Entity>field(keypad, shown).getParent());
		org.andengine.audio.music.Music music = Player.field(keypad, "backgroundMusic");
		assertTrue(music.isPlaying());
		// Reads the setting the activity stores: -1 goes with the music playing, any other value
		// with it paused.
		DataBase db = new DataBase(keypad).open();
		Player.tap(keypad, 90, 35);
		assertFalse(music.isPlaying());
		assertNotEquals(-1, db.getSound());
		Player.tap(keypad, 90, 35);
		assertTrue(music.isPlaying());
		assertEquals(-1, db.getSound());

		Sprite call = Player.field(keypad, "call");
		// The call sprite is attached to nothing until howToPlay is tapped.
		assertNull(call.getParent());
		Player.tap(keypad, Player.<Sprite>field(keypad, "howToPlay"));
		assertNotNull(call.getParent());
	}
}
