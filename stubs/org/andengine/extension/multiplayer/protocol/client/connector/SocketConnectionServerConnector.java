// Replacement for AndEngine's multiplayer extension: only the listener type of the client's end of a TCP connection (the game makes its own ServerConnector).
package org.andengine.extension.multiplayer.protocol.client.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public interface SocketConnectionServerConnector {

	public interface ISocketConnectionServerConnectorListener extends ServerConnector.IServerConnectorListener<SocketConnection> {
	}
}
