// Replacement for AndEngine's multiplayer extension: common part of the client and server side of one connection.
package org.andengine.extension.multiplayer.protocol.shared;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

public abstract class Connector<C extends Connection> {

	protected final C mConnection;

	protected Connector(final C pConnection) {
		this.mConnection = pConnection;
		pConnection.setConnectionListener(new Connection.IConnectionListener() {
			@Override
			public void onConnectionStarted(final Connection pConnection) {
				Connector.this.onConnectionStarted();
			}

			@Override
			public void onConnectionTerminated(final Connection pConnection) {
				Connector.this.onConnectionTerminated();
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

	/** Makes an instance of a registered message class through its public no-arg constructor. */
	protected static <M extends IMessage> M newMessage(final Class<? extends M> pMessageClass) throws IOException {
		try {
			return pMessageClass.getDeclaredConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IOException("Cannot make a " + pMessageClass.getName(), e);
		}
	}

	/** Called on the connection's thread when it starts reading. */
	protected abstract void onConnectionStarted();

	/** Called once, on whatever thread terminated the connection. */
	protected abstract void onConnectionTerminated();

	/** Called on the connection's thread: read the message that follows pFlag and hand it on. */
	protected abstract void onReadMessage(final short pFlag, final DataInputStream pDataInputStream) throws IOException;
}
