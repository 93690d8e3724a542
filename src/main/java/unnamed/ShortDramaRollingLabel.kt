package unnamed

/** Rolling label of a short drama's ending option; read by no caller beyond its presence. */
class ShortDramaRollingLabel
