package unnamed

/** An event of an ad: a click, an impression and the like. */
abstract class AdEvent2
