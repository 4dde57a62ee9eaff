/*
 * A client message with no body: getFlag names it, and both transmission methods read and write
 * nothing, so the flag is the whole message.
 */
package com.cylalio.adt.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

public class ConnectionCloseClientMessage extends ClientMessage implements ClientMessageFlags {

	public ConnectionCloseClientMessage() {

	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE;
	}
	
	/**
	 * Reading must take exactly what writing put out; here both are empty.
	 */
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}

}
