/*
 * Fills an Android EditorInfo from the current textValue and imeSettings and returns a new
 * TrackedInputConnection for the input method. Callers set textValue, imeSettings and the three
 * nullable editing fields before the platform asks for a connection. createInputConnection reads
 * them at that point and maps action, keyboard type, capitalization and autocorrect to platform
 * flags. Each connection it creates is added to trackedConnections only through a WeakReference.
 * An action or keyboard type outside the handled values ends the call with null.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.os.LocaleList
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

class EditorInfoBuilder(
    val view: View,
    localToScreen: LocalToScreenFunction,
    bridge: InputMethodBridge
) {

    /**
     * These nullable collaborators are read when createInputConnection runs and are handed to the
     * connection it creates.
     */
    var inputTransformation: PlaybackPaused? = null
    var undoManager: NodeState? = null
    var focusTransaction: Threshold? = null
    var focusedRect: Rect? = null

    val inputMethodBridge = bridge
    var onStateChanged: Function1<*, *> = ComposeTextChange(11)
    var onValueChanged: Function1<*, *> = ComposeTextChange(12)
    /**
     * The default is empty text; its packed selection supplies initialSelStart and initialSelEnd.
     */
    var textValue = TextSpan(4, TextRanges.zero, "")
    var imeSettings = ConfigHolder.defaults         // default
    val trackedConnections = ArrayList<WeakReference<*>>()
    val lazyHelper = Lazies.create(LazyMode.NONE, SwitchLambda8(this, 23))
    /**
     * This is built once from the constructor's localToScreen and bridge.
     */
    val baseConnection = EditorConnectionSupport(localToScreen, bridge)

    fun createInputConnection(outAttrs: EditorInfo): TrackedInputConnection? {
        // Set the editor info attributes
        val tfv = textValue
        val text = tfv.annotated.text
        val selection = tfv.selection

        val imeOptions = imeSettings
        // imeOptions is assigned whole from the action, so that assignment must come before every
        // later OR that adds force-ASCII, no-enter-action or no-fullscreen, or those flags would
        // be lost.
        val imeAction = imeOptions.imeAction
        val keyboardType = imeOptions.keyboardType
        val singleLine = imeOptions.singleLine

        // imeAction and singleLine determine the imeOptions flags
        outAttrs.imeOptions = if (imeAction == 1) {
            // Action 1 depends on singleLine: a single-line field gets Done, and a multi-line one
            // gets Unspecified.
            if (!singleLine) EditorInfo.IME_ACTION_UNSPECIFIED else EditorInfo.IME_ACTION_DONE
        } else if (imeAction == 0) {
            EditorInfo.IME_ACTION_NONE
        } else if (imeAction == 2) {
            EditorInfo.IME_ACTION_GO
        } else if (imeAction == 6) {
            EditorInfo.IME_ACTION_NEXT
        } else if (imeAction == 5) {
            EditorInfo.IME_ACTION_PREVIOUS
        } else if (imeAction == 3) {
            EditorInfo.IME_ACTION_SEARCH
        } else if (imeAction == 4) {
            EditorInfo.IME_ACTION_SEND
        } else if (imeAction == 7) {
            EditorInfo.IME_ACTION_DONE
        } else {
            // If fail returns, null comes back before any EditorInfo field has been written.
            CoroutineErrors.fail("invalid ImeAction")
            return null
        }

        // hint locales
        val hintLocales = imeOptions.hintLocales
        // The shared empty holder clears hintLocales; any other holder is copied in order, locale
        // by locale, into a platform LocaleList.
        if (hintLocales == LocaleListHolder.empty) {
            outAttrs.hintLocales = null
        } else {
            val list = ArrayList<Locale>(CollectionUtils.sizeOrDefault(hintLocales, 10))
            for (entry in hintLocales.items as List<LocaleKey>) {
                list.add(entry.locale)
            }
            val locales = list.toTypedArray()
            outAttrs.hintLocales = LocaleList(*locales)
        }

        // compute the internal inputType
        val inputTypeFlags = when (keyboardType) {
            1 -> InputType.TYPE_CLASS_TEXT
            2 -> {
                // Keyboard type 2 is plain text plus force-ASCII, which is ORed onto the action
                // flags already set.
                outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
                InputType.TYPE_CLASS_TEXT
            }

            3 -> InputType.TYPE_CLASS_NUMBER
            4 -> InputType.TYPE_CLASS_PHONE
            5 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
            6 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            7 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            8 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            9 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            10 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            11 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
            12 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            13 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT)
            14 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
            15 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE)
            16 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_FILTER)
            17 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PHONETIC)
            18 -> InputType.TYPE_CLASS_DATETIME
            19 -> (InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE)
            20 -> (InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME)
            21 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
            22 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            23 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            24 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_NUMBER_FLAG_SIGNED)
            25 -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            else -> {
                // By this point imeOptions and hintLocales are already written, so a bad keyboard
                // type leaves them set on outAttrs.
                CoroutineErrors.fail("Invalid Keyboard Type")
                return null
            }
        }

        outAttrs.inputType = inputTypeFlags

        // multi-line text fields
        if (!singleLine && (inputTypeFlags and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            // Example: keyboard type 1, singleLine false and action 1 give inputType TEXT plus
            // MULTI_LINE and imeOptions Unspecified plus no-enter-action, so Enter inserts a
            // newline.
            outAttrs.inputType = inputTypeFlags or InputType.TYPE_TEXT_FLAG_MULTI_LINE

            if (imeOptions.imeAction == 1) {
                outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
            }
        }

        // Capitalization and autocorrect apply only to text-class types; capitalization 1, 2 and 3
        // select characters, words or sentences, and any other value adds nothing.
        if ((outAttrs.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            when (imeOptions.capitalization) {
                1 -> {
                    outAttrs.inputType = outAttrs.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }

                2 -> {
                    outAttrs.inputType = outAttrs.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                }

                3 -> {
                    outAttrs.inputType = outAttrs.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
            }

            if (imeOptions.autoCorrect) {
                outAttrs.inputType = outAttrs.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            }

            if (Build.VERSION.SDK_INT >= 37) {
                // extra text flag on newer platform versions
                outAttrs.inputType = outAttrs.inputType or 0x200000
            }
        }

        // selection is packed as start in the high 32 bits and end in the low 32 bits
        outAttrs.initialSelStart = (selection shr 32).toInt()
        // Example: a selection of (3 shl 32) or 7 gives start 3 and end 7, and a collapsed cursor
        // at 5 gives 5 for both.
        outAttrs.initialSelEnd = (selection and 0xFFFFFFFFL).toInt()

        ItemLayoutRenderer.setInitialText(outAttrs, text)

        // No-fullscreen is added on every call that gets this far, whatever the action or keyboard
        // type.
        outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN

        // handwriting stays off for password-like keyboard types
        if (ImeFeatureFlags.enabled &&
            keyboardType != 7 && keyboardType != 10 &&
            keyboardType != 8 && keyboardType != 23 &&
            keyboardType != 24 && keyboardType != 25
        ) {
            // Handwriting needs the feature flag and a keyboard type outside 7, 8, 10, 23, 24 and
            // 25, which are the types mapped above to password variations.
            ItemLayoutRenderer.setHandwritingEnabled(outAttrs, true)
            PlatformApiHelper.configureHandwriting(outAttrs)
        } else {
            ItemLayoutRenderer.setHandwritingEnabled(outAttrs, false)
        }

        ImeDefaults.instance
        // The emoji update runs after every other EditorInfo field has been written.
        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(outAttrs)
        }

        val value = textValue
        val autoCorrect = imeSettings.autoCorrect
        // The connection gets the current value, the autocorrect setting, an edit callback bound
        // to this builder and the three nullable fields as they stand at this call.
        val editProcessor = ConsumeCallback(this, 2)
        val transformation = inputTransformation
        val undo = undoManager
        val focus = focusTransaction
        val inplaceInputConnection = TrackedInputConnection(
            value,
            editProcessor,
            autoCorrect,
            transformation,
            undo,
            focus
        )
        // The list holds only a weak reference, so it does not keep a dropped connection from
        // being collected.
        trackedConnections.add(WeakReference<TrackedInputConnection>(inplaceInputConnection))
        return inplaceInputConnection
    }
}
