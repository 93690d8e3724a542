/*
 * Callback interface that receives a single boolean result.
 */
package unnamed;

public interface FlagCallback {
    void onResult(boolean z);
}
