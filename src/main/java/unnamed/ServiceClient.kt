package unnamed

/** What CheckWhiteListUseCase.invokeService calls through: [service] on [domain], the method [serviceName] when one is named. */
interface ServiceClient {
    suspend fun call(domain: String, service: ServiceDescriptor, serviceName: String?): Any?
}
