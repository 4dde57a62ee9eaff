// Stand-in for AndEngine's AnalogOnScreenControl: reports the knob's offset (-1..1 per axis) to its listener.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	private final IAnalogOnScreenControlListener mListener;

	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion, final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager, final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager);
		this.mListener = pAnalogOnScreenControlListener;
	}

	@Override
	protected void onControlChange(final float pValueX, final float pValueY) {
		this.mListener.onControlChange(this, pValueX, pValueY);
	}

	public interface IAnalogOnScreenControlListener {
		/** pValueX, pValueY: the knob's offset from the base's centre, each in -1..1. */
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);

		/** Clicks on the control are not detected by the stand-in, so this is never called. */
		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
