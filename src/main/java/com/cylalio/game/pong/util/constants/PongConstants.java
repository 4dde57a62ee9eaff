package com.cylalio.game.pong.util.constants;

public interface PongConstants {

	// the player (0 = the first client to connect, 1 = the second) that owns a side
	public static final class Paddle {
		/**
		 * Final and set only in the constructor, so a Paddle's owner never changes.
		 */
		private final int mOwnerID;

		public Paddle(final int pOwnerID) {
			this.mOwnerID = pOwnerID;
		}

		public int getOwnerID() {
			return this.mOwnerID;
		}
	}

	public static final Paddle PADDLE_LEFT = new Paddle(0);
	public static final Paddle PADDLE_RIGHT = new Paddle(1);
}
