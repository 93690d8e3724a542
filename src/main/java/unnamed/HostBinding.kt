package unnamed

/** A host's binding to a component, as [HostSourceFactory.findBinding] finds it. */
interface HostBinding
