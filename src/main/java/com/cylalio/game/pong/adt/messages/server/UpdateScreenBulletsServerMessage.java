/*
 * Carries one paddle ID and ten integer values, each held in a weapon-named field, from server to
 * client. The sender fills the fields through the full constructor or set(), and the framework
 * then calls onWriteTransmissionData to send them as eleven ints. On the other side, an instance
 * made with the no-argument constructor is filled by onReadTransmissionData, and getFlag tells the
 * two ends which message type this is.
 */
package com.cylalio.game.pong.adt.messages.server;

import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class UpdateScreenBulletsServerMessage extends ServerMessage implements PongConstants, ServerMessageFlags {

	/**
	 * Always the first int on the wire, ahead of the ten weapon-named values.
	 */
	public int mPaddleID;
	
	public int mMagnum;
	public int mMP5;
	public int mGrenade;
	public int mShutgun;
	public int mUzi;
	public int mGrenadelauncher;
	public int mM4;
	public int mSniper;
	public int mDuplete;
	public int mMinigun;
	
	
	/**
	 * Leaves every field at zero until set() or onReadTransmissionData fills it.
	 */
	public UpdateScreenBulletsServerMessage() {

	}

	public UpdateScreenBulletsServerMessage(final int pPaddleID, final int pMagnum, final int pMP5,final int pGrenade,final int pShutgun, final int pUzi, final int pGrenadelauncher, final int pM4, final int pSniper, final int pDuplete, final int pMinigun) {
		this.mPaddleID = pPaddleID;
		this.mMagnum = pMagnum;
		this.mMP5 = pMP5;
		this.mGrenade = pGrenade;
		this.mShutgun = pShutgun;
		this.mUzi = pUzi;
		this.mGrenadelauncher = pGrenadelauncher;
		this.mM4 = pM4;
		this.mSniper = pSniper;
		this.mDuplete = pDuplete;
		this.mMinigun = pMinigun;
	}

	/**
	 * Takes the same arguments in the same order as the full constructor, so one instance can be
	 * refilled and resent instead of allocating a new message.
	 */
	public void set(final int pPaddleID, final int pMagnum, final int pMP5,final int pGrenade,final int pShutgun, final int pUzi, final int pGrenadelauncher, final int pM4, final int pSniper, final int pDuplete, final int pMinigun) {
		this.mPaddleID = pPaddleID;
		this.mMagnum = pMagnum;
		this.mMP5 = pMP5;
		this.mGrenade = pGrenade;
		this.mShutgun = pShutgun;
		this.mUzi=pUzi ;
		this.mGrenadelauncher =pGrenadelauncher;
		this.mM4 =pM4;
		this.mSniper = pSniper;
		this.mDuplete = pDuplete;
		this.mMinigun = pMinigun;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_UPDATE_SCREEN_BULLETS;
	}
	
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Reads must follow exactly the order in which onWriteTransmissionData writes, because the
		// ints carry no tags; swapping any two lines would shift every later value into the wrong
		// field.
		this.mPaddleID = pDataInputStream.readInt();
		this.mMagnum = pDataInputStream.readInt();
		this.mMP5 = pDataInputStream.readInt();
		this.mGrenade = pDataInputStream.readInt();
		this.mShutgun = pDataInputStream.readInt();
		this.mUzi = pDataInputStream.readInt();
		this.mGrenadelauncher = pDataInputStream.readInt();
		this.mM4 = pDataInputStream.readInt();
		this.mSniper = pDataInputStream.readInt();
		this.mDuplete = pDataInputStream.readInt();
		this.mMinigun = pDataInputStream.readInt();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		// Eleven writeInt calls make a fixed 44-byte payload, and DataOutputStream writes each int
		// as four big-endian bytes.
		pDataOutputStream.writeInt(this.mPaddleID);
		pDataOutputStream.writeInt(this.mMagnum);
		pDataOutputStream.writeInt(this.mMP5);
		pDataOutputStream.writeInt(this.mGrenade);
		pDataOutputStream.writeInt(this.mShutgun);
		pDataOutputStream.writeInt(this.mUzi);
		pDataOutputStream.writeInt(this.mGrenadelauncher);
		pDataOutputStream.writeInt(this.mM4);
		pDataOutputStream.writeInt(this.mSniper);
		pDataOutputStream.writeInt(this.mDuplete);
		pDataOutputStream.writeInt(this.mMinigun);
	}

}
