/*
 * Client message naming a player by int ID under FLAG_MESSAGE_CLIENT_PLAYER_FIRE; that ID is its
 * whole payload, four bytes.
 */
package com.cylalio.game.pong.adt.messages.client;

import com.cylalio.adt.messages.client.ClientMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

public class PlayerFireClientMessage extends ClientMessage implements PongConstants, ClientMessageFlags {

	public int mPlayerID;
	
	public PlayerFireClientMessage() {

	}

	/**
	 * The no-argument constructor leaves the ID at 0 until onReadTransmissionData fills it; this
	 * one sets it for sending.
	 */
	public PlayerFireClientMessage(final int pPlayerID) {
		this.mPlayerID = pPlayerID;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_PLAYER_FIRE;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Reads exactly the four bytes that writeInt below produces.
		this.mPlayerID = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPlayerID);
	}

}
