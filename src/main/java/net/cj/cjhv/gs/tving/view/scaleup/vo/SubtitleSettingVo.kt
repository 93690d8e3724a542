/*
 * Turns the player's subtitle tracks and the current subtitle size into the lists a subtitle
 * settings picker shows. from() copies each non-null track into a SubtitleLanguage, keeping track
 * order and skipping null entries. It also builds one SubtitleSize row for each size enum value.
 * All fields stay mutable so the picker can change the selection.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo

import unnamed.SubtitleTrack
import unnamed.SubtitleSize as SubtitleSizeType

class SubtitleSettingVo {
    var languageList = ArrayList<SubtitleLanguage>()
    var sizeList = ArrayList<SubtitleSize>()

    class SubtitleSize(
        var mType: SubtitleSizeType = SubtitleSizeType.MEDIUM,
        var mIsSelected: Boolean = false,
    )

    /**
     * mIndex holds the track number and can be null; it defaults to 0 only when no track sets it.
     */
    class SubtitleLanguage(
        var mCode: String = "",
        var mName: String = "",
        var mIndex: Int? = 0,
        var mIsSelected: Boolean = false,
    )

    companion object {
        @JvmStatic
        fun from(
            subtitles: List<SubtitleTrack?>,
            size: SubtitleSizeType,
        ): SubtitleSettingVo {
            val settingVo = SubtitleSettingVo()

            // With no tracks, languageList stays the empty list made by the constructor.
            if (subtitles.isNotEmpty()) {
                settingVo.languageList = ArrayList()
                for (subtitle in subtitles) {
                    val language = createSubtitleLanguages(subtitle)
                    if (language != null) {
                        settingVo.languageList.add(language)
                    }
                }
            }
            settingVo.sizeList = ArrayList()
            for (subtitleSize in SubtitleSizeType.values()) {
                // One row per SubtitleSizeType in enum order. A row is selected when its size
                // equals size, so none is selected if nothing matches.
                val sizeItem = SubtitleSize(subtitleSize, size == subtitleSize)
                settingVo.sizeList.add(sizeItem)
            }
            return settingVo
        }

        // A null track gives null, which from() skips. Otherwise it copies the track's code, name,
        // trackNo and selected flag, so the selection comes from the track, not from this class.
        fun createSubtitleLanguages(subtitle: SubtitleTrack?) =
            subtitle?.let {
                SubtitleLanguage().also { language ->
                    language.mCode = it.code
                    language.mName = it.name
                    language.mIndex = it.trackNo
                    language.mIsSelected = it.isSelected
                }
            }
    }
}
