package com.renbeto.kidsphone2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A dropping shot by the blue bird; it keeps the shots left when it was fired.
 */
public class SpriteProjectile extends Sprite {

	private int shootNumber;

	public SpriteProjectile(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public int getShootNumber() {
		return shootNumber;
	}

	public void setShootNumber(int shootNumber) {
		this.shootNumber = shootNumber;
	}
}
