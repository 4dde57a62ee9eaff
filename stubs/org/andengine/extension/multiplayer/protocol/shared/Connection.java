// Replacement for AndEngine's multiplayer extension: a two-way stream whose thread reads flagged messages.
package org.andengine.extension.multiplayer.protocol.shared;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The thread of a connection reads one flag (short) after another and lets its connector
 * read the message that follows. End of stream or a read error terminates the connection.
 */
public abstract class Connection extends Thread {

	protected static final String TAG = "Multiplayer";

	/** How a connection talks to the one connector that owns it. */
	interface IConnectionListener {
		void onConnectionStarted(final Connection pConnection);
		void onConnectionTerminated(final Connection pConnection);
		void onReadMessage(final short pFlag, final DataInputStream pDataInputStream) throws IOException;
	}

	protected final DataInputStream mDataInputStream;
	protected final DataOutputStream mDataOutputStream;

	private final AtomicBoolean mTerminated = new AtomicBoolean(false);
	private volatile IConnectionListener mConnectionListener;

	protected Connection(final DataInputStream pDataInputStream, final DataOutputStream pDataOutputStream) {
		this.mDataInputStream = pDataInputStream;
		this.mDataOutputStream = pDataOutputStream;
		this.setName(this.getClass().getSimpleName());
		this.setDaemon(true);
	}

	void setConnectionListener(final IConnectionListener pConnectionListener) {
		this.mConnectionListener = pConnectionListener;
	}

	public DataOutputStream getDataOutputStream() {
		return this.mDataOutputStream;
	}

	public boolean isTerminated() {
		return this.mTerminated.get();
	}

	@Override
	public void run() {
		final IConnectionListener listener = this.mConnectionListener;
		listener.onConnectionStarted(this);
		try {
			while(!this.isTerminated()) {
				listener.onReadMessage(this.mDataInputStream.readShort(), this.mDataInputStream);
			}
		} catch (final EOFException e) {
			/* The other side closed the stream. */
		} catch (final IOException e) {
			if(!this.isTerminated()) {
				Log.e(TAG, "Connection read failed", e);
			}
		} catch (final RuntimeException e) {
			Log.e(TAG, "Connection read failed", e);
		} finally {
			this.terminate();
		}
	}

	/** Closes the connection (once) and tells its connector. Safe from any thread, any number of times. */
	public void terminate() {
		if(this.mTerminated.compareAndSet(false, true)) {
			this.onTerminate();
			this.mConnectionListener.onConnectionTerminated(this);
		}
	}

	/** Releases the underlying resources; this unblocks the reading thread. */
	protected abstract void onTerminate();
}
