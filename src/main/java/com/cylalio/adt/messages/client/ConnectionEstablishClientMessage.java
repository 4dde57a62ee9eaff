/*
 * A client message whose body is one short, the protocol version. onWriteTransmissionData writes
 * it and onReadTransmissionData reads back the same two bytes.
 */
package com.cylalio.adt.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

public class ConnectionEstablishClientMessage extends ClientMessage implements ClientMessageFlags {

	/**
	 * Public and without a setter; it holds 0 until it is assigned or read from a stream.
	 */
	public short mProtocolVersion;
	
	public ConnectionEstablishClientMessage() {

	}

	public short getProtocolVersion() {
		return this.mProtocolVersion;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mProtocolVersion = pDataInputStream.readShort();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeShort(this.mProtocolVersion);
	}

}
