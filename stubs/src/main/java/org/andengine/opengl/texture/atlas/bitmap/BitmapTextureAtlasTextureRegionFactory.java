// Stand-in for AndEngine GLES2 (org.andengine): makes texture regions the size of asset images (read with inJustDecodeBounds).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Unlike AndEngine, no pixels reach the atlas; the region only takes the image's size at the
	 * given place.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY) {
		int[] size = imageSize(pContext, pAssetPath);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		return tiled(pAtlas, pContext, pAssetPath, pX, pY, pColumns, pRows);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pColumns, int pRows) {
		// Each region sits at 0,0, while AndEngine's buildable atlas places it when the atlas is
		// built.
		return tiled(pAtlas, pContext, pAssetPath, 0, 0, pColumns, pRows);
	}

	private static TiledTextureRegion tiled(ITexture pAtlas, Context pContext, String pAssetPath,
			int pX, int pY, int pColumns, int pRows) {
		int[] size = imageSize(pContext, pAssetPath);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0], size[1], pColumns, pRows);
	}

	/** Width and height of "<base path><file>"; 0 x 0 (logged) when it cannot be read. */
	private static int[] imageSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			Debug.e(e);
		}
		return new int[] { Math.max(0, options.outWidth), Math.max(0, options.outHeight) };
	}
}
