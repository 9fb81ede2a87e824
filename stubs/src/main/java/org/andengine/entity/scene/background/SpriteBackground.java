// Stand-in for AndEngine GLES2 (org.andengine): a scene background showing a sprite (kept, not drawn).
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	public SpriteBackground(Sprite pSprite) {
		super(0, 0, 0);
	}
}
