/*
 * A client message whose body is one long timestamp. It is set with setTimestamp before writing;
 * after reading, getTimestamp returns the value that was sent.
 */
package com.cylalio.adt.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

public class ConnectionPingClientMessage extends ClientMessage implements ClientMessageFlags {

	public long mTimestamp;
	
	public ConnectionPingClientMessage() {

	}

	public long getTimestamp() {
		return this.mTimestamp;
	}

	public void setTimestamp(final long pTimestamp) {
		this.mTimestamp = pTimestamp;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_CONNECTION_PING;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// readLong takes exactly the eight bytes that writeLong puts out, which keeps both sides
		// of the stream aligned.
		this.mTimestamp = pDataInputStream.readLong();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeLong(this.mTimestamp);
	}

}
