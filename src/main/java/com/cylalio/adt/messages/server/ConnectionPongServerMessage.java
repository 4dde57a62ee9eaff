/*
 * Server message whose only payload is one long timestamp. onWriteTransmissionData puts it on the
 * stream and onReadTransmissionData takes it back the same way. setTimestamp fills it before
 * sending, and getTimestamp reads it on the receiving side.
 */
package com.cylalio.adt.messages.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

// carries back the timestamp of the ping it answers
public class ConnectionPongServerMessage extends ServerMessage implements ServerMessageFlags {

	/**
	 * Public as well as reachable through the accessors; the stream carries it as 8 big-endian
	 * bytes.
	 */
	public long mTimestamp;
	
	public ConnectionPongServerMessage() {

	}

	public long getTimestamp() {
		return this.mTimestamp;
	}

	public void setTimestamp(final long pTimestamp) {
		this.mTimestamp = pTimestamp;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_CONNECTION_PONG;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mTimestamp = pDataInputStream.readLong();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeLong(this.mTimestamp);
	}

}
