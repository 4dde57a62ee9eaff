/*
 * Server message with no payload: only its flag, FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED,
 * identifies it, so receiving it is itself the whole news.
 */
package com.cylalio.adt.messages.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class ConnectionEstablishedServerMessage extends ServerMessage implements ServerMessageFlags {

	public ConnectionEstablishedServerMessage() {

	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED;
	}
	
	/**
	 * Reads and writes nothing; if a field is ever added, both hooks must handle it in the same
	 * order.
	 */
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}

}
