// Stand-in for AndEngine GLES2 (org.andengine): a plain object.
package org.andengine.audio.sound;

public class SoundManager {
}
