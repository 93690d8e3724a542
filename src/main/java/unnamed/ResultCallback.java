/*
 * Single-method callback that receives an untyped result object.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
