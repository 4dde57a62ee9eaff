// Replacement for AndEngine's multiplayer extension: reusable message instances, one class per flag.
package org.andengine.extension.multiplayer.protocol.util;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

/** Thread safe: the game obtains from its update thread and from handlers on the main thread. */
public class MessagePool<T extends IMessage> {

	private final Map<Short, Class<? extends T>> mMessageClasses = new HashMap<Short, Class<? extends T>>();
	private final Map<Class<?>, ArrayDeque<T>> mFreeMessages = new HashMap<Class<?>, ArrayDeque<T>>();

	public synchronized void registerMessage(final short pFlag, final Class<? extends T> pMessageClass) {
		this.mMessageClasses.put(pFlag, pMessageClass);
		if(!this.mFreeMessages.containsKey(pMessageClass)) {
			this.mFreeMessages.put(pMessageClass, new ArrayDeque<T>());
		}
	}

	/** A recycled or new instance of the class registered for pFlag. */
	public synchronized T obtainMessage(final short pFlag) {
		final Class<? extends T> messageClass = this.mMessageClasses.get(pFlag);
		if(messageClass == null) {
			throw new IllegalArgumentException("No message registered for flag " + pFlag);
		}
		final ArrayDeque<T> freeMessages = this.mFreeMessages.get(messageClass);
		if(!freeMessages.isEmpty()) {
			return freeMessages.pop();
		}
		try {
			return messageClass.getDeclaredConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make a " + messageClass.getName(), e);
		}
	}

	/** Gives pMessage back for reuse; messages of unregistered classes are ignored. */
	public synchronized void recycleMessage(final T pMessage) {
		final ArrayDeque<T> freeMessages = this.mFreeMessages.get(pMessage.getClass());
		if(freeMessages != null) {
			freeMessages.push(pMessage);
		}
	}

	public synchronized void recycleMessages(final List<? extends T> pMessages) {
		for(int i = 0; i < pMessages.size(); i++) {
			this.recycleMessage(pMessages.get(i));
		}
	}
}
