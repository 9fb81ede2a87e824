// Stand-in for AndEngine GLES2 (org.andengine): the root of an entity tree, with touch areas, a background and one child scene.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<>();
	private volatile Scene mChildScene;
	private volatile Scene mParentScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private Background mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(Background pBackground) { this.mBackground = pBackground; }
	public Background getBackground() { return this.mBackground; }
	/** Accepted only: nothing is drawn. */
	public void setBackgroundEnabled(boolean pEnabled) { }

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }

	/** Kept as given, null too (it fails when a touch reaches it). */
	public void registerTouchArea(Entity pTouchArea) { this.mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(Entity pTouchArea) { return this.mTouchAreas.remove(pTouchArea); }
	public void clearTouchAreas() { this.mTouchAreas.clear(); }

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate,
			boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
		this.mChildScene = pChildScene;
	}

	public boolean hasChildScene() { return this.mChildScene != null; }
	public Scene getChildScene() { return this.mChildScene; }
	public void clearChildScene() { this.mChildScene = null; }

	/** Takes this scene off its parent: the parent's child scene becomes null. */
	public void back() {
		Scene parent = this.mParentScene;
		if (parent != null) {
			parent.clearChildScene();
			this.mParentScene = null;
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		Scene child = this.mChildScene;
		if (child == null || !this.mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene first (it keeps the touch if modal for touch); then the touch areas, first registered first
	 * (AndEngine's default, back to front); then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		Scene child = this.mChildScene;
		if (child != null) {
			boolean handled = child.onSceneTouchEvent(pSceneTouchEvent);
			if (handled || this.mChildSceneModalTouch) {
				return handled;
			}
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (Entity area : this.mTouchAreas) {
			if (area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		IOnSceneTouchListener listener = this.mOnSceneTouchListener;
		return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
