// Names that the core's compiled lambdas use for standard types.
package unnamed

/** A lambda of three arguments (the compiled form of a three-parameter function type). */
typealias TernaryFunction = Function3<Any?, Any?, Any?, Any?>
