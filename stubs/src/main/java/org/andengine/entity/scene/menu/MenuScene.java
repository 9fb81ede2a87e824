// Stand-in for AndEngine GLES2 (org.andengine): a scene of menu items laid out one under another; a touch up on one calls the listener.
package org.andengine.entity.scene.menu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new CopyOnWriteArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild((Entity) pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) {
		this.mOnMenuItemClickListener = pListener;
	}

	/** Centres the items in the camera, one under another. */
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem item : this.mMenuItems) {
			height += ((Entity) item).getHeight();
		}
		float y = (this.mCamera.getHeight() - height) / 2;
		for (IMenuItem item : this.mMenuItems) {
			Entity entity = (Entity) item;
			entity.setPosition((this.mCamera.getWidth() - entity.getWidth()) / 2, y);
			y += entity.getHeight();
		}
	}

	/** A touch up on an item goes to the listener, as in AndEngine. */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		IOnMenuItemClickListener listener = this.mOnMenuItemClickListener;
		if (listener != null && pSceneTouchEvent.isActionUp()) {
			for (IMenuItem item : this.mMenuItems) {
				Entity entity = (Entity) item;
				if (entity.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					float[] local = entity.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					if (listener.onMenuItemClicked(this, item, local[0], local[1])) {
						return true;
					}
				}
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
