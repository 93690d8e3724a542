package unnamed

/** An update that an [UpdateTarget] applies. */
interface Update
