// Replacement for AndEngine's multiplayer extension: common part of the client and server side of one connection.
package org.andengine.extension.multiplayer.protocol.shared;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

/**
 * Reads messages by the flags registered here and hands each one to its handler on the main
 * thread (under Robolectric they run when the main looper idles), as it does the listeners'
 * onStarted / onTerminated; sends messages synchronously on the caller's thread.
 * H is the side's message handler type, L its listener type.
 */
public abstract class Connector<C extends Connection, H, L> {

	private static final Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

	protected final C mConnection;

	private final Map<Short, Class<? extends IMessage>> mMessageClasses = new HashMap<Short, Class<? extends IMessage>>();
	private final Map<Short, H> mHandlers = new HashMap<Short, H>();
	private final CopyOnWriteArrayList<L> mListeners = new CopyOnWriteArrayList<L>();

	protected Connector(final C pConnection) {
		this.mConnection = pConnection;
		pConnection.setConnectionListener(new Connection.IConnectionListener() {
			@Override
			public void onConnectionStarted(final Connection pConnection) {
				Connector.this.notifyListeners(true);
			}

			@Override
			public void onConnectionTerminated(final Connection pConnection) {
				Connector.this.notifyListeners(false);
			}

			@Override
			public void onReadMessage(final short pFlag, final DataInputStream pDataInputStream) throws IOException {
				Connector.this.onReadMessage(pFlag, pDataInputStream);
			}
		});
	}

	public C getConnection() {
		return this.mConnection;
	}

	public boolean isTerminated() {
		return this.mConnection.isTerminated();
	}

	/** Closes the connection; the connector's listeners hear onTerminated. */
	public void terminate() {
		this.mConnection.terminate();
	}

	protected void addListener(final L pListener) {
		if(pListener != null) {
			this.mListeners.add(pListener);
		}
	}

	protected void registerMessage(final short pFlag, final Class<? extends IMessage> pMessageClass, final H pHandler) {
		synchronized(this.mMessageClasses) {
			this.mMessageClasses.put(pFlag, pMessageClass);
			this.mHandlers.put(pFlag, pHandler);
		}
	}

	/** Writes flag + data and flushes, on the caller's thread. A failed write terminates the connection. */
	protected void sendMessage(final IMessage pMessage) throws IOException {
		if(this.mConnection.isTerminated()) {
			throw new IOException("Connection is terminated.");
		}
		final DataOutputStream dataOutputStream = this.mConnection.getDataOutputStream();
		try {
			synchronized(dataOutputStream) {
				pMessage.write(dataOutputStream);
				dataOutputStream.flush();
			}
		} catch (final IOException e) {
			this.mConnection.terminate();
			throw e;
		}
	}

	/** Hands pMessage to pHandler, on the main thread. */
	protected abstract void onHandleMessage(final H pHandler, final IMessage pMessage) throws IOException;

	protected abstract void onStarted(final L pListener);

	protected abstract void onTerminated(final L pListener);

	/** On the connection's thread: reads the message that follows pFlag and posts it to its handler. */
	private void onReadMessage(final short pFlag, final DataInputStream pDataInputStream) throws IOException {
		final Class<? extends IMessage> messageClass;
		final H handler;
		synchronized(this.mMessageClasses) {
			messageClass = this.mMessageClasses.get(pFlag);
			handler = this.mHandlers.get(pFlag);
		}
		if(messageClass == null) {
			/* Without its class the message's length is unknown: the stream cannot be followed any more. */
			throw new IOException("No message registered for flag " + pFlag);
		}
		final IMessage message;
		try {
			message = messageClass.getDeclaredConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IOException("Cannot make a " + messageClass.getName(), e);
		}
		message.read(pDataInputStream);
		if(handler == null) {
			return;
		}
		MAIN_THREAD.post(new Runnable() {
			@Override
			public void run() {
				try {
					Connector.this.onHandleMessage(handler, message);
				} catch (final IOException e) {
					Log.e(Connection.TAG, "Handling " + message + " failed", e);
				}
			}
		});
	}

	private void notifyListeners(final boolean pStarted) {
		MAIN_THREAD.post(new Runnable() {
			@Override
			public void run() {
				for(final L listener : Connector.this.mListeners) {
					if(pStarted) {
						Connector.this.onStarted(listener);
					} else {
						Connector.this.onTerminated(listener);
					}
				}
			}
		});
	}
}
