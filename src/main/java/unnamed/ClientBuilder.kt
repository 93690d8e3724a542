package unnamed

// CoreComponent.networkModule()'s client builder. (unnamed/ClientBuilder.java is a library copy of media3's
// DefaultHttpDataSource.Factory, out of the build: "CoreComponent's ClientBuilder(module) is another class".)

/** Builds the HTTP client of a finished [NetworkModule]: its client with the module's options, listener factory and pool. */
class ClientBuilder(@JvmField val module: NetworkModule) {
    fun build(): okhttp3.OkHttpClient = module.client()
}
