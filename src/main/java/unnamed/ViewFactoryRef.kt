package unnamed

/** Makes the lifecycle box's placeholder view. */
abstract class ViewFactoryRef : (Any?) -> Any?
