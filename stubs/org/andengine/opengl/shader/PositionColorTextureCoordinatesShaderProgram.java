// Stand-in for AndEngine's PositionColorTextureCoordinatesShaderProgram: nothing is drawn, so it is an empty singleton.
package org.andengine.opengl.shader;

public final class PositionColorTextureCoordinatesShaderProgram {
	private static final PositionColorTextureCoordinatesShaderProgram INSTANCE = new PositionColorTextureCoordinatesShaderProgram();

	private PositionColorTextureCoordinatesShaderProgram() {
	}

	public static PositionColorTextureCoordinatesShaderProgram getInstance() {
		return INSTANCE;
	}
}
