package unnamed

/** A host component a ComponentHolder keeps. */
interface HostComponent
