// Stand-in for AndEngine's VertexBufferObjectManager: nothing is drawn, so it is only passed around.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
