package unnamed

/** The loader that LabelListRepository and the label view models read the label sources through. */
class CompositeLoader private constructor(
    private val source: LabelSourceRepository?,
    @JvmField val kind: Int,
    @JvmField val apiRepository: Any?,
    @JvmField val pageWebBridge: Any?,
) {
    constructor(repository: LabelSourceRepository) : this(repository, 0, null, null)

    /** The search page's form (SwitchingProvider case 52, tag 23): the content API (an ApiRepository) and the pages' band mapper (a BillingWebBridge); SearchModel's load reads them. */
    constructor(kind: Int, apiRepository: Any, pageWebBridge: Any) : this(null, kind, apiRepository, pageWebBridge)

    val repository: LabelSourceRepository get() = checkNotNull(source) { "CompositeLoader kind $kind has no label sources" }
}
