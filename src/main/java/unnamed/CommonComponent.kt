package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The shared cast and web-address services, for screens that read them as an entry point. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CommonComponent {
    val castComponent: CastManagerHolder
    val webViewUrlRepository: WebUrlProvider
}
