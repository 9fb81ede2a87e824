// Stand-in for AndEngine GLES2 (org.andengine): a plain View (no GL) whose touches go to the engine.
package org.andengine.opengl.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/** Makes the engine this view's touch listener. */
	public void setRenderer(Engine pEngine, Activity pActivity) {
		this.setOnTouchListener(pEngine);
	}
}
