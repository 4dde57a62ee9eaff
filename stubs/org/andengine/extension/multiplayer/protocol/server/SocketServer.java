// Replacement for AndEngine's multiplayer extension: a TCP server thread that gives each accepted socket a client connector.
package org.andengine.extension.multiplayer.protocol.server;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/**
 * start() binds the port (with address reuse) on the caller's thread, so a client may connect
 * as soon as it returns; the thread then accepts. Each accepted socket is handed to
 * newClientConnector and only afterwards added to mClientConnectors (so the n-th client sees
 * n-1 connectors there), then its connection starts reading. mClientConnectors keeps the live
 * connectors: terminated ones are dropped before each accept and each broadcast.
 */
public abstract class SocketServer<CC extends ClientConnector<SocketConnection>> extends Thread {

	public interface ISocketServerListener {
		public void onStarted(final SocketServer<?> pSocketServer);
		public void onTerminated(final SocketServer<?> pSocketServer);
		public void onException(final SocketServer<?> pSocketServer, final Throwable pThrowable);

		public static class DefaultSocketServerListener implements ISocketServerListener {
			@Override
			public void onStarted(final SocketServer<?> pSocketServer) {
				Log.d("Multiplayer", "SERVER: Started on port " + pSocketServer.getPort());
			}

			@Override
			public void onTerminated(final SocketServer<?> pSocketServer) {
				Log.d("Multiplayer", "SERVER: Terminated.");
			}

			@Override
			public void onException(final SocketServer<?> pSocketServer, final Throwable pThrowable) {
				Log.e("Multiplayer", "SERVER: Exception", pThrowable);
			}
		}
	}

	protected final int mPort;
	protected final ArrayList<CC> mClientConnectors = new ArrayList<CC>();

	private final ClientConnector.IClientConnectorListener<SocketConnection> mClientConnectorListener;
	private final ISocketServerListener mSocketServerListener;

	private final Object mLock = new Object();
	private ServerSocket mServerSocket;
	private IOException mBindException;
	private volatile boolean mTerminated;

	public SocketServer(final int pPort, final ClientConnector.IClientConnectorListener<SocketConnection> pClientConnectorListener, final ISocketServerListener pSocketServerListener) {
		this.mPort = pPort;
		this.mClientConnectorListener = pClientConnectorListener;
		this.mSocketServerListener = pSocketServerListener != null ? pSocketServerListener : new ISocketServerListener.DefaultSocketServerListener();
		this.setName(this.getClass().getSimpleName());
		this.setDaemon(true);
	}

	public int getPort() {
		return this.mPort;
	}

	/** Makes the connector for a freshly accepted client: register its client messages here. */
	protected abstract CC newClientConnector(final SocketConnection pSocketConnection) throws IOException;

	@Override
	public synchronized void start() {
		synchronized(this.mLock) {
			if(!this.mTerminated && this.mServerSocket == null) {
				try {
					final ServerSocket serverSocket = new ServerSocket();
					serverSocket.setReuseAddress(true);
					serverSocket.bind(new InetSocketAddress(this.mPort));
					this.mServerSocket = serverSocket;
				} catch (final IOException e) {
					this.mBindException = e;
				}
			}
		}
		super.start();
	}

	@Override
	public void run() {
		final ServerSocket serverSocket;
		synchronized(this.mLock) {
			serverSocket = this.mServerSocket;
		}
		if(serverSocket == null) {
			if(this.mBindException != null) {
				this.mSocketServerListener.onException(this, this.mBindException);
			}
			this.terminate();
			return;
		}

		this.mSocketServerListener.onStarted(this);
		try {
			while(!this.mTerminated) {
				final Socket socket = serverSocket.accept();
				this.acceptClient(socket);
			}
		} catch (final IOException e) {
			if(!this.mTerminated) {
				this.mSocketServerListener.onException(this, e);
			}
		} finally {
			this.terminate();
		}
	}

	private void acceptClient(final Socket pSocket) {
		synchronized(this.mClientConnectors) {
			this.removeTerminatedClientConnectors();
		}
		final SocketConnection socketConnection;
		final CC clientConnector;
		try {
			socketConnection = new SocketConnection(pSocket);
			clientConnector = this.newClientConnector(socketConnection);
		} catch (final IOException e) {
			this.mSocketServerListener.onException(this, e);
			try {
				pSocket.close();
			} catch (final IOException closeException) {
				/* Nothing more to do with it. */
			}
			return;
		}
		clientConnector.addClientConnectorListener(this.mClientConnectorListener);

		synchronized(this.mClientConnectors) {
			if(this.mTerminated) {
				clientConnector.terminate();
				return;
			}
			this.mClientConnectors.add(clientConnector);
		}
		socketConnection.start();
	}

	/** Sends to every live client; a client whose send fails is dropped, the first failure is rethrown after all were tried. */
	public void sendBroadcastServerMessage(final IServerMessage pServerMessage) throws IOException {
		final ArrayList<CC> clientConnectors;
		synchronized(this.mClientConnectors) {
			this.removeTerminatedClientConnectors();
			clientConnectors = new ArrayList<CC>(this.mClientConnectors);
		}
		IOException firstException = null;
		for(final CC clientConnector : clientConnectors) {
			try {
				clientConnector.sendServerMessage(pServerMessage);
			} catch (final IOException e) {
				if(firstException == null) {
					firstException = e;
				}
			}
		}
		if(firstException != null) {
			synchronized(this.mClientConnectors) {
				this.removeTerminatedClientConnectors();
			}
			throw firstException;
		}
	}

	private void removeTerminatedClientConnectors() {
		for(int i = this.mClientConnectors.size() - 1; i >= 0; i--) {
			if(this.mClientConnectors.get(i).isTerminated()) {
				this.mClientConnectors.remove(i);
			}
		}
	}

	/** Closes the server socket and every client connection. Safe to call more than once, started or not. */
	public void terminate() {
		final ServerSocket serverSocket;
		synchronized(this.mLock) {
			if(this.mTerminated) {
				return;
			}
			this.mTerminated = true;
			serverSocket = this.mServerSocket;
		}
		if(serverSocket != null) {
			try {
				serverSocket.close();
			} catch (final IOException e) {
				Log.e("Multiplayer", "Closing server socket failed", e);
			}
		}
		final ArrayList<CC> clientConnectors;
		synchronized(this.mClientConnectors) {
			clientConnectors = new ArrayList<CC>(this.mClientConnectors);
			this.mClientConnectors.clear();
		}
		for(final CC clientConnector : clientConnectors) {
			clientConnector.terminate();
		}
		this.mSocketServerListener.onTerminated(this);
	}
}
