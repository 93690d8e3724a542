package unnamed

import javax.inject.Inject

/** The base URL of a service domain, for the web screen to tell its own pages from others. */
class GetWebViewDomainUrlUseCase @Inject constructor() {
    fun getDomain(domain: ServiceDomain): Result<String> = runCatching { domain.baseUrl }
}
