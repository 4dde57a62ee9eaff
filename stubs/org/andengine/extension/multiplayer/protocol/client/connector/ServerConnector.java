// Replacement for AndEngine's multiplayer extension: the client's end of its connection to the server.
package org.andengine.extension.multiplayer.protocol.client.connector;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connection;
import org.andengine.extension.multiplayer.protocol.shared.Connector;

/** Reads server messages, sends client messages. Start reading with getConnection().start(). */
public class ServerConnector<C extends Connection> extends Connector<C, IServerMessageHandler<C>, ServerConnector.IServerConnectorListener<C>> {

	public interface IServerConnectorListener<C extends Connection> {
		public void onStarted(final ServerConnector<C> pServerConnector);
		public void onTerminated(final ServerConnector<C> pServerConnector);
	}

	public ServerConnector(final C pConnection, final IServerConnectorListener<C> pServerConnectorListener) {
		super(pConnection);
		this.addListener(pServerConnectorListener);
	}

	public void registerServerMessage(final short pFlag, final Class<? extends IServerMessage> pServerMessageClass, final IServerMessageHandler<C> pServerMessageHandler) {
		this.registerMessage(pFlag, pServerMessageClass, pServerMessageHandler);
	}

	public void sendClientMessage(final IClientMessage pClientMessage) throws IOException {
		this.sendMessage(pClientMessage);
	}

	@Override
	protected void onHandleMessage(final IServerMessageHandler<C> pHandler, final IMessage pMessage) throws IOException {
		pHandler.onHandleMessage(this, (IServerMessage) pMessage);
	}

	@Override
	protected void onStarted(final IServerConnectorListener<C> pListener) {
		pListener.onStarted(this);
	}

	@Override
	protected void onTerminated(final IServerConnectorListener<C> pListener) {
		pListener.onTerminated(this);
	}
}
