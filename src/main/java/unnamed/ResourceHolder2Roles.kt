package unnamed

/**
 * ResourceHolder2's roles whose plain names are taken in the package by unrelated classes
 * (PipelineFactory the Retrofit-side report repository, FeatureGate the Facebook feature check,
 * ToggleSection the toggle composable), so they are nested here and imported by ResourceHolder2.
 */
object ResourceHolder2Roles {
    /** Builds the [Pipeline] that serves a holder under [PipelineConfig]. */
    interface PipelineFactory {
        fun createPipeline(config: PipelineConfig): Pipeline
    }

    /** What a pipeline is built for: its name and the holder's delegate it wraps. */
    class PipelineConfig(@JvmField val name: String?)

    /** A pipeline over one holder; [source] is what it reads from. */
    interface Pipeline {
        val source: Any?
    }

    /** The pipeline of a ResourceHolder2: it reads the holder's delegate. */
    class HolderPipeline(@JvmField val holder: ResourceHolder2) : Pipeline {
        override val source: Any?
            get() = holder.delegate
    }

    /** A feature switch whose [store] says whether the feature is on. */
    interface FeatureGate {
        val store: FlagStore
    }

    /** Where a feature switch's value is kept. */
    fun interface FlagStore {
        suspend fun isEnabled(): Boolean
    }

    /** A section of toggles: its [items] and the section's own [flag]. */
    data class ToggleSection(val items: List<ToggleItem>, val flag: Boolean)

    /** One toggle of a [ToggleSection]. */
    class ToggleItem(@JvmField var enabled: Boolean)
}
