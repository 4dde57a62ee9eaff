/*
 * Server message carrying one int paddle ID under FLAG_MESSAGE_SERVER_SET_PADDLEID. The
 * one-argument constructor prepares it for sending, and onReadTransmissionData fills the empty one
 * on receipt.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class SetPaddleIDServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public int mPaddleID;
	
	public SetPaddleIDServerMessage() {

	}

	public SetPaddleIDServerMessage(final int pPaddleID) {
		this.mPaddleID = pPaddleID;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_SET_PADDLEID;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// These four bytes are the whole payload; nothing here limits the ID to a known paddle.
		this.mPaddleID = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPaddleID);
	}

}
