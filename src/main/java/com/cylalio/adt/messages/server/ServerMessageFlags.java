package com.cylalio.adt.messages.server;

/**
 * Each flag names one server message type on the wire, so no two may share a value. Handshake
 * flags count up from the bottom of the short range, game flags up from 1.
 */
public interface ServerMessageFlags {

	/* Connection handshake. */
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_CLOSE = -32768;
	/**
	 * -32768 is Short.MIN_VALUE, so these four cannot run into the game flags.
	 */
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED = -32767;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH = -32766;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_PONG = -32765;

	/* Game. */
	public static final short FLAG_MESSAGE_SERVER_SET_PADDLEID = 1;
	// sent by no one and registered by no client: a flag of its own so it cannot be read as another message
	public static final short FLAG_MESSAGE_SERVER_UPDATE_SCORE = 3;
	public static final short FLAG_MESSAGE_SERVER_UPDATE_PADDLE = 4;
	public static final short FLAG_MESSAGE_SERVER_UPDATE_PLAYER = 5;
	public static final short FLAG_MESSAGE_SERVER_SET_PLAYER_WAEPON = 6;
	public static final short FLAG_MESSAGE_SERVER_FIRE_PLAYER = 7;
	public static final short FLAG_MESSAGE_SERVER_RELOAD_PLAYER = 8;
	public static final short FLAG_MESSAGE_SERVER_ADD_MOB = 9;
	public static final short FLAG_MESSAGE_SERVER_UPDATE_MOB = 10;
	public static final short FLAG_MESSAGE_SERVER_DELETE_MOB_SCENE = 11;
	public static final short FLAG_MESSAGE_SERVER_ADD_DEATH_SCENE = 12;
	public static final short FLAG_MESSAGE_SERVER_UPDATE_SCREEN_BULLETS = 13;
}
