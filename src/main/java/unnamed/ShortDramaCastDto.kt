package unnamed

/** One cast image entry of a short drama item; read by no caller beyond its presence. */
class ShortDramaCastDto
