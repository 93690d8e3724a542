/*
 * Lets an implementer receive a LifecycleOwner and expose its LifecycleHolder dispatcher.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
public interface LifecycleHolderProvider {
    void handle(LifecycleOwner owner);

    LifecycleHolder getDispatcher();
}
