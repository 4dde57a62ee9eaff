// Stand-in for AndEngine's ITexture: a texture's size; loading does nothing.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	/** Nothing is sent to a GPU: callable, does nothing. */
	void load();

	void unload();
}
