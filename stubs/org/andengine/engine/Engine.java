// Stand-in for AndEngine's Engine: no drawing; frames on the main Looper update handlers and the scene, touches reach the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Between start() and stop() a frame is posted on the main Looper every getFrameDelayMillis() ms; it calls
 * onUpdate with the seconds since the previous frame (from SystemClock.uptimeMillis). Under Robolectric's
 * paused looper, frames run as the looper's clock is advanced (shadowOf(getMainLooper()).idleFor(...)).
 * As a View.OnTouchListener it turns the view's touches into TouchEvents for the scene.
 */
public class Engine implements View.OnTouchListener {
	private static final int FRAMES_PER_SECOND = 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastFrameMillis) / 1000f;
			Engine.this.mLastFrameMillis = now;
			Engine.this.onUpdate(secondsElapsed);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, Engine.this.getFrameDelayMillis());
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	/** Milliseconds between two frames. */
	protected long getFrameDelayMillis() {
		return 1000 / FRAMES_PER_SECOND;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Always returned here, unlike AndEngine, which throws IllegalStateException when sound was
	 * not enabled in the engine options.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	/**
	 * Always returned here, unlike AndEngine, which throws IllegalStateException when music was
	 * not enabled in the engine options.
	 */
	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Starts posting frames; the first comes getFrameDelayMillis() ms from now. */
	public void start() {
		if (this.mRunning) {
			return;
		}
		this.mRunning = true;
		this.mLastFrameMillis = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this.mFrame, this.getFrameDelayMillis());
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/** One frame: the engine's update handlers in registration order, then the scene. */
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mUpdateHandlers.isEmpty()) {
			final IUpdateHandler[] handlers = this.mUpdateHandlers.toArray(new IUpdateHandler[0]);
			for (final IUpdateHandler handler : handlers) {
				if (this.mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Each pointer that goes down, moves or goes up becomes a TouchEvent for the scene, with the view's
	 * coordinates scaled to the camera (used as they are when the view has no size yet). Without
	 * multi-touch in the options only the first pointer is passed on.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = this.getCamera();
		float scaleX = 1;
		float scaleY = 1;
		if (pView.getWidth() > 0 && pView.getHeight() > 0) {
			scaleX = camera.getWidth() / pView.getWidth();
			scaleY = camera.getHeight() / pView.getHeight();
		}
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				this.dispatch(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN, scaleX, scaleY);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				this.dispatch(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP, scaleX, scaleY);
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
				final int action = pMotionEvent.getActionMasked() == MotionEvent.ACTION_MOVE ? TouchEvent.ACTION_MOVE : TouchEvent.ACTION_CANCEL;
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					this.dispatch(pMotionEvent, i, action, scaleX, scaleY);
				}
				break;
			default:
				break;
		}
		return true;
	}

	private void dispatch(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction, final float pScaleX, final float pScaleY) {
		final int pointerID = pMotionEvent.getPointerId(pPointerIndex);
		if (this.mScene == null || (pointerID != 0 && !this.mEngineOptions.getTouchOptions().needsMultiTouch())) {
			return;
		}
		final Camera camera = this.getCamera();
		final float x = camera.getXMin() + pMotionEvent.getX(pPointerIndex) * pScaleX;
		final float y = camera.getYMin() + pMotionEvent.getY(pPointerIndex) * pScaleY;
		this.mScene.onSceneTouchEvent(new TouchEvent(x, y, pAction, pointerID));
	}
}
