package unnamed

/** Takes the image picker's result (SwitchCallback kind 17) into its [store]. */
class ImagePickHandler(val store: ImagePickStore = ImagePickStore())
