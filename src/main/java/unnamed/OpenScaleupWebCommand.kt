package unnamed

/** Opens the legacy web screen on [link]'s page, under its title. */
data class OpenScaleupWebCommand(val link: ScaleupWebLink) : AccountMessage
