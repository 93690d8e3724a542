/*
 * Runs one of several single-argument functions over labeled audio-language items, chosen by the
 * case index fixed at construction. Each case casts its argument to LabeledItem and the label's
 * value to AudioLanguageItem. It returns a filter flag, a display text, a sort key or the raw
 * label, and any index outside 23 to 27 throws.
 */
package unnamed

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

class LambdaDispatcher3(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            23 -> {
                // A wrong argument type fails at these casts with ClassCastException.
                val labeledItem = value as LabeledItem<*>;
                // True when the item is not the original track.
                return !(labeledItem.value as AudioLanguageItem).isOriginal
            }

            24 -> {
                val labeledItem = value as LabeledItem<*>;
                val item = labeledItem.value as AudioLanguageItem;
                // Incomplete items fall back to their own label instead of the language's display
                // name; case 25 picks the same text but returns it without toDisplayText.
                return StringUtils2.toDisplayText(if (item.isIncomplete) labeledItem.label else LanguageNames.displayNameOf(item.language));
            }

            25 -> {
                val labeledItem = value as LabeledItem<*>;
                val item = labeledItem.value as AudioLanguageItem;
                return if (item.isIncomplete) labeledItem.label else LanguageNames.displayNameOf(item.language);
            }

            26 -> {
                val labeledItem = value as LabeledItem<*>;
                val role = (labeledItem.value as AudioLanguageItem).role;

                // Sort key by role: null first at 0, then audio description, dialogue enhanced,
                // commentary and music and effects, 1 through 4.
                return when (role) {
                    null -> 0;
                    AudioDescriptionRole -> 1;
                    DialogueEnhancedRole -> 2;
                    CommentaryRole -> 3;
                    MusicAndEffectsRole -> 4;
                }
            }

            27 -> {
                val labeledItem = value as LabeledItem<*>;
                return labeledItem.label;
            }

            else -> error("LambdaDispatcher3 case $caseIndex is a library lambda: see LambdaDispatcher3LibraryCopy.kt")
        }
    }
}
