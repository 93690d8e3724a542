/*
 * Callback with a single method that receives an int index from its caller.
 */
package unnamed;

public interface IndexListener {
	void onIndexChanged(int index);
}
