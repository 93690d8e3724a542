package unnamed;

/**
 * The owner of the live preview quota cleanup: SuspendBlock2 kind 11 deletes, through its
 * repository's database, the quota rows whose reset time has passed.
 */
public final class EntryQuery {
    public final EntryRepository repository;

    public EntryQuery(EntryRepository repository) {
        this.repository = repository;
    }
}
