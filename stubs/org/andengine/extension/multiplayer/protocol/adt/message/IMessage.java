// Replacement for AndEngine's multiplayer extension: a message that can put itself on and take itself off the wire.
package org.andengine.extension.multiplayer.protocol.adt.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface IMessage {

	/** The short that goes on the wire before the message's own data. */
	public short getFlag();

	/** Reads the message's own data (the flag has already been read by the connection). */
	public void read(final DataInputStream pDataInputStream) throws IOException;

	/** Writes the flag, then the message's own data. */
	public void write(final DataOutputStream pDataOutputStream) throws IOException;
}
