/*
 * Abstract random-access mutable list of floats whose subclasses must also accept a progress
 * value.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatArrayList extends FloatListBase implements RandomAccess, MutableFloatCollection {

    public abstract void setProgress(float progress);

}
