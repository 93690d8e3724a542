package unnamed;

/**
 * Lets callers register and remove trim-memory listeners.
 */
public interface TrimMemoryListenerHost {

	void addOnTrimMemoryListener(TrimMemoryCallback trimMemoryListener);

	void removeOnTrimMemoryListener(TrimMemoryCallback trimMemoryListener);

}
