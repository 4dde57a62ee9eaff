// Replacement for AndEngine's multiplayer extension: the client's end of a TCP connection to the server.
package org.andengine.extension.multiplayer.protocol.client.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public class SocketConnectionServerConnector extends ServerConnector<SocketConnection> {

	public interface ISocketConnectionServerConnectorListener extends IServerConnectorListener<SocketConnection> {
	}

	public SocketConnectionServerConnector(final SocketConnection pSocketConnection) {
		super(pSocketConnection);
	}

	public SocketConnectionServerConnector(final SocketConnection pSocketConnection, final ISocketConnectionServerConnectorListener pSocketConnectionServerConnectorListener) {
		super(pSocketConnection, pSocketConnectionServerConnectorListener);
	}
}
