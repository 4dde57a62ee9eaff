// Replacement for AndEngine's multiplayer extension: what a client does with one kind of server message.
package org.andengine.extension.multiplayer.protocol.client;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.shared.Connection;

public interface IServerMessageHandler<C extends Connection> {
	public void onHandleMessage(final ServerConnector<C> pServerConnector, final IServerMessage pServerMessage) throws IOException;
}
