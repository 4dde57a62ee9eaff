/*
 * Short flag values that name each client message kind; each message class returns one from
 * getFlag, so the values must stay distinct. Connection flags count up from Short.MIN_VALUE, and
 * game flags are small positive numbers.
 */
package com.cylalio.adt.messages.client;

public interface ClientMessageFlags {

	/* Connection handshake. */
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE = -32768;
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH = -32767;
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_PING = -32766;

	/* Game. */
	public static final short FLAG_MESSAGE_CLIENT_MOVE_PADDLE = 1;
	public static final short FLAG_MESSAGE_CLIENT_MOVE_PLAYER = 2;
	public static final short FLAG_MESSAGE_CLIENT_TAP_WAEPON = 4;
	public static final short FLAG_MESSAGE_CLIENT_PLAYER_FIRE = 5;
	public static final short FLAG_MESSAGE_CLIENT_PLAYER_RELOAD = 6;
}
