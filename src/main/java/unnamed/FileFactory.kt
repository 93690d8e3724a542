/*
 * Groups small helpers. As an instance it implements four single-method interfaces with fixed
 * behavior: copying a byte slice, passing only the stop event to a lifecycle handler, building a
 * fresh list and returning one resource id. The companion object holds static factories. They
 * build card padding objects (createCardShape calls createInsets three times), a download bottom
 * sheet that carries its inputs in a Bundle, and a plain-text share chooser. resolveErrorScreen
 * maps a player error plus age and license flags to one error screen.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

import com.bumptech.glide.load.Options

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.media3.common.Format
import com.ralromex.player.core.domain.player.PlayerError
import java.io.File
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.security.Provider
import java.text.NumberFormat
import java.text.ParseException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import net.cj.cjhv.gs.tving.R

open class FileFactory : LifecycleListener, ByteTransformer, com.google.gson.internal.ObjectConstructor<Any>, java.util.function.IntSupplier {
    /**
     * Ignores both scale arguments and returns 1.0 in every case.
     */
    fun getDefaultScale(scaleX: Float, scaleY: Float): Float {
        return 1.0f
    }

    override fun onStart(ca: LifecycleHandler) {}

    /**
     * Returns a new array of length bytes starting at offset, so offset 2 and length 3 copies
     * indices 2 to 4. Arrays.copyOfRange pads with zeros past the source end and throws when
     * offset is negative or past the array, or when length is negative.
     */
    override fun transform(offset: Int, bytes: ByteArray, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * Only the stop event reaches the handler, because onStart is empty.
     */
    override fun onStop(ca: LifecycleHandler) { ca.onStop() }

    override fun getAsInt() = R.id.view_tree_navigation_event_dispatcher_owner

    /**
     * Each call returns a new empty ArrayList, so callers never share a list.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }

    companion object {
        /**
         * The class declares no fields, so these eight instances behave identically.
         */
        @JvmField val instanceOne = FileFactory()
        @JvmField val instanceTwo = FileFactory()
        @JvmField val instanceThree = FileFactory()
        @JvmField val instanceFour = FileFactory()
        @JvmField val instanceFive = FileFactory()
        @JvmField val instanceSix = FileFactory()
        @JvmField val instanceSeven = FileFactory()
        @JvmField val instanceEight = FileFactory()

        /**
         * Outer padding is 16 on every side and inner padding is zero. Only the first of the three
         * insets gets explicit padding; the other two take the createInsets default.
         */
        @JvmStatic
        fun createCardShape(i: Int): CardPaddings {
            val outerPadding = Padding(16.0f, 16.0f, 16.0f, 16.0f)
            val innerPadding = Padding(0.0f, 0.0f, 0.0f, 0.0f)
            val firstInsets = createInsets(ComposeWidgets.paddingOfOptional(8.0f, 0.0f, 0.0f, 0.0f, 14))
            val secondInsets = createInsets()
            val thirdInsets = createInsets()

            return CardPaddings(outerPadding, innerPadding, firstInsets, secondInsets, thirdInsets)
        }

        @JvmStatic
        fun createDefaultContainer(textStyle: TextStyle2? = null): StyledContainer { return StyledContainer(textStyle) }

        /**
         * A null optionalDuration is stored as -1 because a Bundle long cannot hold null, so the
         * reader must treat -1 as absent. A null title is stored as null.
         */
        @JvmStatic
        @JvmOverloads
        fun newMediaFragment(mediaCode: String, isOnline: Boolean = true, optionalTitle: String? = null, optionalDuration: Long? = null): DownloadBottomSheetFragment {
            val fragment = DownloadBottomSheetFragment()
            val args = Bundle()
            args.putString("arg_media_code", mediaCode)
            args.putBoolean("arg_is_online", isOnline)
            args.putString("arg_optional_title", optionalTitle)
            args.putLong("arg_optional_duration", optionalDuration ?: -1L)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sends s as plain text through a system chooser titled s2.
         */
        @JvmStatic
        fun shareText(context: Context, s: String, s2: String?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, s)
            context.startActivity(Intent.createChooser(intent, s2))
        }

        /**
         * Every result carries the same 6/0/6/0 padding as extra; only dependency changes with the
         * argument.
         */
        @JvmStatic
        @JvmOverloads
        fun createInsets(padding: PaddingValues = ComposeWidgets.paddingOfOptional(0f, 8f, 4f, 0f, 9)): CardInsets {
            val modifier = Padding(6.0f, 0.0f, 6.0f, 0.0f)
            val insets = CardInsets()
            insets.dependency = padding
            insets.extra = modifier
            return insets
        }

        /**
         * Content-rating restrictions are checked first, then the children rule; any other error
         * falls back to the spec's filter. Both adult paths use the same check. Without a valid
         * DRM license the result is verification. With a valid license, a known age other than
         * OVER_NINETEEN or permitted adult content gives AdultRestrictedScreen. For example, a
         * valid license, a null age and no permission give AdultVerificationScreen.
         */
        @JvmStatic
        fun resolveErrorScreen(spec: ShortsContent, isDrmLicenseValid: Boolean, demographicAge: AdultGrade?, isAdultContentPermitted: Boolean): PlayerErrorScreen? {
            val error = spec.error
            return if (error !is PlayerError.RestrictedByContentRating) {
                if (error !is PlayerError.NotAllowedToChildren) {
                    val filter = spec.filter
                    if (filter != null) {
                        GenericErrorScreen(filter)
                    } else {
                        EmptyErrorScreen
                    }
                } else {
                    if (!isDrmLicenseValid) {
                        AdultVerificationScreen
                    } else {
                        if ((demographicAge != AdultGrade.OVER_NINETEEN && demographicAge != null) || isAdultContentPermitted) {
                            AdultRestrictedScreen
                        } else {
                            AdultVerificationScreen
                        }
                    }
                }
            } else {
                // A null restriction is handled like DEVICE_RESTRICTED.
                when (error.restriction) {
                    RestrictedDevice.ADULT_ONLY -> {
                        if (!isDrmLicenseValid) {
                            AdultVerificationScreen
                        } else {
                            if ((demographicAge != AdultGrade.OVER_NINETEEN && demographicAge != null) || isAdultContentPermitted) {
                                AdultRestrictedScreen
                            } else {
                                AdultVerificationScreen
                            }
                        }
                    }
                    RestrictedDevice.DEVICE_RESTRICTED -> {
                        RestrictedContentScreen
                    }
                    RestrictedDevice.AGE_12_COUNTRY -> {
                        Age12RestrictedScreen
                    }
                    RestrictedDevice.GAME_RESTRICTED -> {
                        GameRestrictedScreen
                    }
                    null -> {
                        RestrictedContentScreen
                    }
                }
            }
        }
    }
}
