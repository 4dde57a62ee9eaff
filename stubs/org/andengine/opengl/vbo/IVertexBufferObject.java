// Stand-in for AndEngine's IVertexBufferObject: nothing is drawn, so it is only a type.
package org.andengine.opengl.vbo;

public interface IVertexBufferObject {
}
