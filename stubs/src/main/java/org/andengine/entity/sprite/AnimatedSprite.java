// Stand-in for AndEngine GLES2 (org.andengine): a sprite of one tile of a tiled region; its animation is only started and stopped (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private volatile boolean mAnimationRunning;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** The frame duration is accepted only. */
	public void animate(long pFrameDurationMs) { this.mAnimationRunning = true; }
	public boolean isAnimationRunning() { return this.mAnimationRunning; }
	public void stopAnimation() { this.mAnimationRunning = false; }
	/** Accepted only. */
	public void setCurrentTileIndex(int pTileIndex) { }
}
