/*
 * Client message under FLAG_MESSAGE_CLIENT_TAP_WAEPON pairing a player ID with a weapon ID, both
 * ints, for an 8-byte payload. The write hook sends the player first, then the weapon, and the
 * read hook takes them back in that order.
 */
package com.cylalio.game.pong.adt.messages.client;

import com.cylalio.adt.messages.client.ClientMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

public class TapWaeponClientMessage extends ClientMessage implements PongConstants, ClientMessageFlags {

	public int mPlayerID;
	public int mWaeponID;
	
	public TapWaeponClientMessage() {

	}

	public TapWaeponClientMessage(final int pPlayerID, final int pWaeponID) {
		this.mPlayerID = pPlayerID;
		this.mWaeponID = pWaeponID;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_TAP_WAEPON;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Order matters: swapping these two reads would put the weapon ID into mPlayerID with no
		// error, since both are plain ints.
		this.mPlayerID = pDataInputStream.readInt();
		this.mWaeponID = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mPlayerID);
		pDataOutputStream.writeInt(this.mWaeponID);
	}

}
