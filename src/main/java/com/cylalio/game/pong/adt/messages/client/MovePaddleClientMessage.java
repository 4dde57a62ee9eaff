/*
 * Client message with the flag FLAG_MESSAGE_CLIENT_MOVE_PADDLE and no fields: both transmission
 * hooks are empty, so only the flag identifies it.
 */
package com.cylalio.game.pong.adt.messages.client;

import com.cylalio.adt.messages.client.ClientMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

public class MovePaddleClientMessage extends ClientMessage implements PongConstants, ClientMessageFlags {

	public MovePaddleClientMessage() {

	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_MOVE_PADDLE;
	}
	
	/**
	 * Reading consumes nothing. Adding a field needs matching code in both hooks, in the same
	 * order.
	 */
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}

}
