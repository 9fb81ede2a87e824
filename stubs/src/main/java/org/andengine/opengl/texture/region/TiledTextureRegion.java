// Stand-in for AndEngine GLES2 (org.andengine): an image cut into columns x rows tiles; its size is a tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
	private final int mColumns, mRows;

	/** pWidth and pHeight are the whole image's. */
	public TiledTextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight,
			int pColumns, int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.mColumns = pColumns;
		this.mRows = pRows;
	}

	@Override
	public float getWidth() { return this.mWidth / this.mColumns; }

	@Override
	public float getHeight() { return this.mHeight / this.mRows; }

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mTexture, this.mX, this.mY, this.mWidth, this.mHeight, this.mColumns, this.mRows);
	}
}
