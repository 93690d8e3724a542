package unnamed

import com.ralromex.core.domain.home.model.LabelVo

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
