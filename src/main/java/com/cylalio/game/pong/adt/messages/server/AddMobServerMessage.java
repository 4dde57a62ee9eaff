/*
 * Server message describing one mob by an int type and an x/y position, a 12-byte payload. The
 * sender fills it through set, and the receiver gets the same three values from
 * onReadTransmissionData in write order.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class AddMobServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public int mTypeMob;
	public float mX;
	public float mY;
	
	public AddMobServerMessage() {

	}

	/**
	 * Arguments follow the order on the stream: type, x, y. Each call overwrites all three fields,
	 * so one instance can be refilled before every send.
	 */
	public void set(final int pTypeMob, final float pX, final float pY) {
		this.mTypeMob = pTypeMob;
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_ADD_MOB;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mTypeMob = pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mTypeMob);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
	}

}
