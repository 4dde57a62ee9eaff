// Replacement for AndEngine's multiplayer extension: the server's end of its connection to one client.
package org.andengine.extension.multiplayer.protocol.server.connector;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connection;
import org.andengine.extension.multiplayer.protocol.shared.Connector;
import org.andengine.extension.multiplayer.protocol.shared.ProtocolSupport;

/**
 * Reads client messages by the flags registered here and hands each one to its handler on
 * the main thread; sends server messages synchronously.
 */
public class ClientConnector<C extends Connection> extends Connector<C> {

	public interface IClientConnectorListener<C extends Connection> {
		public void onStarted(final ClientConnector<C> pClientConnector);
		public void onTerminated(final ClientConnector<C> pClientConnector);
	}

	private static final class Registration<C extends Connection> {
		final Class<? extends IClientMessage> mMessageClass;
		final IClientMessageHandler<C> mHandler;

		Registration(final Class<? extends IClientMessage> pMessageClass, final IClientMessageHandler<C> pHandler) {
			this.mMessageClass = pMessageClass;
			this.mHandler = pHandler;
		}
	}

	private final Map<Short, Registration<C>> mRegistrations = new HashMap<Short, Registration<C>>();
	private final CopyOnWriteArrayList<IClientConnectorListener<C>> mClientConnectorListeners = new CopyOnWriteArrayList<IClientConnectorListener<C>>();

	public ClientConnector(final C pConnection) {
		super(pConnection);
	}

	public ClientConnector(final C pConnection, final IClientConnectorListener<C> pClientConnectorListener) {
		super(pConnection);
		this.addClientConnectorListener(pClientConnectorListener);
	}

	public void addClientConnectorListener(final IClientConnectorListener<C> pClientConnectorListener) {
		if(pClientConnectorListener != null) {
			this.mClientConnectorListeners.add(pClientConnectorListener);
		}
	}

	public void registerClientMessage(final short pFlag, final Class<? extends IClientMessage> pClientMessageClass, final IClientMessageHandler<C> pClientMessageHandler) {
		synchronized(this.mRegistrations) {
			this.mRegistrations.put(pFlag, new Registration<C>(pClientMessageClass, pClientMessageHandler));
		}
	}

	public void sendServerMessage(final IServerMessage pServerMessage) throws IOException {
		this.sendMessage(pServerMessage);
	}

	@Override
	protected void onReadMessage(final short pFlag, final DataInputStream pDataInputStream) throws IOException {
		final Registration<C> registration;
		synchronized(this.mRegistrations) {
			registration = this.mRegistrations.get(pFlag);
		}
		if(registration == null) {
			/* Without its class the message's length is unknown: the stream cannot be followed any more. */
			throw new IOException("No client message registered for flag " + pFlag);
		}
		final IClientMessage clientMessage = Connector.<IClientMessage>newMessage(registration.mMessageClass);
		clientMessage.read(pDataInputStream);
		if(registration.mHandler == null) {
			return;
		}
		ProtocolSupport.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					registration.mHandler.onHandleMessage(ClientConnector.this, clientMessage);
				} catch (final IOException e) {
					ProtocolSupport.logError("Handling " + clientMessage + " failed", e);
				}
			}
		});
	}

	@Override
	protected void onConnectionStarted() {
		ProtocolSupport.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				for(final IClientConnectorListener<C> listener : ClientConnector.this.mClientConnectorListeners) {
					listener.onStarted(ClientConnector.this);
				}
			}
		});
	}

	@Override
	protected void onConnectionTerminated() {
		ProtocolSupport.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				for(final IClientConnectorListener<C> listener : ClientConnector.this.mClientConnectorListeners) {
					listener.onTerminated(ClientConnector.this);
				}
			}
		});
	}
}
