/*
 * Server message describing a shot: player ID, fire type and mCurrent as ints, then an x/y
 * position as floats, 20 bytes in all. One set call fills every field, and the hooks write and
 * read them in that exact order.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class FirePlayerServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public int mPlayerID;
	public int mTypeFire;
	public int mCurrent;
	public float mX;
	public float mY;
	
	public FirePlayerServerMessage() {

	}

	/**
	 * Arguments follow the stream order. All five fields are overwritten, so a reused instance
	 * keeps nothing from the previous shot.
	 */
	public void set(final int pPlayerID, final int pTypeFire, final int pCurrent, final float pX, final float pY) {
		this.mPlayerID = pPlayerID;
		this.mTypeFire = pTypeFire;
		this.mCurrent = pCurrent;
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_FIRE_PLAYER;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Three ints, then two floats. Reading a float where an int was written would not throw,
		// but it would yield a meaningless value.
		this.mPlayerID = pDataInputStream.readInt();
		this.mTypeFire = pDataInputStream.readInt();
		this.mCurrent = pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPlayerID);
		pDataOutputStream.writeInt(this.mTypeFire);
		pDataOutputStream.writeInt(this.mCurrent);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
	}

}
