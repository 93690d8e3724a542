package unnamed;

import java.util.AbstractList;

/** Base of the float lists (see FloatArrayList). */
public abstract class FloatListBase extends AbstractList {
}
