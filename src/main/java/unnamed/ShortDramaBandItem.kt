package unnamed

/** One item of a short-drama band: an image or a text block. */
abstract class ShortDramaBandItem
