package unnamed

/**
 * The server settings of the running environment (the DI's serverConfigProvider); the player's
 * episode list reads the image host from it, the Retrofit clients (through BaseUrlProvider) the API host.
 */
interface ServerConfig {
    fun getImageBaseUrl(): String

    fun getApiBaseUrl(): String
}
