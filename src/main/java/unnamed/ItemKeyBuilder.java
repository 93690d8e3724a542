package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the items and the flag of an ItemKey. */
public final class ItemKeyBuilder {
    public List items = new ArrayList();
    public boolean flag;
}
