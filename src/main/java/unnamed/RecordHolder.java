/*
 * Looks up the record registered for a key in its RecordRegistry and reports whether it counts as
 * active.
 */
package unnamed;

public final class RecordHolder {
    public final Object key;
	public final int mode;
    public final RecordRegistry owner;

    public RecordHolder(RecordRegistry recordRegistry, Object key, int mode) {
		super();
		this.mode = mode;
        this.owner = recordRegistry;
        this.key = key;
    }

    /**
     * Two lookups: key to id in idsByKey, then id to record in recordsById; an unknown key gives
     * null.
     */
    public RecordEntry findRecord() {
		RecordRegistry registry = this.owner;
		LayoutNodeCompanion2 id = (LayoutNodeCompanion2) (registry.idsByKey.get(this.key));
        if (id != null)
           return (RecordEntry) registry.recordsById.get(id);
        else
			return null;
    }

	private void reset() {
	}

    /**
     * Mode 0 is always active. Any other mode is false only when a record exists whose handle
     * reports inactive; a missing record or handle counts as active.
     */
    public final boolean isActive() {
        RecordEntry recordEntry;
		Handle handle;
		switch (this.mode) {
            default:
               recordEntry = this.findRecord();
               if (recordEntry != null) {
                  handle = recordEntry.handle;
                  if (handle != null) {
                     return handle.isActive();
                  } else {
                     return true;
                  }
               }
               return true;
            
            case 0:
               return true;
        }
    }
}
