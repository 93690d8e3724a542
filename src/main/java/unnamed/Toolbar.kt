package unnamed

/** A toolbar button's model (ComposableLambdaWrapper case 14). */
interface Toolbar
