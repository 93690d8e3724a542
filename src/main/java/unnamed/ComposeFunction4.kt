package unnamed

/** A composable slot of four arguments (scope or item, value, composer, change flags), as the compiled callers pass it. */
interface ComposeFunction4 : Function4<Any?, Any?, Any?, Any?, Any?>
