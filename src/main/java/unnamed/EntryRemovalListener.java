package unnamed;

/** Told when an entry is unlinked from a LinkedMapEntry chain. */
public abstract class EntryRemovalListener {
    public abstract void unlink(LinkedMapEntry node);
}
