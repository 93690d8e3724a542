package unnamed

class AppSettings(json: JsonObject) : CheckWhiteListUseCase(), EpisodeOptionSource {

    /** As the VOD player's episode option source (SwitchingProvider case 42): the selected list option, none until one is chosen. */
    override val optionState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /**
     * The DI's app settings (CoreComponent.appSettings(), MainActivity's injected appSettings): the
     * app's settings sources (a DependencyHolder: preferences, device store, context) before any
     * server settings arrive, so the server fields hold their defaults.
     */
    @JvmField var dependencies: DependencyHolder? = null

    constructor(dependencies: DependencyHolder) : this(JsonObject()) {
        this.dependencies = dependencies
        // The URL settings (BandRepository reads repository.getUrl) of the developer-selected server phase.
        val mode = (dependencies.second as? DeveloperConfiguration)?.serverMode() ?: ServerMode.PROD
        this.repository = UrlRepositoryImpl(IndexedServerConfig(when (mode) {
            ServerMode.QA -> 1
            ServerMode.DEV -> 2
            ServerMode.QC -> 3
            else -> 0
        }))
    }

    val configs: Map<String, Any?>
    val hasMore: Boolean
    val next: String
    val timestamp: Long

    init {
        // A missing configs entry or one that is not an object gives empty configs instead of
        // failing construction.
        val parsedConfigs = try {
            (json.asMap()["configs"] as JsonObject).asMap().entries.associate { it.toPair() }
        } catch (e: Exception) {
            AppLogger2.debugWithException("Failed to parse configs", e)
            emptyMap<String, Any?>()
        }

        // Missing fields default to false, "" and 0.
        this.hasMore = CoroutineLauncher.getBoolean(json, "has_more", false)
        this.next = CoroutineLauncher.getString(json, "next", "")
        this.timestamp = CoroutineLauncher.getLong(json, "ts", 0L)
        configs = parsedConfigs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppSettings) {
            return false
        }
        if (configs != other.configs) {
            return false
        }
        if (hasMore != other.hasMore) {
            return false
        }
        if (next != other.next) {
            return false
        }
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // hasMore counts as 1 or 0; next is mixed in through HashUtils.mixString, then the
        // timestamp hash is added.
        val result = ((configs.hashCode() * 31 + (if (hasMore) 1 else 0)) * 31 + next.hashCode()) * 31
        return timestamp.hashCode() + result
    }

    override fun toString(): String {
        // The timestamp is printed as "ts", matching its JSON key.
        return "AppSettings(configs=$configs, hasMore=$hasMore, next=$next, ts=$timestamp)"
    }
}
