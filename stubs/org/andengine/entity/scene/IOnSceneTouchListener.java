// Stand-in for AndEngine's IOnSceneTouchListener: told about touches no touch area handled.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	/** Return true when the touch is handled. */
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
