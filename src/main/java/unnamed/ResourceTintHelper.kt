/*
 * Builds tint color lists and rating-star layer drawables for widgets, and assembles a
 * PlaybackRequest with a WatchLog from a MediaInfo2. The companion's helpers keep no state of
 * their own: one applies a PorterDuff filter, one stacks star bitmaps into three layers, and one
 * maps four view states to colors. An instance keeps six untyped fields whose contents depend on
 * the constructor. getTintList scans them as IntArrays, while buildPlaybackInfo and buildImageUrl
 * cast the same fields to a Context, a PreferenceStore, PlayerSettings and String providers. An
 * instance therefore only works for the methods whose casts match what it was built with.
 */
package unnamed

import androidx.appcompat.widget.ResourceManagerInternal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.webkit.MimeTypeMap
import net.cj.cjhv.gs.tving.R
import java.lang.reflect.Method
import java.util.Locale

class ResourceTintHelper {
    companion object {
        @JvmField
        var instance: ResourceTintHelper? = null

        @JvmField
        val lock = Any()

        /**
         * Checks if an int[] array contains a given value.
         */
        @JvmStatic
        fun containsId(ids: IntArray, id: Int): Boolean {
            // Linear scan that returns on the first match; an empty array always gives false.
            for (value in ids) {
                if (value == id) return true
            }
            return false
        }

        /**
         * Sets a tint color filter on a drawable using the given mode.
         */
        @JvmStatic
        fun setTintFilter(drawable: Drawable, tint: Int, mode: PorterDuff.Mode?) {
            // mutate() gives this drawable its own state, so the filter does not spread to other
            // drawables that share the same constant state.
            val safeDrawable = drawable.mutate()
            // A null mode falls back to SRC_IN, so the tint replaces the drawable's colors while
            // keeping its alpha.
            val effectiveMode = mode ?: PorterDuff.Mode.SRC_IN
            val colorFilter = ResourceManagerInternal.getPorterDuffColorFilter(tint, effectiveMode)
            safeDrawable.colorFilter = colorFilter
        }

        /**
         * Creates a LayerDrawable for rating star widgets with background, secondary progress, and primary progress layers.
         *
         * @param context Context for resources
         * @param dimens  Resource ID for star drawable dimension
         * @return LayerDrawable for rating widget
         */
        @JvmStatic
        fun createRatingDrawable(drawableSource: ResourceManagerInternal, context: Context, dimens: Int): LayerDrawable {
            // starBitmap becomes the progress layer. It is always a separate BitmapDrawable from
            // bitmapDrawable, so the repeat tile mode set below does not touch the background
            // layer.
            val starBitmap: BitmapDrawable
            val sizePx = context.getResources().getDimensionPixelSize(dimens)

            val fullStar: Drawable = drawableSource.getDrawable(context, R.drawable.abc_star_black_48dp)
            val halfStar: Drawable = drawableSource.getDrawable(context, R.drawable.abc_star_half_black_48dp)

            val bitmapDrawable: BitmapDrawable
            // The drawable is reused as is only when it is already a bitmap of exactly sizePx by
            // sizePx. For example, a 48-pixel star with a 48-pixel dimension skips the redraw; any
            // other size is rasterized onto a new square ARGB_8888 bitmap.
            if (fullStar is BitmapDrawable && fullStar.getIntrinsicWidth() == sizePx && fullStar.getIntrinsicHeight() == sizePx) {
                bitmapDrawable = fullStar
                starBitmap = BitmapDrawable(bitmapDrawable.getBitmap())
            } else {
                val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                fullStar.setBounds(0, 0, sizePx, sizePx)
                fullStar.draw(canvas)
                bitmapDrawable = BitmapDrawable(bitmap)
                starBitmap = BitmapDrawable(bitmap)
            }
            // Horizontal repeat lets the progress layer tile whole stars across the bar's width
            // instead of stretching one star.
            starBitmap.setTileModeX(Shader.TileMode.REPEAT)

            val bitmapDrawable2: BitmapDrawable
            // The half star follows the same reuse-or-rasterize rule as the full star, but needs
            // no tile mode because it is used only as secondary progress.
            if (halfStar is BitmapDrawable && halfStar.getIntrinsicWidth() == sizePx && halfStar.getIntrinsicHeight() == sizePx) {
                bitmapDrawable2 = halfStar
            } else {
                val bitmap2 = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmap2)
                halfStar.setBounds(0, 0, sizePx, sizePx)
                halfStar.draw(canvas2)
                bitmapDrawable2 = BitmapDrawable(bitmap2)
            }

            val layers = arrayOf<Drawable>(
                bitmapDrawable,
                bitmapDrawable2,
                starBitmap
            )
            val layerDrawable = LayerDrawable(layers)
            // These ids let a RatingBar-style widget find its background, secondary progress and
            // progress layers, so the index order must match the order of the layers array.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        /**
         * Creates ColorStateList with states: disabled, pressed, focused, enabled.
         */
        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            val stateCount = 4
            // ColorStateList takes the first state spec that matches, so DISABLED must come first
            // to win over pressed or focused. ENABLED comes last as the general case.
            val isDisabledColor = arrayOf(
                ThemeAttrColors.DISABLED,
                ThemeAttrColors.PRESSED,
                ThemeAttrColors.FOCUSED,
                ThemeAttrColors.ENABLED
            )
            val isDisabled = IntArray(stateCount)
            // The highlight color is blended over baseColor for both pressed and focused. When
            // baseColor is 0, as for borderless buttons, those states show only the blended
            // highlight.
            val isPressed = ThemeAttrColors.resolveColorAttr(context, R.attr.colorControlHighlight)
            isDisabled[0] = ThemeAttrColors.resolveColorAttrPlain(context, R.attr.colorButtonNormal)
            isDisabled[1] = ColorMath.blendAlpha(isPressed, baseColor)
            isDisabled[2] = ColorMath.blendAlpha(isPressed, baseColor)
            isDisabled[3] = baseColor
            return ColorStateList(isDisabledColor, isDisabled)
        }
    }

    /**
     * After the no-arg constructor this holds an IntArray; buildPlaybackInfo casts it to Context,
     * and the third constructor stores its argument here.
     */
    @JvmField
    val editTextIds: Any?

    @JvmField
    var controlNormalIds: Any? = null

    /**
     * buildPlaybackInfo casts this to PlayerSettings to read the playback speed.
     */
    @JvmField
    var tintIds: Any? = null

    /**
     * buildPlaybackInfo casts this to a Provider and reads a String from it.
     */
    @JvmField
    var cachedLookup: Any? = null

    /**
     * getTintList scans this as an IntArray; buildPlaybackInfo reads it as a Provider of String.
     */
    @JvmField
    var defaultTintIds: Any? = null

    /**
     * getTintList scans this as an IntArray; buildImageUrl calls get() on it to build the URL
     * prefix.
     */
    @JvmField
    var checkableTintIds: Any? = null

    /**
     * Fills every field with an IntArray, which suits getTintList. The numeric literals are kept
     * exactly as written.
     */
    constructor() {
        val editTextArray = intArrayOf(
            2131230847,
            2131230845,
            2131230771
        )
        val controlNormalArray = intArrayOf(
            2131230795,
            R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )
        val tintArray = intArrayOf(
            2131230844,
            2131230846,
            2131230788,
            R.drawable.abc_text_cursor_material,
            2131230841,
            2131230842,
            2131230843
        )
        val cachedArray = intArrayOf(
            2131230820,
            R.drawable.abc_cab_background_internal_bg,
            2131230819
        )
        val defaultTintArray = intArrayOf(
            R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material
        )
        val checkableTintArray = intArrayOf(
            R.drawable.abc_btn_check_material,
            R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim,
            R.drawable.abc_btn_radio_material_anim
        )
        this.editTextIds = editTextArray
        this.controlNormalIds = controlNormalArray
        this.tintIds = tintArray
        this.cachedLookup = cachedArray
        this.defaultTintIds = defaultTintArray
        this.checkableTintIds = checkableTintArray
    }

    constructor(
        editTextIds: Any?,
        controlNormalIds: Any?,
        tintIds: Any?,
        cachedLookup: Any?,
        defaultTintIds: Any?,
        checkableTintIds: Any?
    ) {
        this.editTextIds = editTextIds
        this.controlNormalIds = controlNormalIds
        this.tintIds = tintIds
        this.cachedLookup = cachedLookup
        this.defaultTintIds = defaultTintIds
        this.checkableTintIds = checkableTintIds
    }

    /**
     * Only editTextIds and checkableTintIds are set here, so the other four fields stay null.
     */
    constructor(contextHolder: kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver) {
        this.editTextIds = contextHolder
        this.checkableTintIds = DefaultSource.value
    }

    /**
     * Builds a PlaybackInfo from MediaInfo2. Maps all player/playback fields.
     */
    fun buildPlaybackInfo(mediaInfo: MediaInfo2, sessionKey: String, timestamp: Long): PlaybackRequest {
        // Needs controlNormalIds to hold a PreferenceStore, cachedLookup and defaultTintIds to be
        // Providers of String, tintIds to be PlayerSettings and editTextIds to be a Context. Any
        // other contents make a cast throw.
        val preferences = this.controlNormalIds as PreferenceStore
        val type = mediaInfo.type
        val mediaCode = mediaInfo.mediaCode
        val currentInfo = mediaInfo.contentInfo
        val castOverrides = mediaInfo.castOverrides
        // The cast-override URL takes priority over the content URL; when both are null, the URL
        // is empty.
        val url: String = castOverrides?.url ?: mediaInfo.contentUrl ?: ""
        val simpleName = MimeTypeMap.getFileExtensionFromUrl(url)
        // No extension gives an empty MIME type. For example, ".../index.M3U8" is lowercased to
        // "m3u8" and maps to the HLS type, while an unknown extension, or one the system map
        // leaves null or empty, defaults to "video/mp4".
        val mimeType: String = if (simpleName.isEmpty()) {
            ""
        } else {
            val lowerCase = simpleName.lowercase(Locale.ROOT)
            when (lowerCase) {
                "ism" -> "application/vnd.ms-sstr+xml"
                "mpd" -> "application/dash+xml"
                "m3u8" -> "application/x-mpegURL"
                else -> {
                    var extMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(simpleName)
                    if (extMime != null) {
                        if (extMime.isEmpty()) {
                            extMime = "video/mp4"
                        }
                        extMime
                    } else {
                        "video/mp4"
                    }
                }
            }
        }

        val isLive = type is ChannelMediaType
        // Channel, live-event and live types stream live; every other type is buffered.
        val playStream = if (isLive || type is LiveEventMediaType || type is LiveMediaType) {
            PlaybackType.LIVE
        } else {
            PlaybackType.BUFFERED
        }
        // Only buffered playback resumes from the content's start time, converted from seconds to
        // milliseconds, so 90 becomes 90000. Live playback always starts at 0.
        val startPos = if (playStream == PlaybackType.BUFFERED) {
            val startTimeSec = currentInfo?.startTimeSec
            if (startTimeSec != null) startTimeSec * 1000L else 0L
        } else {
            0L
        }
        val isClip = type is SportsClip || type is ShortClipMediaType
        val primaryCode = currentInfo?.contentCode
        // A mediaCode beginning with "SB" or "L" is labelled "CLIP"; otherwise the content code is
        // used, and it may be null.
        val lCode = when {
            StringUtil.startsWith(mediaCode, "SB", false) -> "CLIP"
            StringUtil.startsWith(mediaCode, "L", false) -> "CLIP"
            else -> primaryCode
        }
        val drmYn = currentInfo?.drmYn
        // A drmYn other than "Y" gives NoWidevineConfig. "Y" with drmOptions builds a license
        // config from its URL and header pair, and "Y" without options gives NoLicenseConfig.
        val drm: DrmConfig = if (!StringUtil.equalsValue(drmYn, "Y")) {
            NoWidevineConfig
        } else {
            val drmOptions = mediaInfo.drmOptions
            if (drmOptions != null) {
                WidevineLicenseConfig(
                    drmOptions.licenseUrl,
                    drmOptions.headerKey,
                    drmOptions.headerValue
                )
            } else {
                NoLicenseConfig
            }
        }

        // Cast-override watermark options take priority over the media's own options; when neither
        // is set, the watermark is null.
        val overrideWatermark = castOverrides?.watermarkOptions ?: mediaInfo.watermarkOptions
        val watermark = overrideWatermark?.let { WatermarkInfo(it.key, it.watermark) }

        // The first image is a 200-pixel thumbnail. For live media it comes from the channel logo
        // when that logo is non-empty, otherwise from imageUrl, with coverImageUrl as a fallback.
        // When that thumbnail is empty, the whole cover set is null. The other two use 720-pixel
        // sizes, with image and cover tried in opposite orders.
        val coverImages: PlaybackCoverImages? = currentInfo?.coverImages?.let { source ->
            val channelLogoUrl = if (isLive) source.channelLogoImageUrl else null
            val imageUrl = source.imageUrl
            val coverBase = source.coverImageUrl
            val buildImageUrl = this@ResourceTintHelper.buildImageUrl(
                if (!isLive || channelLogoUrl == null || channelLogoUrl.isEmpty()) imageUrl else channelLogoUrl,
                true
            )
            val startUrl = if (buildImageUrl.isEmpty()) {
                this@ResourceTintHelper.buildImageUrl(coverBase, true)
            } else {
                buildImageUrl
            }
            if (startUrl.isNotEmpty()) {
                val buildImageUrl2 = this@ResourceTintHelper.buildImageUrl(imageUrl, false)
                val midUrl = if (buildImageUrl2.isEmpty()) {
                    this@ResourceTintHelper.buildImageUrl(coverBase, false)
                } else {
                    buildImageUrl2
                }
                val buildImageUrl3 = this@ResourceTintHelper.buildImageUrl(coverBase, false)
                val buildImageUrl4 = if (buildImageUrl3.isEmpty()) {
                    this@ResourceTintHelper.buildImageUrl(imageUrl, false)
                } else {
                    buildImageUrl3
                }
                PlaybackCoverImages(
                    Uri.parse(startUrl),
                    Uri.parse(midUrl),
                    Uri.parse(buildImageUrl4)
                )
            } else {
                null
            }
        }

        val lastViewTime = mediaInfo.lastViewTime
        // The extension is read again from the same URL. "mpd" gives DASH, "m3u8" gives HLS, and
        // anything else, including no extension, gives PDL.
        val streamType = when (MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.ROOT)) {
            "mpd" -> StreamFormat.DASH
            "m3u8" -> StreamFormat.HLS
            else -> StreamFormat.PDL
        }
        // SportsClip is tested before ClipMediaType, so a SportsClip always reports programId
        // here.
        val streamUrl = if (currentInfo == null) {
            null
        } else if (type is SportsClip) {
            currentInfo.programId
        } else if (type is ClipMediaType) {
            currentInfo.episodeId
        } else {
            currentInfo.streamUrl
        }
        val adOptions = mediaInfo.adOptions
        // A non-empty ad PIP code wins. Otherwise VOD media uses mediaCode and all other types use
        // the content's stream URL.
        val pipProgramCode = adOptions?.pipProgramCode.takeIf { !it.isNullOrEmpty() }
            ?: if (type is VodMediaType) mediaCode else currentInfo?.streamUrl
        // A missing, empty or non-numeric customer number gives 0. For example, "123" becomes 123
        // and "12a" becomes 0.
        val custNo = preferences.getString("CUST_NO", "")?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
        // A resume time is sent only for movie or VOD media with a positive lastViewTime.
        // Long.toInt keeps the low 32 bits, so values above Int.MAX_VALUE wrap.
        val lastViewTimeInt = if ((type is MovieMediaType || type is VodMediaType) && (lastViewTime
                ?: 0L) > 0
        ) {
            lastViewTime?.toInt()
        } else {
            null
        }
        val streamId = mediaInfo.mediaCode
        val programCode = currentInfo?.programCode
        val contentId = currentInfo?.episodeCode
        val groupName = mediaInfo.authType
        val fileSec = currentInfo?.startTimeSec
        val cachedLocale = (this.cachedLookup as javax.inject.Provider<*>).get() as String
        val context = this.editTextIds as Context
        // If the package lookup throws, or versionName is null, the version becomes empty and the
        // prefixed string ends right after the prefix.
        val versionName: String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val versionCode = "APP_M_EXAMPLE_" + versionName
        val safeHost = (this.defaultTintIds as javax.inject.Provider<*>).get() as String
        val advertisingId = preferences.getString("PREF_ADVERTISING_ID", "")
        val broadcastEndDate = mediaInfo.broadcastEndDate
        val profileNo = preferences.getString("PROFILE_NO", "")
        val maxSpeed = (this.tintIds as PlayerSettings).playbackSpeedRef.value
        // The speed is sent as a Float string, so 1 becomes "1.0" and 1.5 stays "1.5".
        val maxSpeedStr = (maxSpeed as Number).toFloat().toString()
        val pipCode = currentInfo?.pipCode
        val drmKey = currentInfo?.drmKey ?: ""
        val logInfo = mediaInfo.logInfo
        val watchLog = WatchLog(
            streamId,
            streamUrl,
            programCode,
            contentId,
            streamType,
            groupName,
            fileSec,
            cachedLocale,
            versionCode,
            custNo,
            safeHost,
            pipProgramCode,
            advertisingId,
            broadcastEndDate,
            lastViewTimeInt,
            profileNo,
            maxSpeedStr,
            pipCode,
            drmKey,
            logInfo ?: emptyMap()
        )

        return PlaybackRequest(
            url,
            playStream,
            mimeType,
            startPos,
            sessionKey,
            isLive,
            coverImages,
            mediaInfo.authType,
            primaryCode,
            isClip,
            lCode,
            mediaCode,
            drm,
            watermark,
            preferences.getString("TVING_TOKEN", ""),
            currentInfo?.adParams,
            currentInfo?.targeting,
            mediaInfo.subtitleInfo ?: emptyList(),
            watchLog,
            timestamp
        )
    }

    /**
     * Null or empty paths give an empty string, which callers treat as "try the next source".
     * Paths not starting with "http" get the provider value as a prefix. A thumbnail appends the
     * 200 resize suffix, otherwise 720 is used; for example, "/a.jpg" becomes prefix +
     * "/a.jpg/dims/resize/200".
     */
    fun buildImageUrl(cdnPath: String?, isThumbnail: Boolean): String {
        var fullCdnUrl = ""
        if (cdnPath != null && cdnPath.isNotEmpty()) {
            if (!StringUtil.startsWith(cdnPath, "http", false)) {
                fullCdnUrl = "${(this.checkableTintIds as javax.inject.Provider<*>).get()}"
            }
            if (isThumbnail) return fullCdnUrl + cdnPath + "/dims/resize/200"
            return fullCdnUrl + cdnPath + "/dims/resize/720"
        }
        return ""
    }

    /**
     * The ids are checked in a fixed order and the first match returns. The IntArray checks need
     * controlNormalIds, defaultTintIds and checkableTintIds to hold arrays. An unmatched id
     * returns null.
     */
    fun getTintList(context: Context, iconId: Int): ColorStateList? {
        if (iconId == R.drawable.abc_edit_text_material) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_edittext)
        }
        if (iconId == 2131230837) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_switch_track)
        }
        if (iconId == R.drawable.abc_switch_thumb_material) {
            val stateList = ThemeAttrColors.resolveColorStateList(context, R.attr.colorSwitchThumbNormal)
            val stateArray = arrayOf(ThemeAttrColors.DISABLED, ThemeAttrColors.CHECKED, ThemeAttrColors.ENABLED)
            val colorArray = IntArray(3)
            // When the theme value is missing or has one color only, all three colors are resolved
            // from attributes. Otherwise the list's own disabled and default colors are used, and
            // the checked color always comes from colorControlActivated.
            if (stateList == null || !stateList.isStateful) {
                colorArray[0] = ThemeAttrColors.resolveColorAttrPlain(context, R.attr.colorSwitchThumbNormal)
                colorArray[1] = ThemeAttrColors.resolveColorAttr(context, R.attr.colorControlActivated)
                colorArray[2] = ThemeAttrColors.resolveColorAttr(context, R.attr.colorSwitchThumbNormal)
            } else {
                colorArray[0] = stateList.getColorForState(stateArray[0], 0)
                colorArray[1] = ThemeAttrColors.resolveColorAttr(context, R.attr.colorControlActivated)
                colorArray[2] = stateList.defaultColor
            }
            return ColorStateList(stateArray, colorArray)
        }
        if (iconId == R.drawable.abc_btn_default_mtrl_shape) {
            // Button shapes reuse the four-state list, built on the theme's button color. The
            // borderless variant passes 0 as its base color, and the colored variant passes the
            // accent color.
            return createColorStateList(context, ThemeAttrColors.resolveColorAttr(context, R.attr.colorButtonNormal))
        }
        if (iconId == R.drawable.abc_btn_borderless_material) {
            return createColorStateList(context, 0)
        }
        if (iconId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, ThemeAttrColors.resolveColorAttr(context, R.attr.colorAccent))
        }
        if (iconId == 2131230832 || iconId == R.drawable.abc_spinner_textfield_background_material) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_spinner)
        }
        if (containsId(this.controlNormalIds as IntArray, iconId)) {
            return ThemeAttrColors.resolveColorStateList(context, R.attr.colorControlNormal)
        }
        if (containsId(this.defaultTintIds as IntArray, iconId)) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_default)
        }
        if (containsId(this.checkableTintIds as IntArray, iconId)) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable)
        }
        if (iconId == R.drawable.abc_seekbar_thumb_material) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb)
        }
        return null
    }
}
