package unnamed

/**
 * The server settings of the running environment (the DI's serverConfigProvider); the player's
 * episode list reads the image host from it.
 */
interface ServerConfig {
    fun getImageBaseUrl(): String
}
