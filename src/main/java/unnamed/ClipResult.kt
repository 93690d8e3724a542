package unnamed

/** A result that carries content. */
abstract class ClipResult
