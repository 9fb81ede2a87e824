// Stand-in for AndEngine GLES2 (org.andengine): a plain object (no GL buffers).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
