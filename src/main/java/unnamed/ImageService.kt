package unnamed

/** Requests an image sized for the display, with the caller's token text. */
interface ImageService {
    suspend fun request(width: Int, height: Int, token: String): Any?
}
