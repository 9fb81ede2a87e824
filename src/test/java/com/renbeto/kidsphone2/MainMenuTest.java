package com.renbeto.kidsphone2;

import static org.junit.Assert.*;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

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
}
