package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** The labels a content carries, as the label log reports them: the set flags' names, comma-separated. */
val LabelVo.labelFlag: String
    get() = listOf(
        "original" to isOriginal, "only" to isOnly, "total_free" to isTotalFree, "partial_free" to isPartialFree,
        "live_free" to isLiveFree, "first_open" to isFirstOpen, "new_episode" to isNewEpisode, "early_release" to isEarlyRelease,
        "tvod" to isTvod, "new" to isNew,
    ).filter { it.second }.joinToString(",") { it.first }
