/*
 * Server message with two ints, a player ID and mCurrent, sent as an 8-byte payload under
 * FLAG_MESSAGE_SERVER_RELOAD_PLAYER.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class ReloadPlayerServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public int mPlayerID;
	public int mCurrent;
	
	public ReloadPlayerServerMessage() {

	}

	/**
	 * Sets both fields in one call, so the values always travel as a pair.
	 */
	public void set(final int pPlayerID, final int pCurrent) {
		this.mPlayerID = pPlayerID;
		this.mCurrent = pCurrent;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_RELOAD_PLAYER;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Read in the order they were written: mPlayerID's four bytes, then mCurrent's. A mismatch
		// would swap the values without any error.
		this.mPlayerID = pDataInputStream.readInt();
		this.mCurrent = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPlayerID);
		pDataOutputStream.writeInt(this.mCurrent);
	}

}
