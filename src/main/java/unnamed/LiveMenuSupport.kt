// What the live menu builds its channel list and its logs with.
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/**
 * Builds the live menu's item list from its live bands: each live channel of the bands becomes a
 * [ContentItemWrapper], in band order. With [allBands] false only the first band is read; with
 * [favoritesOnly] only the channels marked favourite are kept. The log info names the first band
 * (its code, header title, model and 1-based order).
 */
class ListFactoryHolder {
    fun buildBands(bands: List<MultiBand>, allBands: Boolean, favoritesOnly: Boolean): Result<BandBuildResult> = runCatching {
        val source = if (allBands) bands else bands.take(1)
        val items = source.flatMap { it.bandItemModels }
            .filterIsInstance<LiveChannel>()
            .filter { !favoritesOnly || it.getData().isFavorite }
            .map { ContentItemWrapper(it) }
        val first = bands.firstOrNull()
        val logInfo = first?.let {
            BandLogInfo(it.bandCode, it.bandHeaderModel.title, it.bandModel, (it.bandOrder + 1).toString())
        }
        BandBuildResult(items, logInfo)
    }
}

/** How the live logs write a channel's label: the names of its set badges, and yes/no flags. */
object LabelLogFormatter {
    /**
     * The set badges of [label] by name ("original", "only", "free", "live", …), joined with ","
     * when [joinAll], else only the first; null when the label is absent or has none.
     */
    fun formatLabel(label: LabelVo?, joinAll: Boolean): String? {
        if (label == null) return null
        val names = buildList {
            if (label.isOriginal) add("original")
            if (label.isOnly) add("only")
            if (label.isTotalFree || label.isLiveFree) add("free")
            if (label.isLive) add("live")
            if (label.isNew) add("new")
            if (label.isEvent) add("event")
            if (label.isSpecial) add("special")
        }
        if (names.isEmpty()) return null
        return if (joinAll) names.joinToString(",") else names.first()
    }

    /** "Y" for true, "N" for false, null when unknown. */
    fun formatFlag(flag: Boolean?): String? = when (flag) {
        true -> "Y"
        false -> "N"
        null -> null
    }
}

/** A live channel's label is highlighted when it carries the red dot. */
val LabelVo.isHighlighted: Boolean get() = isRedDot

/** The channel id as the live logs carry it: trimmed, and null when blank. */
fun toLogId(channelId: String): String? = channelId.trim().takeIf { it.isNotEmpty() }

/** Which programs of the live list may be previewed. */
object LivePreviewConfig {
    val checker = PreviewChecker()

    /** A program can be previewed when it has a program code. */
    class PreviewChecker {
        fun isPreviewable(programCode: String?): Boolean = !programCode.isNullOrBlank()
    }
}
