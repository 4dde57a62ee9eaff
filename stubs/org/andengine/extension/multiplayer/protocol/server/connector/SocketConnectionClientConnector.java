// Replacement for AndEngine's multiplayer extension: the server's end of a TCP connection to one client.
package org.andengine.extension.multiplayer.protocol.server.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public class SocketConnectionClientConnector extends ClientConnector<SocketConnection> {

	public interface ISocketConnectionClientConnectorListener extends IClientConnectorListener<SocketConnection> {
	}

	public SocketConnectionClientConnector(final SocketConnection pSocketConnection) {
		super(pSocketConnection);
	}
}
