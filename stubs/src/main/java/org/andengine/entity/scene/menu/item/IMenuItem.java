// Stand-in for AndEngine GLES2 (org.andengine): an item of a MenuScene.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void setBlendFunction(int pSource, int pDestination);
}
