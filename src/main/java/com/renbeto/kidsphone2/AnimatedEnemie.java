package com.renbeto.kidsphone2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An enemy flying toward the house: its life is the hits it takes, its type
 * sets its speed and points (1 fly or eagle, 2 big dragon, 3 crow).
 */
public class AnimatedEnemie extends AnimatedSprite {

	private int life;
	private int type;

	public AnimatedEnemie(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion, int life, int type,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.life = life;
		this.type = type;
	}

	public int getLife() {
		return life;
	}

	public void setLife(int life) {
		this.life = life;
	}

	public int getType() {
		return type;
	}
}
