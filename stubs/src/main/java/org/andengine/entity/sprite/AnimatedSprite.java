// Stand-in for AndEngine GLES2 (org.andengine): a sprite of one tile of a tiled region that can cycle through its tiles.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private volatile int mCurrentTileIndex;
	private volatile boolean mAnimationRunning;
	private long mFrameDurationMs;
	private float mFrameElapsed;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = Math.max(1, pTiledTextureRegion.getTileCount());
	}

	/** Shows each tile in turn for the given milliseconds, looping. */
	public void animate(long pFrameDurationMs) {
		this.mFrameDurationMs = Math.max(1, pFrameDurationMs);
		this.mFrameElapsed = 0;
		this.mAnimationRunning = true;
	}

	public boolean isAnimationRunning() { return this.mAnimationRunning; }
	public void stopAnimation() { this.mAnimationRunning = false; }
	public void setCurrentTileIndex(int pTileIndex) { this.mCurrentTileIndex = pTileIndex; }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mFrameElapsed += pSecondsElapsed * 1000;
			while (this.mFrameElapsed >= this.mFrameDurationMs) {
				this.mFrameElapsed -= this.mFrameDurationMs;
				this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileCount;
			}
		}
	}
}
