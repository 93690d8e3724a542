/*
 * Declares paired add and remove methods for Consumer<Integer> listeners.
 */
package unnamed;

public interface TrimMemoryListenerHost {

	void addOnTrimMemoryListener(androidx.core.util.Consumer<Integer> trimMemoryListener);

	void removeOnTrimMemoryListener(androidx.core.util.Consumer<Integer> trimMemoryListener);

}
