package unnamed

/** A three-argument function, as the compiled lambdas that implement Function3 name it. */
interface TriFunction : Function3<Any?, Any?, Any?, Any?>
