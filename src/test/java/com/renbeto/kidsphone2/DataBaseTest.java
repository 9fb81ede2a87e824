package com.renbeto.kidsphone2;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: the sound setting, the levels and the ad-network list. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

	private final DataBase db = new DataBase(RuntimeEnvironment.getApplication()).open();

	@Test
	public void soundOffIsStoredAndClearedHoweverOften() {
		assertEquals(-1, db.getSound());
		db.insertaSound();
		db.insertaSound();
		assertNotEquals(-1, db.getSound());
		db.deleteSound(0);
		assertEquals(-1, db.getSound());
		db.deleteSound(0);
		db.insertaSound();
		assertNotEquals(-1, db.getSound());
		assertEquals(0, db.getFB());
	}

	@Test
	public void levelsKeepTheHighestAndEachOnce() {
		assertEquals(0, db.getMaxLevel());
		assertFalse(db.getLevel(3).moveToNext());
		assertNotEquals(-1, db.insertLevel(3));
		db.insertLevel(2);
		assertEquals(3, db.getMaxLevel());
		assertEquals(1, db.getLevel(3).getCount());
		assertFalse(db.getLevel(4).moveToNext());
	}

	@Test
	public void shippedAdNetworkListIsReadWithEachField() {
		ParsingXML networks = new ParsingXML();
		networks.iterateXML();
		Vector<AdNetwork> list = networks.getAdNetwoks();
		assertEquals(4, list.size());
		assertEquals("admob", list.get(0).getName());
		assertTrue(list.get(0).getBanner());
		assertEquals("airpush", list.get(1).getName());
		assertFalse(list.get(1).getBanner());
		assertEquals("leadbolt", list.get(2).getName());
		AdNetwork house = list.get(3);
		assertEquals("houseAds", house.getName());
		assertFalse(house.getBanner());
		assertFalse(house.getPush());
		assertEquals(0, house.getCustomBanner());
		assertTrue(house.getLink().startsWith("market://"));
		assertTrue(house.getImg().startsWith("market://"));
		assertTrue(house.getImg2().startsWith("market://"));
	}
}
