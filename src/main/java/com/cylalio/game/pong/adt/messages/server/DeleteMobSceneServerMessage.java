/*
 * Server message under FLAG_MESSAGE_SERVER_DELETE_MOB_SCENE holding a single int, mCounMob, which
 * set fills and the hooks carry as four bytes.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class DeleteMobSceneServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	/**
	 * Neither side checks the range; whatever int set receives, negatives included, is written and
	 * read back unchanged.
	 */
	public int mCounMob;
	
	public DeleteMobSceneServerMessage() {

	}

	public void set(final int pCounMob) {
		this.mCounMob = pCounMob;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_DELETE_MOB_SCENE;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mCounMob = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mCounMob);
	}

}
