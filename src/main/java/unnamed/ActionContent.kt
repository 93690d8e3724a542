package unnamed

/** A three-argument lambda (composable content with its composer and change flags): Kotlin's Function3. */
typealias ActionContent = Function3<Any?, Any?, Any?, Any?>
