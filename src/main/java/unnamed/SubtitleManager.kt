/*
 * Keeps subtitle size and language choices in a private SharedPreferences file and exposes them as
 * StateFlows. Size and language-code keys start with the current account's userNo, so each account
 * keeps its own values. Size is stored as 1 to 3 through sizeToInt and read back with MEDIUM as
 * the fallback. setSubtitleSize writes and then updates the flow, while refreshSubtitleSize reads
 * the saved size again. The language-code key also depends on whether selectedLanguage is KO or
 * another language.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class SubtitleManager(
    context: Context,
    private val provider: AccountRepository
) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Read once at construction; a stored value outside 1 to 3, such as 7, becomes MEDIUM.
     */
    private val _subtitleSize = MutableStateFlow(
        when (prefs.getInt("${provider.currentAccount().userNo}${KEY_SIZE_SUFFIX}", sizeToInt(SubtitleSize.MEDIUM))) {
            1 -> SubtitleSize.SMALL
            2 -> SubtitleSize.MEDIUM
            3 -> SubtitleSize.LARGE
            else -> SubtitleSize.MEDIUM
        }
    )
    val subtitleSize: StateFlow<SubtitleSize> = _subtitleSize

    /**
     * Starts empty and changes only through selectLanguage; the saved code is not loaded into it
     * here.
     */
    private val _selectedLanguageCode = MutableStateFlow("")
    val selectedLanguageCode: StateFlow<String> = _selectedLanguageCode

    /**
     * Read once from a key shared by all accounts; its value picks which language bucket
     * languagePrefKey uses.
     */
    private val _selectedLanguage = MutableStateFlow(
        prefs.getString(KEY_SUBTITLE_LANGUAGE, LANG_KO) ?: LANG_KO
    )
    val selectedLanguage: StateFlow<String> = _selectedLanguage

    fun getSavedLanguage(): String = prefs.getString(languagePrefKey(), "") ?: ""

    fun selectLanguage(language: String) {
        if (LogConfig.logger != null) {
            TvingLog.d(TAG2, "selectSubtitleLanguage() called with: language = $language", 3)
        }
        saveLanguageCode(language)
        _selectedLanguageCode.update {
            language
        }
    }

    fun languagePrefKey(): String {
        // For userNo 42: "KO" gives "42_selected_language_KO", and any other value, such as "EN",
        // gives "42_selected_language_ETC".
        val lang = if (_selectedLanguage.value == LANG_KO) LANG_KO else LANG_ETC
        return "${provider.currentAccount().userNo}${KEY_LANGUAGE_PREFIX}$lang"
    }

    fun saveLanguageCode(code: String) {
        if (LogConfig.logger != null) {
            TvingLog.d(TAG2, "setSelectedLanguageCode() called with: code = $code", 3)
        }
        // The key is computed at write time, so the account and language bucket in effect at the
        // call decide where the code goes.
        prefs.edit { putString(languagePrefKey(), code) }
    }

    fun setSubtitleSize(size: SubtitleSize) {
        if (LogConfig.logger != null) {
            TvingLog.d(TAG2, "setSubtitleSize() called with: size = $size", 3)
        }
        prefs.edit {
            putInt("${provider.currentAccount().userNo}${KEY_SIZE_SUFFIX}", sizeToInt(size))
        }
        _subtitleSize.update {
            size
        }
    }

    /** Sets the subtitles up for the device type the screen now has: the saved size is read again for it. */
    fun setupSubtitleView(deviceType: PlayerScreenState.DeviceType) {
        TvingLog.d(TAG2, "setupSubtitleView() called with: deviceType = $deviceType", 3)
        // deviceType is only logged; the size is read again under the current account's key.
        refreshSubtitleSize()
    }

    /** Runs a player update; a failure is logged and returned instead of thrown. */
    fun updatePlayerWithResult(update: () -> Unit): Result<Unit> = runCatching(update).onFailure { TvingLog.e(it) }

    fun refreshSubtitleSize() {
        _subtitleSize.update {
            when (
                prefs.getInt("${provider.currentAccount().userNo}${KEY_SIZE_SUFFIX}", sizeToInt(SubtitleSize.MEDIUM))
            ) {
                1 -> SubtitleSize.SMALL
                2 -> SubtitleSize.MEDIUM
                3 -> SubtitleSize.LARGE
                else -> SubtitleSize.MEDIUM
            }
        }
    }

    companion object {
        private const val PREFS_NAME = "subtitle_pref"
        private const val KEY_SIZE_SUFFIX = "_size"
        private const val KEY_SUBTITLE_LANGUAGE = "key_subtitle_audio"
        private const val KEY_LANGUAGE_PREFIX = "_selected_language_"
        private const val LANG_KO = "KO"
        private const val LANG_ETC = "ETC"
        private const val TAG2 = "SubtitleManager"

        /**
         * Inverse of the mapping used when reading sizes; a new SubtitleSize would need a branch
         * in both.
         */
        @JvmStatic
        fun sizeToInt(size: SubtitleSize): Int = when (size) {
            SubtitleSize.SMALL -> 1
            SubtitleSize.MEDIUM -> 2
            SubtitleSize.LARGE -> 3
        }
    }
}
