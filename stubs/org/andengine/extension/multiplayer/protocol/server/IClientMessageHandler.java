// Replacement for AndEngine's multiplayer extension: what the server does with one kind of client message.
package org.andengine.extension.multiplayer.protocol.server;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.Connection;

public interface IClientMessageHandler<C extends Connection> {
	public void onHandleMessage(final ClientConnector<C> pClientConnector, final IClientMessage pClientMessage) throws IOException;
}
