package unnamed

/** Makes the sources that a host reads from, and finds a host's binding. */
interface HostSourceFactory {
    fun createSource(request: SourceRequest): SourceHandle
    fun findBinding(host: HostComponent): HostBinding?
}
