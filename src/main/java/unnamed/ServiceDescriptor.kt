package unnamed

/** A remote service as CheckWhiteListUseCase.invokeService names it: its name and its methods' names. */
class ServiceDescriptor(@JvmField val name: String, @JvmField val methods: List<String>)
