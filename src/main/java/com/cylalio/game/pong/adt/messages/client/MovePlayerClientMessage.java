/*
 * Client message carrying a paddle ID and an x/y pair, serialized as an int followed by two
 * floats, 12 bytes in all. Both hooks use the same order, ID then x then y, and must stay in step
 * or the values land in the wrong fields.
 */
package com.cylalio.game.pong.adt.messages.client;

import com.cylalio.adt.messages.client.ClientMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

// the stick's value for a player: built as (paddleID, y, x), as the game sends it
public class MovePlayerClientMessage extends ClientMessage implements PongConstants, ClientMessageFlags {

	public int mPaddleID;
	public float mX;
	public float mY;
	
	public MovePlayerClientMessage() {

	}

	/**
	 * Parameters come in as (ID, y, x) but are stored by name, so passing (id, 3f, 5f) gives mY 3
	 * and mX 5.
	 */
	public MovePlayerClientMessage(final int pPaddleID, final float pY, final float pX) {
		this.mPaddleID = pPaddleID;
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_MOVE_PLAYER;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mPaddleID = pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPaddleID);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
	}

}
