/*
 * Callback interface with a no-argument ready signal and a general event that carries an int and
 * an object.
 */
package unnamed;

public interface ReadyEventListener {
    void onReady();
    void onEvent(int i0, Object o1);
}
