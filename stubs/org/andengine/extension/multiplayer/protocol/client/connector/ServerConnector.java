// Replacement for AndEngine's multiplayer extension: the client's end of its connection to the server.
package org.andengine.extension.multiplayer.protocol.client.connector;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connection;
import org.andengine.extension.multiplayer.protocol.shared.Connector;
import org.andengine.extension.multiplayer.protocol.shared.ProtocolSupport;

/**
 * Reads server messages by the flags registered here and hands each one to its handler on
 * the main thread; sends client messages synchronously. Start reading with getConnection().start().
 */
public class ServerConnector<C extends Connection> extends Connector<C> {

	public interface IServerConnectorListener<C extends Connection> {
		public void onStarted(final ServerConnector<C> pServerConnector);
		public void onTerminated(final ServerConnector<C> pServerConnector);
	}

	private static final class Registration<C extends Connection> {
		final Class<? extends IServerMessage> mMessageClass;
		final IServerMessageHandler<C> mHandler;

		Registration(final Class<? extends IServerMessage> pMessageClass, final IServerMessageHandler<C> pHandler) {
			this.mMessageClass = pMessageClass;
			this.mHandler = pHandler;
		}
	}

	private final Map<Short, Registration<C>> mRegistrations = new HashMap<Short, Registration<C>>();
	private final CopyOnWriteArrayList<IServerConnectorListener<C>> mServerConnectorListeners = new CopyOnWriteArrayList<IServerConnectorListener<C>>();

	public ServerConnector(final C pConnection) {
		super(pConnection);
	}

	public ServerConnector(final C pConnection, final IServerConnectorListener<C> pServerConnectorListener) {
		super(pConnection);
		this.addServerConnectorListener(pServerConnectorListener);
	}

	public void addServerConnectorListener(final IServerConnectorListener<C> pServerConnectorListener) {
		if(pServerConnectorListener != null) {
			this.mServerConnectorListeners.add(pServerConnectorListener);
		}
	}

	public void registerServerMessage(final short pFlag, final Class<? extends IServerMessage> pServerMessageClass, final IServerMessageHandler<C> pServerMessageHandler) {
		synchronized(this.mRegistrations) {
			this.mRegistrations.put(pFlag, new Registration<C>(pServerMessageClass, pServerMessageHandler));
		}
	}

	public void sendClientMessage(final IClientMessage pClientMessage) throws IOException {
		this.sendMessage(pClientMessage);
	}

	@Override
	protected void onReadMessage(final short pFlag, final DataInputStream pDataInputStream) throws IOException {
		final Registration<C> registration;
		synchronized(this.mRegistrations) {
			registration = this.mRegistrations.get(pFlag);
		}
		if(registration == null) {
			/* Without its class the message's length is unknown: the stream cannot be followed any more. */
			throw new IOException("No server message registered for flag " + pFlag);
		}
		final IServerMessage serverMessage = Connector.<IServerMessage>newMessage(registration.mMessageClass);
		serverMessage.read(pDataInputStream);
		if(registration.mHandler == null) {
			return;
		}
		ProtocolSupport.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					registration.mHandler.onHandleMessage(ServerConnector.this, serverMessage);
				} catch (final IOException e) {
					ProtocolSupport.logError("Handling " + serverMessage + " failed", e);
				}
			}
		});
	}

	@Override
	protected void onConnectionStarted() {
		ProtocolSupport.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				for(final IServerConnectorListener<C> listener : ServerConnector.this.mServerConnectorListeners) {
					listener.onStarted(ServerConnector.this);
				}
			}
		});
	}

	@Override
	protected void onConnectionTerminated() {
		ProtocolSupport.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				for(final IServerConnectorListener<C> listener : ServerConnector.this.mServerConnectorListeners) {
					listener.onTerminated(ServerConnector.this);
				}
			}
		});
	}
}
