// Stand-in for AndEngine GLES2 (org.andengine): how a Text is aligned (accepted only).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
