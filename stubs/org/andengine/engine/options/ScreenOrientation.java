// Stand-in for AndEngine's ScreenOrientation: the orientations the game asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED,
	LANDSCAPE_SENSOR
}
