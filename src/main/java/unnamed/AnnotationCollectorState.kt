package unnamed

/** The visitor state that a StoreHolder of kind 10 keeps. */
interface AnnotationCollectorState
