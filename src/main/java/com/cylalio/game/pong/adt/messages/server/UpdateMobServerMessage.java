/*
 * Server message for one mob's state: type and mCounMob as ints, then x and y as floats, a 16-byte
 * payload. set fills all four in stream order, and onReadTransmissionData restores them in the
 * same sequence.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class UpdateMobServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public int mTypeMob;
	public int mCounMob;
	public float mX;
	public float mY;
	
	public UpdateMobServerMessage() {

	}

	/**
	 * Unlike AddMobServerMessage, this carries mCounMob as a second int; set(2, 7, 10f, 20f)
	 * writes 2, 7, 10.0 and 20.0 in that order.
	 */
	public void set(final int pTypeMob, final int pCounMob, final float pX, final float pY) {
		this.mTypeMob = pTypeMob;
		this.mCounMob = pCounMob;
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_UPDATE_MOB;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mTypeMob = pDataInputStream.readInt();
		this.mCounMob = pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mTypeMob);
		pDataOutputStream.writeInt(this.mCounMob);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
	}

}
