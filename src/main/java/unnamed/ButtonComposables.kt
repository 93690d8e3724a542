/*
 * Gathers static helpers and Compose UI functions used by content screens. The helpers cover
 * prefix checks on content codes and URLs, device-model detection for flip and fold phones, parcel
 * copying, little-endian and hash arithmetic, and Material elevation plumbing. The hand-expanded
 * composables cover poster cards, skeleton grids, notice bars, badges, bottom sheets, band
 * carousels and resume-playback cards. Each composable follows one protocol. It opens a restart
 * group, folds per-parameter change flags into a dirty mask, then either emits nodes or skips to
 * the group end. It finally registers a restart lambda that calls it again with the same
 * arguments. Remembered values and changed checks are read back by position in the slot table, so
 * their order inside each function must stay the same on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.clickable

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Toast
import net.cj.cjhv.gs.tving.R
import java.io.Serializable
import java.net.URL
import java.util.Locale

/**
 * Subclasses only supply a BoundsProvider; every helper and composable lives in the companion
 * object and is reachable without an instance, and from Java through the JvmStatic annotations.
 */
abstract class ButtonComposables {

    abstract fun boundsProvider(): BoundsProvider

    companion object {
        /**
         * Forwards to ButtonLabels.buttonLabel with the arguments reordered to changed, composer,
         * modifier and text. The modifier is passed as null on every call, so a caller cannot size
         * or place the caption through this entry point.
         */
        @JvmStatic
        fun buttonCaption(text: String, composer: androidx.compose.runtime.Composer, changed: Int) = ButtonLabels.buttonLabel(changed, composer, null, text)

        /**
         * Takes a string resource id, not text, because it goes through the
         * Toast.makeText(Context, Int, Int) overload, and shows it for the short duration.
         */
        @JvmStatic
        fun showToast(context: Context, i: Int) =
            Toast.makeText(context, i, Toast.LENGTH_SHORT).show()

        @JvmStatic
        fun replaceSpacesWithNbsp(str: String) = str.replace(" ", "\u00A0")

        /**
         * The check is case-sensitive on the first character; null yields false, and so does a
         * lowercase "m12".
         */
        @JvmStatic
        fun isMCode(str: String?) = str?.startsWith("M") ?: false
        /**
         * The Elvis operator binds tighter than ||, so each prefix test falls back to false on its
         * own before the two are combined. "SB01" and "L9" pass; null and "sb01" do not.
         */
        @JvmStatic
        fun isSbOrLCode(str: String?) = str?.startsWith("SB") ?: false || str?.startsWith("L") ?: false
        @JvmStatic
        fun isCCode(str: String?) = str?.startsWith("C") ?: false
        @JvmStatic
        fun isPCode(str: String?) = str?.startsWith("P") ?: false
        /**
         * True for any code beginning with P, E or M. The explicit null branch returns false,
         * matching the single-prefix helpers.
         */
        @JvmStatic
        fun isPmeCode(str: String?) = if (str != null) {
            (str.startsWith("P") || str.startsWith("E") || str.startsWith("M"))
        } else {
            false
        }
        @JvmStatic
        fun isECode(str: String?) = str?.startsWith("E") ?: false
        /** A sports broadcast code ("SB"), the sports prefix of [isSbOrLCode]. */
        @JvmStatic
        fun isSportsCode(str: String?) = str?.startsWith("SB") ?: false
        @JvmStatic
        fun isHttpUrl(str: String?) = str?.startsWith("http://") ?: false || str?.startsWith("https://") ?: false
        /**
         * Accepts exactly the two capitalizations of the custom scheme written here. Any other mix
         * of upper and lower case returns false, as does null.
         */
        @JvmStatic
        fun isTvingScheme(str: String?) = str?.startsWith("tvingapp://") ?: false || str?.startsWith("tvingApp://") ?: false

        /**
         * Matches the running device against a table of clamshell foldables. Each when branch
         * pairs a manufacturer substring with model prefixes, exact model numbers or device
         * codenames. Since every branch yields true, the order only decides which test ends the
         * evaluation first.
         */
        @JvmStatic
        fun isFlipDevice(): Boolean {
            // MODEL is upper-cased while MANUFACTURER and DEVICE are lower-cased, each with
            // Locale.ROOT, so the literals below keep matching whatever the user's language is.
            // Under a Turkish default locale, for example, a plain uppercase would turn "i" into a
            // dotted capital.
            val modelName = Build.MODEL.uppercase(Locale.ROOT)
            val manufacturerName = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val deviceName = Build.DEVICE.lowercase(Locale.ROOT)

            return when {
                // Samsung Galaxy Z Flip 시리즈
                manufacturerName.contains("samsung") && modelName.startsWith("SM-F7") -> true
                // Motorola RAZR 시리즈
                manufacturerName.contains("motorola") && modelName.contains("RAZR") -> true
                // Huawei Pocket 시리즈
                manufacturerName.contains("huawei") && (modelName.startsWith("BAL-") ||
                        modelName.startsWith("PSD-") ||
                        modelName.contains("POCKET")) -> true
                // Xiaomi Mix Flip 시리즈
                (manufacturerName.contains("xiaomi") || manufacturerName.contains("redmi")) &&
                        (modelName.contains("MIX FLIP") ||
                                deviceName.contains("ruyi") ||
                                deviceName.contains("bixi")) -> true
                // OPPO Find N Flip 시리즈
                manufacturerName.contains("oppo") && (modelName == "CPH2437" ||
                        modelName == "PGT110" ||
                        modelName == "CPH2519" ||
                        modelName == "PHT110" ||
                        modelName.contains("FIND N2 FLIP") ||
                        modelName.contains("FIND N3 FLIP")) -> true
                // Honor Magic V Flip 시리즈
                manufacturerName.contains("honor") && (modelName.startsWith("LRA-") ||
                        modelName.contains("MAGIC V FLIP")) -> true
                // Vivo X Flip 시리즈
                manufacturerName.contains("vivo") && (modelName == "V2256A" || modelName.contains("X FLIP")) -> true

                else -> false
            }
        }

        /** Flip and fold models, whose player does not rotate back to portrait by itself. */
        @JvmStatic
        fun isRotationRestrictedModel(): Boolean = isFlipDevice() || isFoldDevice()

        /**
         * Uses the same matching scheme as isFlipDevice, for book-style foldables. One branch
         * accepts either the upper-cased MODEL or the lower-cased DEVICE codename, so a device
         * that reports the codename in only one of those fields still matches.
         */
        @JvmStatic
        fun isFoldDevice(): Boolean {
            val modelName = Build.MODEL.uppercase(Locale.ROOT)
            val manufacturerName = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val deviceName = Build.DEVICE.lowercase(Locale.ROOT)

            return when {
                // Samsung Galaxy Fold 시리즈
                manufacturerName.contains("samsung") && modelName.startsWith("SM-F9") -> true
                // Google Pixel Fold (접힐 수 있는 디스플레이를 가진 폴더블 폰)
                manufacturerName.contains("google") && (
                        modelName.contains("GFE4J") ||
                                modelName.contains("G9FPL") ||
                                modelName.contains("GGH2X") ||
                                modelName.contains("GC15S") ||
                                modelName == "FELIX" ||
                                deviceName == "felix")
                -> true
                else -> false
            }
        }

        /**
         * Builds a SessionInfo from a JSON payload. The services field is a comma-separated string
         * split without trimming, so " x" and "x" reach SessionFeature.find as different names.
         */
        @JvmStatic
        fun createSession(userInfo: JsonPayload): SessionInfo? {
            val session_key = userInfo.getStringOrNull("session_key")
            val services = userInfo.getStringOrNull("services")?.split(",")
            // mapNotNull drops every name for which find returns null, so a list of unknown names
            // yields an empty serviceList rather than null. Only a missing session_key or services
            // field makes the whole result null.
            val serviceList = services?.mapNotNull { service ->
                SessionFeature.find(service)
            }
            return if (session_key != null && serviceList != null)
                SessionInfo(
                    session_key,
                    1,
                    serviceList,
                )
            else null
        }

        // Copies a parcelable by writing it to a parcel and reading it back
        @JvmStatic
        fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
            // A null input returns before a Parcel is obtained, so that path has nothing to
            // recycle.
            if (parcelable == null) return null
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, 0)
                // Rewinds the read position to the start. Without this, createFromParcel would
                // begin reading at the end of the data just written.
                parcel.setDataPosition(0)
                // The cast throws ClassCastException if the creator returns something that is not
                // Parcelable. The finally block still returns the parcel to the pool on that path.
                return creator.createFromParcel(parcel) as Parcelable
            } finally {
                parcel.recycle()
            }
        }

        /**
         * Reads four bytes starting at index i as a little-endian Int, so bytes 01 02 03 04 give
         * 0x04030201. Index i + 3 must lie inside the array, otherwise an
         * ArrayIndexOutOfBoundsException is thrown.
         */
        @JvmStatic
        fun readIntLittleEndian(i: Int, bArr: ByteArray): Int {
            // Each byte is masked with 0xff because Kotlin bytes are signed. Without the mask, a
            // byte 0xFF would widen to -1 and set every higher bit of the result.
            val low = (bArr[i].toInt() and 0xff) or ((bArr[i + 1].toInt() and 0xff) shl 8) or
                    ((bArr[i + 2].toInt() and 0xff) shl 16)
            // The last byte lands in bits 24 to 31, so the result can be negative: bytes 00 00 00
            // 80 give Int.MIN_VALUE.
            return ((bArr[i + 3].toInt() and 0xff) shl 24) or low
        }

        // Mixes one 32-bit lane into the running hash
        @JvmStatic
        fun hashMix(i: Int, i2: Int): Int {
            // Multiplies, rotates left by 13 bits and multiplies again in 32-bit Int arithmetic.
            // Overflow wraps around instead of throwing, so any input pair produces a value.
            return Integer.rotateLeft(i + i2 * -2048144777, 13) * -1640531535
        }

        /**
         * Rounds up to the next whole number: 2.1f gives 3, 3.0f gives 3 and -2.5f gives -2.
         * Math.round on a Float maps NaN to 0 and clamps values beyond the Int range to
         * Int.MIN_VALUE or Int.MAX_VALUE.
         */
        @JvmStatic
        fun ceilToInt(f: Float): Int {
            return Math.round(Math.ceil(f.toDouble()).toFloat())
        }

        /**
         * Puts the raw IEEE bits of val1 in the high 32 bits and those of val2 in the low 32 bits,
         * so packFloats(1f, 2f) is 0x3F80000040000000. Raw bits keep each NaN payload exactly as
         * given.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long = (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL)

        /**
         * Sets the elevation only when the group's background is a MaterialShapeDrawable. Any
         * other background, or none, leaves the call without effect.
         */
        @JvmStatic
        fun setBackgroundElevation(group: ViewGroup, elevation: Float) {
            val background = group.background
            if (background is com.google.android.material.shape.MaterialShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        // Sums the elevation of all parent views and passes it to the drawable when its overlay is enabled
        @JvmStatic
        fun applyParentElevation(view: View, drawable: com.google.android.material.shape.MaterialShapeDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                // The walk starts at the view's parent, so the view's own elevation is not part of
                // the sum.
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Stops at the first parent that is not a View, such as the window root, or at
                // null for a detached view; in that case the sum stays 0.
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                // The drawable updates its z only when the summed value actually changed.
                if (drawable.parentAbsoluteElevation != elevation) {
                    drawable.parentAbsoluteElevation = elevation
                }
            }
        }

        /**
         * Entry point for a view group. It runs applyParentElevation on the group's own background
         * when that background is a MaterialShapeDrawable, summing the elevations of the group's
         * ancestors.
         */
        @JvmStatic
        fun updateParentElevation(group: ViewGroup) {
            val background = group.background
            if (background is com.google.android.material.shape.MaterialShapeDrawable) {
                applyParentElevation(group, background)
            }
        }

        /**
         * Returns a new CornerTreatment object on every call, so two shapes never share one
         * instance through this method.
         */
        @JvmStatic
        fun strategyFor(i: Int): com.google.android.material.shape.CornerTreatment {
            // material's corner family: only 1 (cut) selects the cut treatment; 0 (rounded) and every other
            // value select the rounded one.
            if (i != 0) {
                if (i != 1) {
                    return com.google.android.material.shape.RoundedCornerTreatment()
                }
                return com.google.android.material.shape.CutCornerTreatment()
            }
            return com.google.android.material.shape.RoundedCornerTreatment()
        }

        /**
         * Returns the position of the first ItemContentEntry whose item id equals id, compared
         * with ==, so a null id matches an entry with a null id. Entries of other ListEntry types
         * are counted but never match. When nothing matches, the loop ends with -1, which becomes
         * 0: the same value as a match at the first entry.
         */
        @JvmStatic
        fun indexOfContent(items: ItemList, id: String?): Int {
            val iterator = items.items.listIterator(0)
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                // Every element is cast to ListEntry, so a list holding any other element type
                // throws ClassCastException at this point.
                val entry = iterator.next() as ListEntry
                if (entry is ItemContentEntry && entry.item.data.id == id) {
                    break
                }
                index++
            }
            if (index < 0) {
                return 0
            }
            return index
        }

        /**
         * Remembers five values in a fixed slot order: a nullable state, a callback over that
         * state, a second nullable toggle state, the toggle lambda and a dismiss lambda. It then
         * runs sheetVisibilityEffect with the dismiss lambda. Only the toggle lambda is returned;
         * the rest stay in the slot table and are read back on the next composition.
         */
        @JvmStatic
        fun rememberSheetCallback(
            key: String?, visible: Boolean, sheet: SheetController, visibleOverride: Boolean,
            onChange: Function1<*, *>, composer: UiComposer, changed: Int, defaults: Int
        ): Function1<*, *> {
            // Bit 8 of defaults chooses what the effect sees: with defaults = 8 it gets visible,
            // with defaults = 0 it gets visibleOverride. The toggle lambda captures visible in
            // either case.
            val sheetVisible = if ((defaults and 8) != 0) visible else visibleOverride
            // keyFlags takes key's 3-bit slot in bits 1 to 3 and xors it with 6. A slot of 0 gives
            // 6, which exceeds 4, so composer.changed(key) is asked. Slots of 2 or 6 give 4 or 0
            // and count as unchanged. A slot of 4 is caught by the (changed and 6) == 4 test as a
            // forced change.
            val keyFlags = (changed and 0xe) xor 6
            val keyChanged = if (keyFlags > 4 && composer.changed(key) || (changed and 6) == 4) 1 else 0
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // A changed key discards the old state and starts a fresh one holding null. The same
            // happens on first composition, when the slot still holds Composer.Empty.
            if (keyChanged != 0 || remembered === empty) {
                remembered = androidx.compose.runtime.mutableStateOf(null)
                composer.updateRememberedValue(remembered)
            }
            // The cast assumes this slot was written by the branch above. Moving a remember call
            // ahead of it would hand this line a different stored object.
            val state = remembered as MutableValue<Any?>
            // composer.changed(state) is true when the state object was just replaced, which
            // forces the callback below to be rebuilt around the new state.
            val stateChanged = composer.changed(state)
            // This applies the keyFlags test to onChange in bits 13 to 15. Slot values 0x2000 or
            // 0x6000 count as unchanged, 0x4000 (16384) forces a rebuild, and 0 asks
            // composer.changed(onChange).
            val callbackFlags = (0xe000 and changed) xor 0x6000
            val callbackChanged =
                (callbackFlags > 16384 && composer.changed(onChange) || (changed and 0x6000) == 16384) or stateChanged
            var rememberedCallback = composer.rememberedValue()
            if (callbackChanged || rememberedCallback === empty) {
                rememberedCallback = StateCallbackLambda(onChange, state, 2)
                composer.updateRememberedValue(rememberedCallback)
            }
            val stateCallback = rememberedCallback as Function1<*, *>
            // The key test is repeated rather than reused because each composer.changed call reads
            // and writes its own slot. The toggle state therefore needs its own comparison of key
            // at this position.
            val keyChangedAgain = if (keyFlags > 4 && composer.changed(key) || (changed and 6) == 4) 1 else 0
            var rememberedToggleState = composer.rememberedValue()
            if (keyChangedAgain != 0 || rememberedToggleState === empty) {
                rememberedToggleState = androidx.compose.runtime.mutableStateOf(null)
                composer.updateRememberedValue(rememberedToggleState)
            }
            val toggleState = rememberedToggleState as MutableValue<Any?>
            // The toggle lambda is rebuilt when key changes, when visible's slot in bits 4 to 6
            // reports or is found different, or when the state callback instance was replaced.
            val toggleChanged = (keyFlags > 4 && composer.changed(key) || (changed and 6) == 4) or
                    (((changed and 0x70) xor 0x30) > 32 && composer.changedBoolean(visible) || (changed and 0x30) == 32) or
                    composer.changed(stateCallback)
            var rememberedToggle = composer.rememberedValue()
            if (toggleChanged || rememberedToggle === empty) {
                rememberedToggle = ToggleLambda(toggleState, stateCallback, visible)
                composer.updateRememberedValue(rememberedToggle)
            }
            val toggle = rememberedToggle as Function1<*, *>
            // The dismiss lambda depends only on the first state and on onChange, so a changed key
            // rebuilds it only indirectly, through the new state object.
            val dismissChanged = composer.changed(state) or
                    (callbackFlags > 16384 && composer.changed(onChange) || (changed and 0x6000) == 16384)
            var rememberedDismiss = composer.rememberedValue()
            if (dismissChanged || rememberedDismiss === empty) {
                rememberedDismiss = SheetDismissLambda(29, onChange, state)
                composer.updateRememberedValue(rememberedDismiss)
            }
            // (changed shr 6) and 0x7e moves sheet's slot from bits 7 to 9 and visibleOverride's
            // slot from bits 10 to 12 down into bits 1 to 6. Those are the positions of the first
            // two parameters of sheetVisibilityEffect.
            sheetVisibilityEffect(sheet, sheetVisible, rememberedDismiss as Function0<*>, composer, (changed shr 6) and 0x7e)
            return toggle
        }

        /**
         * Composes a text input sheet with a back handler. The dirty mask packs five compared
         * slots plus a constant 0x30000 for modifier. The body is skipped only when (dirty and
         * 0x12493) equals 74898, that is 2 + 16 + 128 + 1024 + 8192 + 65536: bit 0 clear and every
         * slot reading unchanged.
         */
        @JvmStatic
        fun inputSheet(
            text: String, visible: Boolean, onValueChange: Function1<*, *>?, onSubmit: Function1<*, *>,
            controller: DialogController?, modifier: UiModifier?, composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(1809084470)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                    (if (composer.changedBoolean(visible)) 32 else 16) or
                    (if (composer.changedInstance(onValueChange)) 256 else 128) or
                    (if (composer.changedInstance(onSubmit)) 2048 else 1024) or
                    (if (composer.changedInstance(controller)) 16384 else 8192) or 0x30000
            val one = 1
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // In inspection (preview) mode only a themed text is drawn. That path ends its
                // replace group, closes the restart group and returns, so the back handler and the
                // input content are not composed there.
                if (composer.consume(androidx.compose.ui.platform.LocalInspectionMode)) {
                    composer.startReplaceGroup(1186196151)
                    AppTheme.theme(null, null, null, ComposableLambdas.remember(-908890523, ThemedTextContent(text), composer), composer, 3072)
                    composer.endGroup(false)
                    // The early return must close the restart group opened at the top itself,
                    // because the common closing code at the end of the function is never reached
                    // on this path.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = SheetRestartLambda(text, visible, onValueChange, onSubmit, controller, changed, 6)
                        return
                    }
                    return
                }
                // A separately keyed, empty replace group marks this branch, so the composer can
                // tell it apart from the preview branch.
                composer.startReplaceGroup(1186431596)
                composer.endGroup(false)
                // The back-press lambda is rebuilt only when controller's slot in bits 13 to 15
                // equals 16384, meaning changedInstance found a different controller.
                val controllerChanged = if ((0xe000 and dirty) != 16384) 0 else one
                var remembered = composer.rememberedValue()
                if (controllerChanged != 0 || remembered === Composer.Empty) {
                    remembered = BackPressLambda(controller, 0)
                    composer.updateRememberedValue(remembered)
                }
                // (dirty shr 3) and 0xe moves visible's slot from bits 4 to 6 into bits 1 to 3,
                // the first parameter position of backHandler. A changed visible (32) thus becomes
                // 4.
                ModifierAndHandlers.backHandler(visible, remembered as Function0<*>, composer, (dirty shr 3) and 0xe, 0)
                AppTheme.theme(
                    null, null, null,
                    ComposableLambdas.remember(-1775175904, InputSheetContentLambda(text, onValueChange, onSubmit, 0), composer),
                    composer, 3072
                )
                // The executed path hands BaseModifier, not the caller's modifier, to the restart
                // lambda; only the skip path forwards the original argument.
                resultModifier = BaseModifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            // endRestartGroup returns null when nothing in the body read observable state. In that
            // case no restart lambda is stored.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SheetScopeLambda(text, visible, onValueChange, onSubmit, controller, resultModifier, changed, 2)
            }
        }

        /**
         * Draws a placeholder layout: a padded column holding a rounded header bar with the title,
         * then a 4 by 3 grid of rounded boxes. It skips when (dirty and 0x13) equals 18, meaning
         * bit 0 is clear and both title (2) and modifier (16) read unchanged.
         */
        @JvmStatic
        fun skeletonGrid(changed: Int, composer: UiComposer, modifier: UiModifier?, title: String?) {
            // The four node setters are fetched once and reused for the column, the header row and
            // each grid row.
            val setModifier = NodeSetters.SET_MODIFIER
            val setKeyHash = NodeSetters.SET_KEY_HASH
            val setLocals = NodeSetters.SET_LOCALS
            val setPolicy = NodeSetters.SET_MEASURE_POLICY
            val rectangle = BackgroundModifiers.RECTANGLE
            composer.startRestartGroup(-765589863)
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colorsLocal = ColorLocals.LOCAL
                // The boxes use the theme foreground at 7% alpha, a little fainter than the 10% of
                // the header bar.
                val placeholderColor = ColorOps.withAlpha(0.07f, (composer.consume(colorsLocal) as AppColors).foreground)
                // A null modifier falls back to the empty Modifier. The background is applied
                // before the 16 dp padding in the chain, so the padded margin is painted too.
                val columnModifier = PaddingModifiers.paddingAll(
                    BackgroundModifiers.background(modifier ?: androidx.compose.ui.Modifier, (composer.consume(colorsLocal) as AppColors).background, rectangle),
                    16.0f
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, LayoutAlignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                // Node emission: while inserting, a new layout node is created from the factory;
                // on later compositions the existing node is reused. Either way, the measure
                // policy, locals, key hash and modifier are set before any child is emitted.
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeFactories.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                NodeUpdater.set(composer, columnLocals, setLocals)
                ComposeShortcuts.setCompositeKeyHash(columnHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, materializedColumn, setModifier)
                val base = BaseModifier
                // The header bar fills the width, is 46 dp high, clipped to 12 dp corners and
                // filled at 10% foreground alpha. Its 16 dp padding comes after the background, so
                // it insets the title inside the bar instead of shrinking it.
                val headerModifier = PaddingModifiers.paddingSymmetricDefault(
                    16.0f, 0.0f, 2,
                    BackgroundModifiers.background(
                        ClipModifiers.clip(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 46.0f),
                            RoundedShapes.ofRadius(12.0f)
                        ),
                        ColorOps.withAlpha(0.1f, (composer.consume(colorsLocal) as AppColors).foreground), rectangle
                    )
                )
                val centerVertically = LayoutAlignments.CENTER_VERTICALLY
                val headerPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val headerHash = composer.compoundKeyHash.hashCode()
                val headerLocals = composer.currentLocalMap()
                val materializedHeader = ModifierMaterializer.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, headerPolicy, setPolicy)
                NodeUpdater.set(composer, headerLocals, setLocals)
                ComposeShortcuts.setCompositeKeyHash(headerHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, materializedHeader, setModifier)
                // dirty and 0xe passes title's own slot through, since title is the first argument
                // of text just as it is of skeletonGrid.
                TextViews.text(
                    title, null, (composer.consume(colorsLocal) as AppColors).foreground, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, dirty and 0xe, 0, 262138
                )
                ComposeShortcuts.endNodeWithSpacer(composer, true, base, 20.0f, composer)
                // The grid loops run inside their own replace group. The counts are fixed, so 4
                // rows of 3 boxes, 12 boxes in total, are emitted on every composition.
                composer.startReplaceGroup(-1572140811)
                for (row in 0 until 4) {
                    // Each row fills the width and carries 12 dp of padding from one of its side
                    // arguments, which spaces consecutive rows apart.
                    val rowModifier = PaddingModifiers.paddingSidesDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7)
                    // Boxes in a row sit 12 dp apart. Each takes an equal weight of the width and
                    // a 0.68 width-to-height ratio, so its height follows from its share of the
                    // width.
                    val rowPolicy = RowPolicies.rowPolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12.0f)), LayoutAlignments.TOP, composer, 6)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    ComposeShortcuts.setCompositeKeyHash(rowHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, materializedRow, setModifier)
                    composer.startReplaceGroup(30891225)
                    for (column in 0 until 3) {
                        BoxLayouts.box(
                            BackgroundModifiers.background(
                                ClipModifiers.clip(
                                    Effects.aspectRatio(RowScopes.weight(androidx.compose.ui.Modifier, 1.0f, true), 0.68f, false),
                                    RoundedShapes.ofRadius(8.0f)
                                ),
                                placeholderColor, rectangle
                            ),
                            composer, 0
                        )
                    }
                    // Groups close in reverse order of opening: first the inner replace group
                    // (false), then the row node (true). Swapping them would misalign the
                    // composer's group stack.
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
                // Closes the loop's replace group, then the outer column node.
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the caller's original changed flags, not dirty, so a
                // restart repeats its own comparisons.
                scope.updateBlock = SkeletonRestartLambda(title, modifier, changed, 25)
            }
        }

        /**
         * Renders one poster card. The card is a 110 dp wide clickable column with a 156 dp high
         * rounded poster, an overlay title for adult items, grade and label tags, a badge or a
         * status tag, and a caption made of a version prefix and the title. modifier's slot is
         * fixed at 0xc00, so skipping depends only on item, selected, onClick and bit 0.
         */
        @JvmStatic
        fun moviePosterItem(
            item: MovieBandItem, selected: Boolean, onClick: Function0<*>, modifier: UiModifier?,
            composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(-1835763870)
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or
                    (if (composer.changedBoolean(selected)) 32 else 16) or
                    (if (composer.changedInstance(onClick)) 256 else 128) or 0xc00
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val context = composer.consume(AndroidLocals.CONTEXT) as Context
                val base = BaseModifier
                // The click handler is a new closure on each composition that calls onClick. The
                // test tag gives UI tests a handle on the card.
                val columnModifier = (SizeModifiers.width(base, 110.0f).testTag("movie_band_poster_item")).clickable(onClick = { (onClick as Function0<*>).invoke() })
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, LayoutAlignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeFactories.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composer, columnHash, setKeyHash)
                NodeUpdater.applyKeyHash(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materializedColumn, setModifier)
                // The inner box uses top-start alignment without propagating minimum constraints.
                // It stacks the poster, the overlay title and the tags over one another.
                val boxPolicy = BoxLayouts.boxPolicy(LayoutAlignments.TOP_START, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val materializedBox = ModifierMaterializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                NodeUpdater.set(composer, boxLocals, setLocals)
                ComposeShortcuts.setCompositeKeyHash(boxHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, materializedBox, setModifier)
                var cacheKey = item.posterUrl
                val adult = item.isAdult
                // For adult items the image source is replaced by a local drawable resource id, so
                // the poster URL is not requested for them.
                val imageData: Any? = if (adult) Integer.valueOf(2131231776) else cacheKey
                // The cache key still starts from the poster URL but gains a ":adult_restricted"
                // suffix, so "abc" becomes "abc:adult_restricted". The drawable and the real
                // poster therefore sit under different cache keys, and neither is served for the
                // other.
                if (adult) {
                    cacheKey = cacheKey + ":adult_restricted"
                }
                val builder = ImageRequestBuilder(context)
                builder.data = imageData
                // Memory and disk caching are both on for reading and writing, and both caches use
                // the same cacheKey.
                builder.writeCachePolicy = CacheMode.ENABLED
                builder.readCachePolicy = CacheMode.ENABLED
                builder.memoryCacheKey(cacheKey)
                builder.diskCacheKey = cacheKey
                builder.applyDefaults()
                val request = builder.build()
                val title = item.title
                val posterModifier = ClipModifiers.clip(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 156.0f),
                    RoundedShapes.ofRadius(4.0f)
                )
                // The same drawable serves as placeholder and as error image; it is loaded once
                // for each of the two arguments.
                val errorPainter = Painters.loadPainter(2131231054, composer, 0)
                AsyncImages.imageWithPlaceholder(
                    request, title, posterModifier, Painters.loadPainter(2131231054, composer, 0), errorPainter,
                    null, null, ScaleModes.CROP, composer, 36864, 6, 64480
                )
                // Only adult items get the title drawn centered over the poster, with 8 dp padding
                // and caption typography. The other branch opens an empty replace group with its
                // own key, so the composer keeps the two shapes apart.
                if (adult) {
                    composer.startReplaceGroup(1538108510)
                    val center = LayoutAlignments.CENTER
                    val titleModifier = PaddingModifiers.paddingSymmetricDefault(8.0f, 0.0f, 2, BoxScopes.INSTANCE.align(base, center))
                    val adultTitle = item.title
                    val color = (composer.consume(ColorLocals.LOCAL) as AppColors).foreground
                    val style = (composer.consume(AppTheme.LOCAL_TYPOGRAPHY) as AppTypography).caption
                    TextViews.text(
                        adultTitle, titleModifier, color, 0L, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 130040
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1538466436)
                    composer.endGroup(false)
                }
                // Grade and label tags are drawn over the poster for every item, whatever its
                // adult or badge state.
                TagViews.gradeTag(6, composer, null, item.gradeCode)
                TagViews.labelTags(6, composer, null, item.startLabel, item.endLabel)
                // Badge and status tag exclude each other. A badge item shows a BadgeFlags set
                // with only its third flag true; any other item shows its status together with
                // selected.
                if (item.showBadge) {
                    composer.startReplaceGroup(1538722868)
                    BadgeViews.badges(
                        BadgeFlags(
                            false, false, true, false, false, false, false, false, false, false, false, false, false,
                            false, 32763
                        ), null, null, composer, 0, 6
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1538808366)
                    // (dirty shl 3) and 0x380 moves selected's slot from bits 4 to 6 to bits 7 to
                    // 9, so a changed selected (32) becomes 256. The constant 6 is ORed into the
                    // lowest slot.
                    TagViews.statusTag(6 or ((dirty shl 3) and 0x380), composer, null, item.status, selected)
                    composer.endGroup(false)
                }
                ComposeShortcuts.endNodeWithSpacer(composer, true, base, 6.0f, composer)
                val versionTag: String
                // Subtitle takes precedence over dubbing: an item flagged for both shows only the
                // subtitle tag. An item with neither gets an empty prefix, and the caption is the
                // bare title.
                if (item.hasSubtitle) {
                    composer.startReplaceGroup(-242702423)
                    versionTag = StringResources.get(R.string.movie_versiontagsubtitle, composer)
                    composer.endGroup(false)
                } else if (!item.hasDubbing) {
                    composer.startReplaceGroup(1066304838)
                    composer.endGroup(false)
                    versionTag = ""
                } else {
                    composer.startReplaceGroup(-242699896)
                    versionTag = StringResources.get(R.string.movie_versiontagdubbing, composer)
                    composer.endGroup(false)
                }
                // The prefix is joined directly to the title here, with no separator added between
                // them.
                TextViews.text(
                    versionTag + item.title, null, (composer.consume(ColorLocals.LOCAL) as AppColors).subtext,
                    TextUnits.packed(TextUnits.sp(11)), null, null, 0L, null, null, TextUnits.packed(TextUnits.spOf(16.5)), 2, false, 1, 0, null, null,
                    composer, 24576, 25008, 239594
                )
                composer.endGroup(true)
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PosterRestartLambda(item, selected, onClick, resultModifier, changed, 6)
            }
        }

        /**
         * A clickable notice row: a padded, rounded surface holding a title string, the notice
         * text taking the remaining width, and a right-arrow icon. modifier's slot is fixed at
         * 0x30, so only notice, onClick and bit 0 decide whether the body runs.
         */
        @JvmStatic
        fun bandNoticeBar(changed: Int, composer: UiComposer, modifier: UiModifier?, notice: String?, onClick: Function0<*>?) {
            composer.startRestartGroup(-1269398639)
            val dirty = changed or (if (composer.changed(notice)) 4 else 2) or 0x30 or
                    (if (composer.changedInstance(onClick)) 256 else 128)
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val base = BaseModifier
                // The first padding is applied before clip and background, so its margins stay
                // outside the rounded surface. The later 16 by 12 dp padding, added after
                // clickable, insets the row content inside the surface and keeps it within the
                // click area.
                val clipped = ClipModifiers.clip(PaddingModifiers.paddingSymmetric(base, 16.0f, 20.0f), RoundedShapes.ofRadius(4.0f))
                val colorsLocal = ColorLocals.LOCAL
                val withBackground = BackgroundModifiers.background(
                    clipped, (composer.consume(colorsLocal) as AppColors).surface, BackgroundModifiers.RECTANGLE
                )
                // The click action is rebuilt only when onClick's slot in bits 7 to 9 is 256, the
                // value written when changedInstance found a new instance. A null onClick is
                // handed to it as is.
                val clickChanged = if ((dirty and 0x380) == 256) 1 else 0
                var remembered = composer.rememberedValue()
                if (clickChanged != 0 || remembered === Composer.Empty) {
                    remembered = ClickAction(4, onClick)
                    composer.updateRememberedValue(remembered)
                }
                val rowModifier = PaddingModifiers.paddingSymmetric(
                    (withBackground).clickable(onClick = { (remembered as Function0<*>).invoke() }),
                    16.0f, 12.0f
                )
                val centerVertically = LayoutAlignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, rowLocals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composer, rowHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.applyKeyHash(composer)
                NodeUpdater.set(composer, materializedRow, NodeSetters.SET_MODIFIER)
                val titleModifier = PaddingModifiers.paddingSidesDefault(base, 0.0f, 0.0f, 8.0f, 0.0f, 11)
                // The title is loaded from a string resource and styled with the body typography
                // in the title color, separate from the notice text that follows.
                val title = StringResources.load(R.string.band_notice_title, composer)
                val typographyLocal = AppTheme.LOCAL_TYPOGRAPHY
                val style = (composer.consume(typographyLocal) as AppTypography).body
                TextViews.text(
                    title, titleModifier, (composer.consume(colorsLocal) as AppColors).titleText, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064
                )
                // Weight 1 with fill makes the notice take all the width left by the title and the
                // arrow. dirty and 0xe forwards notice's slot as the flag for the text's first
                // argument.
                TextViews.text(
                    notice, RowScopes.weight(androidx.compose.ui.Modifier, 1.0f, true), (composer.consume(colorsLocal) as AppColors).subtext, 0L, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, (composer.consume(typographyLocal) as AppTypography).body,
                    composer, dirty and 0xe, 24960, 110584
                )
                ImageViews.image(
                    Painters.loadPainter(R.drawable.ic_arrow_right, composer, 0),
                    StringResources.load(R.string.content_descripton_notice, composer), null, null, null, 0.0f, null,
                    composer, 8, 124
                )
                // Closes the row node opened above.
                composer.endGroup(true)
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NoticeRestartLambda(notice, resultModifier, onClick, changed)
            }
        }

        /**
         * Runs an effect built from the list's emptiness and the latest onEmpty. The effect is
         * keyed on the emptiness flag, so it restarts only when the flag flips, not for every new
         * list.
         */
        @JvmStatic
        fun emptyListEffect(list: List<*>, onEmpty: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2065967191)
            val dirty = (if (composer.changed(list)) 4 else 2) or changed or (if (composer.changedInstance(onEmpty)) 32 else 16)
            val one = 1
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // rememberUpdatedState lets the running effect reach the newest onEmpty without a
                // restart when only the callback instance changes.
                val latestCallback = ComposeStateSupport.rememberUpdatedState(onEmpty, composer)
                // The emptiness flag is recomputed only when list's slot reads 4, meaning
                // composer.changed(list) compared the list as different. Otherwise the Boolean
                // remembered in the previous composition is reused.
                val listChanged = if ((dirty and 0xe) != 4) 0 else one
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (listChanged != 0 || remembered === empty) {
                    remembered = list.isEmpty()
                    composer.updateRememberedValue(remembered)
                }
                val isEmpty = remembered as Boolean
                val isEmptyValue: Boolean = isEmpty
                // The effect lambda is rebuilt when the emptiness value or the updated-state
                // holder changes.
                val effectChanged = composer.changedBoolean(isEmptyValue) or composer.changed(latestCallback)
                var rememberedEffect = composer.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = EmptyListEffectLambda(isEmptyValue, latestCallback, null, 0)
                    composer.updateRememberedValue(rememberedEffect)
                }
                // The Boolean is the effect key. Going from an empty to a non-empty list cancels
                // the old coroutine and starts the remembered lambda again with isEmptyValue
                // false.
                Effects.launchedEffect(composer, isEmpty, rememberedEffect as Function2<*, *, *>)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestartLambda(list, onEmpty, changed, 24)
            }
        }

        /**
         * Launches an effect keyed on the sheet's current state and visible, carrying the latest
         * onDismiss. It compares a parameter only when the caller left that parameter's slot at 0;
         * otherwise it trusts the flags the caller passed.
         */
        @JvmStatic
        fun sheetVisibilityEffect(sheet: SheetController, visible: Boolean, onDismiss: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1389912144)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Bit 3 of the caller's flags selects the comparison: when clear,
                // composer.changed(sheet) is used; when set, changedInstance(sheet).
                dirty = (if (if ((changed and 8) == 0) composer.changed(sheet) else composer.changedInstance(sheet)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val latestDismiss = ComposeStateSupport.rememberUpdatedState(onDismiss, composer)
                // currentState() is read on every composition. The result serves both as an effect
                // key and as an input of the remembered lambda, so a new state object relaunches
                // the effect.
                val sheetState = sheet.currentState()
                val visibleKey: Boolean = visible
                // visibleChanged comes from the dirty slot, where 32 means different, rather than
                // from a fresh changedBoolean call.
                val visibleChanged = (dirty and 0x70) == 32
                val effectChanged = composer.changed(sheetState) or visibleChanged or composer.changed(latestDismiss)
                var remembered = composer.rememberedValue()
                if (effectChanged || remembered === Composer.Empty) {
                    val effect = SheetEffectLambda(visible, sheetState, latestDismiss, null, 1)
                    composer.updateRememberedValue(effect)
                    remembered = effect
                }
                // There are two keys: a change in either the sheet state or visible cancels the
                // running coroutine and starts the remembered lambda again.
                Effects.launchedEffect(sheetState, visibleKey, remembered as Function2<*, *, *>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SheetEffectRestartLambda(sheet, visible, onDismiss, changed, 5)
            }
        }

        /**
         * Draws one badge chosen by the ordinal of ContentMappers.parseBadgeType(code). Each
         * ordinal has its own replace-group key, so a change of badge type replaces the subtree
         * instead of patching it.
         */
        @JvmStatic
        fun contentBadge(code: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-219603471)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(code)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped when bit 0 is clear and code's slot is 2 or 6. A slot of 4
            // clears bit 1 of the masked value and runs the body.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                when (ContentMappers.parseBadgeType(code).ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-585533085)
                        GradeBadges.allBadge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-585531291)
                        GradeBadges.age7Badge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(-585529402)
                        GradeBadges.age12Badge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    3 -> {
                        composer.startReplaceGroup(-585527515)
                        GradeBadges.age15Badge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    4 -> {
                        composer.startReplaceGroup(-585525560)
                        GradeBadges.age19Badge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    5 -> {
                        composer.startReplaceGroup(-585523710)
                        GradeBadges.exclusiveBadge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    6 -> {
                        composer.startReplaceGroup(-585521947)
                        GradeBadges.originalBadge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    7 -> {
                        composer.startReplaceGroup(-585520124)
                        GradeBadges.freeBadge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    8 -> {
                        composer.startReplaceGroup(-585518233)
                        GradeBadges.newBadge(0, composer, null, null)
                        composer.endGroup(false)
                    }
                    else -> {
                        composer.startReplaceGroup(-971157845)
                        composer.endGroup(false)
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.updateBlock = BadgeRestartLambda(code, changed, 2)
                            return
                        }
                        return
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope ends the function through the Elvis return without storing a restart
            // lambda.
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = BadgeRestartLambda(code, changed, 3)
        }

        /**
         * Draws a 12 dp high pre-release label. isOriginal selects the original-label drawable;
         * otherwise isOnly selects the only-label drawable. With both false, nothing is emitted
         * and the function returns early.
         */
        @JvmStatic
        fun preReleaseLabel(isOriginal: Boolean, isOnly: Boolean, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1170528033)
            val dirty = (if (composer.changedBoolean(isOriginal)) 4 else 2) or changed or
                    (if (composer.changedBoolean(isOnly)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val painter: PainterValue
                if (isOriginal) {
                    composer.startReplaceGroup(-403986395)
                    painter = Painters.loadPainter(R.drawable.ic_label_original_prerelease_detail, composer, 0)
                    composer.endGroup(false)
                } else {
                    // The early return still closes the restart group opened at the top, as the
                    // normal path does at the end.
                    if (!isOnly) {
                        composer.startReplaceGroup(361496315)
                        composer.endGroup(false)
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.updateBlock = LabelRestartLambda(changed, 6, isOriginal, isOnly)
                            return
                        }
                        return
                    }
                    composer.startReplaceGroup(-403983487)
                    painter = Painters.loadPainter(R.drawable.ic_label_only_prerelease_detail, composer, 0)
                    composer.endGroup(false)
                }
                // The painter passes through rememberUpdatedState and is read straight back from
                // value, so the image receives the painter chosen in this composition.
                val painterState: ValueState<*> = ComposeStateSupport.rememberUpdatedState(painter, composer)
                // Height is fixed at 12 dp while the width wraps the drawable.
                val labelModifier = SizeModifiers.wrapWidth(SizeModifiers.height(BaseModifier, 12.0f), 3)
                ImageViews.image(
                    painterState.value as PainterValue, "Pre release detail logo", labelModifier, null, ScaleModes.FIT,
                    0.0f, null, composer, 25016, 104
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = LabelRestartLambda(changed, 7, isOriginal, isOnly)
        }

        /**
         * Draws a fixed, centered 20 by 20 dp date icon. With no inputs of its own, it passes
         * changed != 0 as the run condition, so only changed = 0 leaves room to skip the body.
         */
        @JvmStatic
        fun preReleaseDateIcon(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-533862963)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val iconModifier = SizeModifiers.height(SizeModifiers.width(BaseModifier, 20.0f), 20.0f)
                val center = LayoutAlignments.CENTER
                ImageViews.image(
                    Painters.loadPainter(R.drawable.ic_release_date, composer, 0), "PreRelease Date Icon",
                    iconModifier, center, null, 0.0f, null, composer, 3512, 112
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconRestartLambda(changed, 13)
            }
        }

        /**
         * Shows the image at logoUrl, bounded to at most 264 dp wide and 64 dp high on top of the
         * caller's modifier, with minimums of 0.
         */
        @JvmStatic
        fun programLogo(changed: Int, composer: UiComposer, modifier: UiModifier?, logoUrl: String) {
            composer.startRestartGroup(-629654426)
            var dirty: Int
            if ((changed and 6) == 0) {
                // logoUrl and modifier are compared only when the caller left their slots at 0, in
                // bits 1 to 3 and 4 to 6 respectively.
                dirty = (if (composer.changed(logoUrl)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val logoModifier = SizeModifiers.heightInDefault(0.0f, 64.0f, 1, SizeModifiers.widthInDefault(0.0f, 264.0f, 1, modifier))
                // A new request is built on each composition from the current Android context;
                // applyDefaults runs before build.
                val builder = ImageRequestBuilder(composer.consume(AndroidLocals.CONTEXT) as Context)
                builder.data = logoUrl
                builder.applyDefaults()
                AsyncImages.image(builder.build(), "Program Logo", logoModifier, null, null, null, 0.0f, composer, 48, 4088)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LogoRestartLambda(logoUrl, modifier, changed, 4)
            }
        }

        /**
         * Shows a fixed 168 by 95 dp image with corners clipped at 4 percent and FILL scaling. A
         * null imageUrl is handed to the request builder as is.
         */
        @JvmStatic
        fun relatedContentImage(imageUrl: String?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1633935420)
            val dirty = (if (composer.changed(imageUrl)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val imageModifier = SizeModifiers.size(ClipModifiers.clip(BaseModifier, RoundedShapes.ofPercent(4)), 168.0f, 95.0f)
                val builder = ImageRequestBuilder(composer.consume(AndroidLocals.CONTEXT) as Context)
                builder.data = imageUrl
                builder.applyDefaults()
                AsyncImages.image(
                    builder.build(), "PreRelease Related Content Image", imageModifier, null, null, ScaleModes.FILL,
                    0.0f, composer, 1572912, 4024
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RelatedImageRestart(imageUrl, changed, 16)
            }
        }

        /**
         * Has the same structure as preReleaseDateIcon, but draws the share drawable at 28 by 28
         * dp with restart variant 14.
         */
        @JvmStatic
        fun shareIcon(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(1864869088)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val iconModifier = SizeModifiers.height(SizeModifiers.width(BaseModifier, 28.0f), 28.0f)
                val center = LayoutAlignments.CENTER
                ImageViews.image(
                    Painters.loadPainter(R.drawable.ic_share, composer, 0), "PreRelease Date Icon", iconModifier,
                    center, null, 0.0f, null, composer, 3512, 112
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconRestartLambda(changed, 14)
            }
        }

        /**
         * Chooses the layout for one band. It uses the pager section when the first item is a
         * BannerItem and the screen is not expanded, and the row section otherwise; an empty
         * section has no first item and always takes the row. dirty and 0x1ffe forwards all four
         * slots in bits 1 to 12 and drops bit 0.
         */
        @JvmStatic
        fun bandSection(
            section: ItemListState, position: Int, onItemClick: Function1<*, *>, onPageChange: Function1<*, *>,
            composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(-987629772)
            var dirty: Int
            // Each of the four slots is compared only when the caller left it at 0. A flag the
            // caller already supplied passes through unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(section)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPageChange)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val startsWithBanner = section.items.firstOrNull() is BannerItem
                val expanded = ScreenInfo.isExpanded(composer)
                // The two branches use different replace-group keys. Switching between them, for
                // example when the window becomes expanded, discards the old subtree and its
                // remembered list or pager state.
                if (startsWithBanner && !expanded) {
                    composer.startReplaceGroup(-1952206278)
                    bandPagerSection(section, position, onItemClick, onPageChange, composer, dirty and 0x1ffe)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1952117153)
                    bandRowSection(section, position, onItemClick, onPageChange, composer, dirty and 0x1ffe)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionRestartLambda(position, changed, 7, section, onItemClick, onPageChange)
            }
        }

        /**
         * Pager form of a band: the header on top, then a pager over at most the first four items
         * with vertical padding. The title comes from the section header, and a missing title
         * becomes an empty string.
         */
        @JvmStatic
        fun bandPagerSection(
            section: ItemListState, position: Int, onItemClick: Function1<*, *>?, onPageChange: Function1<*, *>?,
            composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(-2036811034)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(section)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPageChange)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val pagerState = PagerStates.remember(composer)
                // The section index comes from the SectionIndexer in the composition locals. It
                // feeds both the per-item lambda and the click handler, so both report the same
                // position.
                val sectionIndex = (composer.consume(SectionLocals.LOCAL) as SectionIndexer).indexOf(section)
                val expanded = ScreenInfo.isExpanded(composer)
                // dirty and 0x1c7e keeps bits 1 to 6 (section and position) and bits 10 to 12
                // (onPageChange), and clears onItemClick's slot in bits 7 to 9. This matches the
                // header, which receives no item-click callback.
                SectionViews.pagerHeader(section, position, pagerState, onPageChange, 0, composer, dirty and 0x1c7e, 16)
                val pagerModifier = PaddingModifiers.paddingSymmetricDefault(0.0f, 20.0f, 1, BaseModifier)
                val title = section.header.title
                val titleText = BandTitle(title ?: "", 5)
                // take(4) limits the pager to the first four items. A section with fewer items
                // simply yields fewer entries, and one with more drops the rest here.
                val items = section.items.take(4).toItemList()
                val clickHandler = ContentMappers.clickHandler(section, sectionIndex, onItemClick)
                Carousels.pager(
                    8.0f, titleText, items,
                    ComposableLambdas.remember(-1981900117, PagerItemLambda(sectionIndex, section, onItemClick, expanded), composer),
                    pagerModifier, 2, null, 0.0f, pagerState, 0, clickHandler, composer, 224262, 704
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionRestartLambda(position, changed, 8, section, onItemClick, onPageChange)
            }
        }

        /**
         * Row form of a band. It works like the pager form, but keeps a remembered list state
         * starting at index 0 and passes every item of the section, not just the first four.
         */
        @JvmStatic
        fun bandRowSection(
            section: ItemListState, position: Int, onItemClick: Function1<*, *>?, onPageChange: Function1<*, *>?,
            composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(-1561478240)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(section)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPageChange)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val listState = ListStates.remember(0, composer, 3)
                val sectionIndex = (composer.consume(SectionLocals.LOCAL) as SectionIndexer).indexOf(section)
                val expanded = ScreenInfo.isExpanded(composer)
                // Uses the same 0x1c7e slot selection as the pager header, leaving out
                // onItemClick's flags.
                SectionViews.listHeader(section, position, listState, onPageChange, 0, composer, dirty and 0x1c7e, 16)
                val rowModifier = PaddingModifiers.paddingSymmetricDefault(0.0f, 20.0f, 1, BaseModifier)
                val title = section.header.title
                val titleText = BandTitle(title ?: "", 5)
                val items = section.items.toItemList()
                val clickHandler = ContentMappers.clickHandler(section, sectionIndex, onItemClick)
                Carousels.row(
                    titleText, items,
                    ComposableLambdas.remember(-1401770031, RowItemLambda(section, sectionIndex, expanded, onItemClick, 6), composer),
                    rowModifier, listState, null, 0.0f, 0.0f, null, clickHandler, null, composer, 3456, 0, 1504
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionRestartLambda(position, changed, 9, section, onItemClick, onPageChange)
            }
        }

        /**
         * Player unlock control: a rounded box in the theme foreground color holding the unlock
         * icon and a bold label in the background color, which inverts the usual text colors. A
         * click runs a lambda built around the PlayerLockControl taken from composition locals.
         */
        @JvmStatic
        fun unlockButton(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1976702152)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val controller = composer.consume(PlayerLocals.LOCAL) as PlayerLockControl
                val clipped = ClipModifiers.clip(modifier ?: androidx.compose.ui.Modifier, RoundedShapes.ofRadius(4.0f))
                val colorsLocal = ColorLocals.LOCAL
                val withBackground = BackgroundModifiers.background(
                    clipped, (composer.consume(colorsLocal) as AppColors).foreground, BackgroundModifiers.RECTANGLE
                )
                // The click lambda is keyed on the controller instance, not on modifier, so
                // providing a different controller through the locals rebuilds it.
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                if (controllerChanged || remembered === Composer.Empty) {
                    remembered = UnlockClickLambda(controller, 3)
                    composer.updateRememberedValue(remembered)
                }
                val rowModifier = PaddingModifiers.paddingSymmetric(
                    (withBackground).clickable(onClick = { (remembered as Function0<*>).invoke() }),
                    12.0f, 8.0f
                )
                val centerVertically = LayoutAlignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, rowLocals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composer, rowHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.applyKeyHash(composer)
                NodeUpdater.set(composer, materializedRow, NodeSetters.SET_MODIFIER)
                PlayerControlIcons.drawIcon(
                    UnlockState.UNLOCK, false, true, null, (composer.consume(colorsLocal) as AppColors).background, false,
                    false, false, true, composer, 113246646, 104
                )
                // A 2 dp spacer separates the icon from the label.
                LayoutHelpers.spacer(composer, SizeModifiers.width(BaseModifier, 2.0f))
                val label = StringResources.load(R.string.player_controller_unlock, composer)
                val weight = FontWeights.BOLD
                TextViews.text(
                    label, null, (composer.consume(colorsLocal) as AppColors).background, 0L, weight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262074
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = UnlockRestartLambda(modifier, changed, 15)
            }
        }

        /**
         * Card for resuming playback: a thumbnail with a centered play icon and a progress bar
         * from position and duration, followed by a clickable footer with a caption and a more
         * icon. Ten parameters fill dirty and the remaining three fill dirty1. The body runs
         * unless bit 0 is clear and every slot in both masks reads unchanged.
         */
        @JvmStatic
        fun lastPlayThumbnail(
            contentCode: String, title: String?, thumbnailUrl: String?, badgeFlags: BadgeFlags?, position: Int,
            duration: Int, season: Int, episode: Int?, large: Boolean, onPlayClick: Function0<*>,
            onMoreClick: Function0<*>, modifier: UiModifier?, showOverlay: Boolean, composer: UiComposer,
            changed: Int, defaults: Int
        ) {
            var showOverlay = showOverlay
            composer.startRestartGroup(277697286)
            val firstDirty = changed or (if (composer.changed(contentCode)) 4 else 2) or (if (composer.changed(title)) 32 else 16)
            val urlChanged = composer.changed(thumbnailUrl)
            val unchangedFlag = 128
            val dirty = firstDirty or (if (urlChanged) 256 else 128) or
                    (if (composer.changed(badgeFlags)) 2048 else 1024) or
                    (if (composer.changedInt(position)) 16384 else 8192) or
                    (if (composer.changedInt(duration)) 131072 else 65536) or
                    (if (composer.changedInt(season)) 1048576 else 524288) or
                    (if (composer.changed(episode)) 8388608 else 4194304) or
                    (if (composer.changedBoolean(large)) 67108864 else 33554432) or
                    (if (composer.changedInstance(onPlayClick)) 536870912 else 268435456)
            val secondDirty = (if (composer.changedInstance(onMoreClick)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            // Bit 12 of defaults marks showOverlay as not supplied. Its slot is then set to 0x180
            // without comparing, and inside the body the value is replaced with false.
            val overlayDefault = defaults and 0x1000
            val dirty1: Int
            if (overlayDefault != 0) {
                dirty1 = secondDirty or 0x180
            } else {
                dirty1 = secondDirty or (if (composer.changedBoolean(showOverlay)) 256 else unchangedFlag)
            }
            // 306783378 is 0x12492492, the value when all ten slots of dirty hold 2. Together with
            // 146 for dirty1, a skip needs every one of the thirteen slots to read unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
                if (overlayDefault != 0) {
                    showOverlay = false
                }
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, LayoutAlignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                // A null modifier falls back to the empty Modifier for the outer column.
                val materializedColumn = ModifierMaterializer.materialize(composer, modifier ?: androidx.compose.ui.Modifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeFactories.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composer, columnHash, setKeyHash)
                NodeUpdater.applyKeyHash(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materializedColumn, setModifier)
                val boxPolicy = BoxLayouts.boxPolicy(LayoutAlignments.TOP_START, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val base = BaseModifier
                val materializedBox = ModifierMaterializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                NodeUpdater.set(composer, boxLocals, setLocals)
                ComposeShortcuts.setCompositeKeyHash(boxHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, materializedBox, setModifier)
                // The top corners are rounded at 4 dp and the bottom corners left square. The
                // footer below rounds only its bottom corners, so the two read as one card.
                val thumbnail = ThumbnailSpec(
                    thumbnailUrl, null, null, null, 0.0f, false, RoundedShapes.ofCornersDefault(4.0f, 4.0f, 0.0f, 0.0f, 12),
                    0L, badgeFlags, ComposableLambdas.remember(822195360, ThumbnailOverlayLambda(title), composer), null,
                    showOverlay, title, null, 39310
                )
                ThumbnailViews.thumbnail(
                    thumbnail, onPlayClick, base, 0.0f, 0L, title, composer,
                    ((dirty shr 21) and 0x380) or 0xc30 or ((dirty shl 15) and 0x380000), 48
                )
                val playPainter = Painters.loadPainter(R.drawable.ic_vod_last_play, composer, 0)
                // The play icon is 65 dp square when large is true and 43 dp otherwise, centered
                // over the thumbnail.
                val playSize = SizeModifiers.squareSize(base, if (large) 65.0f else 43.0f)
                val center = LayoutAlignments.CENTER
                val playModifier = BoxScopes.INSTANCE.align(playSize, center)
                val tint = ColorOps.DEFAULT_TINT
                TintedIcons.icon(playPainter, null, playModifier, tint, composer, 3128)
                // Progress is drawn from position and duration with square corners across the
                // bottom of the thumbnail box.
                BadgeViews.progressBar(ProgressValue(position, duration), null, RoundedShapes.ofRadius(0.0f), 0.0f, composer, 6, 10)
                // Closes the thumbnail box; the footer row that follows is its sibling inside the
                // column.
                composer.endGroup(true)
                // The footer is at least 40 dp high and fills the width, clipped so that only its
                // bottom corners are rounded at 4 dp.
                val footerClipped = ClipModifiers.clip(
                    SizeModifiers.heightInDefault(40.0f, 0.0f, 2, SizeModifiers.fillMaxWidth(base, 1.0f)),
                    RoundedShapes.ofCornersDefault(0.0f, 0.0f, 4.0f, 4.0f, 3)
                )
                val colorsLocal = ColorLocals.LOCAL
                val footerBackground = BackgroundModifiers.background(
                    footerClipped, (composer.consume(colorsLocal) as AppColors).surface, BackgroundModifiers.RECTANGLE
                )
                // The more-click lambda is rebuilt only when onMoreClick's slot in dirty1, bits 1
                // to 3, equals 4.
                val moreChanged = if ((dirty1 and 0xe) == 4) 1 else 0
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (moreChanged != 0 || remembered === empty) {
                    remembered = MoreClickLambda(7, onMoreClick)
                    composer.updateRememberedValue(remembered)
                }
                val footerModifier = PaddingModifiers.paddingSymmetricDefault(
                    0.0f, 8.0f, 1,
                    (footerBackground).clickable(onClick = { (remembered as Function0<*>).invoke() })
                )
                val centerVertically = LayoutAlignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                ComposeShortcuts.setCompositeKeyHash(rowHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, materializedRow, setModifier)
                // The caption takes all width the row leaves free, with 8 dp of padding, which
                // pushes the more icon to the end.
                val captionModifier = PaddingModifiers.paddingSidesDefault(RowScopes.weight(androidx.compose.ui.Modifier, 1.0f, true), 8.0f, 0.0f, 0.0f, 0.0f, 14)
                val shifted = dirty shr 15
                // captionDirty regroups slots from dirty into a new layout; the test that follows
                // reads only its first slot, the one for contentCode.
                val captionDirty = (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                        ((dirty shr 6) and 0x1c00) or (dirty and 0xe000)
                // All three format strings are loaded on every composition, because each takes
                // part in the change test even though only one is used for the caption.
                val seasonFormat = StringResources.load(R.string.band_vod_last_thumbnail_episode_season_title, composer)
                val episodeFormat = StringResources.load(R.string.band_vod_last_thumbnail_episode_title, composer)
                val movieFormat = StringResources.load(R.string.band_vod_last_thumbnail_movie_title, composer)
                // The cached caption is rebuilt when contentCode, one of the three format strings,
                // position, duration, season or episode changes.
                val captionChanged = (((captionDirty and 0xe) xor 6) > 4 && composer.changed(contentCode) || (captionDirty and 6) == 4) or
                        composer.changed(seasonFormat) or composer.changed(episodeFormat) or composer.changed(movieFormat) or
                        composer.changedInt(position) or composer.changedInt(duration) or composer.changedInt(season) or
                        composer.changed(episode)
                var rememberedCaption = composer.rememberedValue()
                if (captionChanged || rememberedCaption === empty) {
                    // A code not starting with M, with a non-zero season and an episode, gets the
                    // season format: season 2 and episode 5 fill both placeholders. One with an
                    // episode but season 0 gets the episode format. Movie codes and a null episode
                    // fall through to remaining minutes.
                    if (!contentCode.startsWith("M") && season != 0 && episode != null) {
                        // Formatting uses the default locale, so numbers follow the user's locale
                        // settings.
                        rememberedCaption = String.format(Locale.getDefault(), seasonFormat, season, episode)
                    } else if (!contentCode.startsWith("M") && episode != null) {
                        rememberedCaption = String.format(Locale.getDefault(), episodeFormat, episode)
                    } else {
                        // Remaining time is in whole minutes by integer division: duration 5400
                        // and position 1800 give 60, and 90 seconds left give 1. A position past
                        // the duration, such as 6000 against 5400, gives -10, which is clamped to
                        // 0.
                        val remainingMinutes = (duration - position) / 60
                        val minutes = if (remainingMinutes < 0) 0 else remainingMinutes
                        rememberedCaption = String.format(Locale.getDefault(), movieFormat, minutes)
                    }
                    composer.updateRememberedValue(rememberedCaption)
                }
                // The remembered caption is reused as long as none of the inputs in the change
                // test differ, so formatting runs only after a change.
                val caption = rememberedCaption as String
                val style = (composer.consume(AppTheme.LOCAL_TYPOGRAPHY) as AppTypography).caption
                AutoText.text(
                    caption, captionModifier, (composer.consume(colorsLocal) as AppColors).subtext, 0L, 0L, null, 0L, 2,
                    false, 1, 0, null, style, composer, 0, 3120, 55288
                )
                // The 16 dp more icon has padding on two sides and uses the same default tint as
                // the play icon.
                val moreModifier = SizeModifiers.squareSize(PaddingModifiers.paddingSidesDefault(base, 0.0f, 2.0f, 4.0f, 0.0f, 9), 16.0f)
                TintedIcons.icon(
                    Painters.loadPainter(R.drawable.ic_vod_last_more, composer, 0),
                    StringResources.load(R.string.content_description_more, composer), moreModifier, tint, composer, 3464
                )
                // Closes the footer row, then the outer column.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets the local showOverlay, already false when the default
                // bit was set, together with the caller's original changed and defaults.
                scope.updateBlock = LastPlayRestartLambda(
                    contentCode, title, thumbnailUrl, badgeFlags, position, duration, season, episode, large,
                    onPlayClick, onMoreClick, modifier, showOverlay, changed, defaults
                )
            }
        }

    }
}
