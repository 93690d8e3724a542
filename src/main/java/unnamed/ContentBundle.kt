package unnamed

/** What a TaggedWrapper of kind 22 wraps; the wrapper only holds it. */
interface ContentBundle
