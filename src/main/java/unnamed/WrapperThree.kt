package unnamed

/** One of the shared singletons that AppLogging keeps by number (3 to 6). */
class WrapperThree(@JvmField val kind: Int)
