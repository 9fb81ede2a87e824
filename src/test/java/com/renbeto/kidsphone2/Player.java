package com.renbeto.kidsphone2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.shadows.ShadowLog;

/** Plays the app as a child would: touches on the game view, time passing, and what is heard. */
final class Player {

	private Player() {
	}

	/** A private field of the activity (or of any object), read as the screen would show it. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		// Walks up from the object's own class, so a same-named subclass field hides the
		// superclass one; a name found nowhere is an AssertionError.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static void touch(Activity a, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		View view = field(a, "mRenderSurfaceView");
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A tap (down, then up) at the point. */
	static void tap(Activity a, float x, float y) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
	}

	/** A tap on the middle of the entity. */
	static void tap(Activity a, Entity e) {
		tap(a, centreX(e), centreY(e));
	}

	/**
	 * For example, x 100 and width 50 give 125. Only the entity's own x counts, so for a child
	 * this is a scene point only while its parents sit at 0.
	 */
	static float centreX(Entity e) {
		return e.getX() + e.getWidth() / 2;
	}

	static float centreY(Entity e) {
		return e.getY() + e.getHeight() / 2;
	}

	/** The entities attached to the parent, in order. */
	static List<Entity> children(Entity parent) {
		List<Entity> list = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			list.add(parent.getChildByIndex(i));
		}
		return list;
	}

	/** What the parent's Text children say, in order. */
	static List<String> texts(Entity parent) {
		List<String> list = new ArrayList<>();
		for (Entity e : children(parent)) {
			if (e instanceof Text) {
				list.add(((Text) e).getText().toString());
			}
		}
		return list;
	}

	/** Game time passes on the main looper. */
	static void wait(double seconds) {
		// Truncated to whole milliseconds: 0.0159 s becomes 15 ms, less than one 16 ms engine
		// step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Everything played so far (the engine stand-in logs "play <asset>"). */
	static List<String> heard() {
		List<String> plays = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine")) {
			// 5 is the length of "play ", so the rest is the asset path, with any " volume" suffix
			// kept.
			if (item.msg.startsWith("play ")) {
				plays.add(item.msg.substring(5));
			}
		}
		return plays;
	}

	static void clearHeard() {
		// This clears every tag, so the lines read by asked() go too.
		ShadowLog.clear();
	}

	/** What the app asked of an ad SDK stand-in (its log lines). */
	static List<String> asked(String sdk) {
		List<String> asks = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(sdk)) {
			asks.add(item.msg);
		}
		return asks;
	}

	/** An ad-network list on the test classpath, read in place of the shipped one; null takes it away. */
	static void adList(String networks) throws Exception {
		// Written beside Player.class, in the package folder of the test classes. It stays until
		// adList(null) is called.
		File list = new File(new File(Player.class.getResource("Player.class").toURI()).getParentFile(),
				"adnetworks.xml");
		if (networks == null) {
			list.delete();
		} else {
			Files.writeString(list.toPath(), "<networks>" + networks + "</networks>");
		}
	}
}
