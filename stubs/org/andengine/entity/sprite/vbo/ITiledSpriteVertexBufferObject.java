// Stand-in for AndEngine's ITiledSpriteVertexBufferObject: nothing is drawn, so it is only a type.
package org.andengine.entity.sprite.vbo;

import org.andengine.opengl.vbo.IVertexBufferObject;

public interface ITiledSpriteVertexBufferObject extends IVertexBufferObject {
}
