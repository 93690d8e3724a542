/*
 * Groups many small two-argument functions selected by mode. Modes 0 to 2 are fold steps over
 * coroutine context elements that count, find or record CoroutineElement entries, and each returns
 * the new accumulator, which the caller passes back in as first for the next element. The other
 * modes build a combined key, rebuild an image URL for a width, render placeholder composables
 * with fixed flags, or return an item's title.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextOps implements Function2 {
    /**
     * Modes 0 to 10 have their own cases; any other value returns the holder's title.
     */
    public final int mode;

    public CoroutineContextOps(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Integer integer = null;
        Object result = null;
        switch (this.mode) {
            case 0: {
                // Counts the coroutine elements; the accumulator is either a count or the single element.
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Worked example from 0: the first match replaces the count with the element
                // itself, the second sees a non-Integer and yields 2, and the third yields 3.
                // Other element types leave the accumulator as it was.
                if (element instanceof CoroutineElement) {
                    if (first instanceof Integer) {
                        integer = (Integer) first;
                        result = integer;
                    }
                    int intValue;
                    if (result != null) {
                        intValue = integer;
                    } else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            case 1: {
                CoroutineElement found = (CoroutineElement) first;
                CoroutineContext.Element element2 = (CoroutineContext.Element) second;
                // Keeps the first CoroutineElement found; later ones never replace it, and the
                // result stays null if none matches.
                if (found != null) {
                    result = found;
                } else if (element2 instanceof CoroutineElement) {
                    result = (CoroutineElement) element2;
                }
                return result;
            }
            case 2: {
                ArgumentBuffer compositeElement = (ArgumentBuffer) first;
                CoroutineContext.Element element3 = (CoroutineContext.Element) second;
                if (element3 instanceof CoroutineElement) {
                    CoroutineElement coroutineElement2 = (CoroutineElement) element3;
                    CoroutineContext context = compositeElement.context;
                    Object state = coroutineElement2.updateContext();
                    Object[] values = compositeElement.values;
                    int count = compositeElement.count;
                    // Stores the element's updateContext() result and the element itself at the
                    // same index, then advances count. Both arrays need a free slot for each
                    // matching element, or the write throws ArrayIndexOutOfBoundsException.
                    values[count] = state;
                    CoroutineElement[] producers = compositeElement.producers;
                    compositeElement.count = count + 1;
                    producers[count] = coroutineElement2;
                }
                return compositeElement;
            }
            case 3: {
                BandType bandType = (BandType) first;
                ContentItem content = (ContentItem) second;
                bandType.getClass();
                content.getClass();
                return ComposeEffects.combineKey(bandType, content);
            }
            case 4: {
                String resizableUrl = (String) first;
                int intValue = (Integer) second;
                resizableUrl.getClass();
                // A width of zero or less falls back to 720. The URL is split on "/dims/resize/",
                // and the first piece goes to the builder with the webp resize suffix, so a URL
                // ending in "/dims/resize/300" passed with width 0 is rebuilt from its prefix at
                // 720.
                return StringBuilderHelper.build(intValue <= 0 ? 720 : intValue,
                        kotlin.collections.CollectionsKt.first(StringUtils2.split(resizableUrl, new String[]{"/dims/resize/"}, 0, 6)), "/dims/resize/F_webp,");
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Modes 5 and 9 pass 7 to updateChangedFlags, while modes 6, 8 and 10 pass 1.
                ComposeScreen.Render(ComposeUtils2.updateChangedFlags(7), composer);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                TalkUiHelper.TalkPlaceholderText(ComposeUtils2.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                // Always throws; this mode never runs here.
                throw new IllegalStateException("CoroutineContextOps case 7 (Compose runtime Updater apply of Compose ui's deactivated-node check) is a library lambda: see CoroutineContextOpsLibraryCopy.java");
            }
            case 8: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                VodDetailUi.Placeholder(ComposeUtils2.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                VodEpisodeComposablesKt.EpisodeListPlaceholder(ComposeUtils2.updateChangedFlags(7), composer);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                VodEpisodeComposablesKt.EpisodeHeaderPlaceholder(ComposeUtils2.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) first).getClass();
                // The Integer argument is only null-checked; the result depends on the holder
                // alone.
                TitledDataHolder titledDataHolder = (TitledDataHolder) second;
                titledDataHolder.getClass();
                return titledDataHolder.getData().getTitle();
            }
        }
    }

    /**
     * The first int is not stored.
     */
    public CoroutineContextOps(int i, int mode) {
        this.mode = mode;
    }
}
