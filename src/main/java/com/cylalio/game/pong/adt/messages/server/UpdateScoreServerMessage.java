/*
 * Server message under FLAG_MESSAGE_SERVER_UPDATE_SCORE with no fields; its payload is empty, so
 * nothing beyond the flag identifies it.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class UpdateScoreServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	public UpdateScoreServerMessage() {

	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_UPDATE_SCORE;
	}
	
	/**
	 * Both hooks are empty; a score value would need a write below and a matching read here.
	 */
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}

}
