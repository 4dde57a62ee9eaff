/*
 * Server message under FLAG_MESSAGE_SERVER_SET_PLAYER_WAEPON with three ints, player ID, weapon ID
 * and mTypeBuy, 12 bytes in all. set fills them in one call, and the hooks write and read them in
 * that same order.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class SetPlayerWaeponServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public int mPlayerID;
	public int mWaeponID;
	public int mTypeBuy;
	
	public SetPlayerWaeponServerMessage() {

	}

	/**
	 * Each call overwrites all three fields; for example, set(1, 4, 0) puts the ints 1, 4 and 0 on
	 * the stream in that order.
	 */
	public void set(final int pPlayerID, final int pWaeponID, final int pTypeBuy) {
		this.mPlayerID = pPlayerID;
		this.mWaeponID = pWaeponID;
		this.mTypeBuy = pTypeBuy;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_SET_PLAYER_WAEPON;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mPlayerID = pDataInputStream.readInt();
		this.mWaeponID = pDataInputStream.readInt();
		this.mTypeBuy = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPlayerID);
		pDataOutputStream.writeInt(this.mWaeponID);
		pDataOutputStream.writeInt(this.mTypeBuy);
	}

}
