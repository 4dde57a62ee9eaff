// Replacement for AndEngine's multiplayer extension: a connection over a TCP socket.
package org.andengine.extension.multiplayer.protocol.shared;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SocketConnection extends Connection {

	private final Socket mSocket;

	/** pSocket is already connected (the game does new Socket(ip, port); the server gets it from accept). */
	public SocketConnection(final Socket pSocket) throws IOException {
		super(new DataInputStream(new BufferedInputStream(pSocket.getInputStream())),
				new DataOutputStream(new BufferedOutputStream(pSocket.getOutputStream())));
		this.mSocket = pSocket;
		try {
			pSocket.setTcpNoDelay(true);
		} catch (final IOException e) {
			/* Only a latency hint. */
		}
	}

	public Socket getSocket() {
		return this.mSocket;
	}

	@Override
	protected void onTerminate() {
		try {
			if(!this.mSocket.isClosed()) {
				this.mSocket.shutdownOutput();
			}
		} catch (final IOException e) {
			/* Already half closed or broken: closing below is enough. */
		}
		try {
			this.mSocket.close();
		} catch (final IOException e) {
			Log.e(TAG, "Closing socket failed", e);
		}
	}
}
