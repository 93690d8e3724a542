package unnamed

import okhttp3.OkHttpClient

/** The HTTP client that the player's licence and media requests go through. */
class NetworkClientHolder(val networkClient: OkHttpClient)
