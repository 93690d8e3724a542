package unnamed

/** The state an image picker writes: the uri of the picked image, null until one is picked. */
class ImagePickStore {
    val selectedUri: kotlinx.coroutines.flow.MutableStateFlow<android.net.Uri?> = kotlinx.coroutines.flow.MutableStateFlow(null)
}
