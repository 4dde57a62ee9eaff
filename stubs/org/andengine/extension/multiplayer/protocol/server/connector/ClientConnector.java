// Replacement for AndEngine's multiplayer extension: the server's end of its connection to one client.
package org.andengine.extension.multiplayer.protocol.server.connector;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connection;
import org.andengine.extension.multiplayer.protocol.shared.Connector;

/** Reads client messages, sends server messages. */
public class ClientConnector<C extends Connection> extends Connector<C, IClientMessageHandler<C>, ClientConnector.IClientConnectorListener<C>> {

	public interface IClientConnectorListener<C extends Connection> {
		public void onStarted(final ClientConnector<C> pClientConnector);
		public void onTerminated(final ClientConnector<C> pClientConnector);
	}

	public ClientConnector(final C pConnection) {
		super(pConnection);
	}

	public void addClientConnectorListener(final IClientConnectorListener<C> pClientConnectorListener) {
		this.addListener(pClientConnectorListener);
	}

	public void registerClientMessage(final short pFlag, final Class<? extends IClientMessage> pClientMessageClass, final IClientMessageHandler<C> pClientMessageHandler) {
		this.registerMessage(pFlag, pClientMessageClass, pClientMessageHandler);
	}

	public void sendServerMessage(final IServerMessage pServerMessage) throws IOException {
		this.sendMessage(pServerMessage);
	}

	/**
	 * Runs on the main thread, posted by Connector; in AndEngine the connection's reading thread
	 * calls the handler itself and then recycles the message.
	 */
	@Override
	protected void onHandleMessage(final IClientMessageHandler<C> pHandler, final IMessage pMessage) throws IOException {
		pHandler.onHandleMessage(this, (IClientMessage) pMessage);
	}

	@Override
	protected void onStarted(final IClientConnectorListener<C> pListener) {
		pListener.onStarted(this);
	}

	@Override
	protected void onTerminated(final IClientConnectorListener<C> pListener) {
		pListener.onTerminated(this);
	}
}
