/*
 * Marker type that joins List with the RandomAccess tag and adds no methods.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
}
