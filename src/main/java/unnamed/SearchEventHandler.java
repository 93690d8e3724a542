/*
 * Search callback with three kinds of behaviour, chosen by variant. Variant 0 turns search events
 * into either a keyword or a search request. Every other variant calls both stored callbacks with
 * the same argument, first the result callback and then the keyword callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchEventHandler implements Function1 {
    public final int variant;
    public final Function1 onKeywordSelected;
    public final Function1 onResultSelected;

    /**
     * The result callback comes first in the parameter list, ahead of the keyword callback.
     */
    public SearchEventHandler(Function1 onResultSelected, Function1 onKeywordSelected, int variant) {
        this.variant = variant;
        this.onResultSelected = onResultSelected;
        this.onKeywordSelected = onKeywordSelected;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        Function1 onKeywordSelected = this.onKeywordSelected;
        Function1 onResultSelected = this.onResultSelected;
        switch (variant) {
            // The default and variant 1 behave the same way.
            default: {
                onResultSelected.invoke(object);
                onKeywordSelected.invoke(object);
                return Unit.INSTANCE;
            }
            case 1: {
                onResultSelected.invoke(object);
                onKeywordSelected.invoke(object);
                return Unit.INSTANCE;
            }
            case 0: {
                SearchEvent event = (SearchEvent) object;
                // Acts as a null check on the event.
                event.getClass();
                if (event instanceof KeywordSearchEvent) {
                    KeywordSearchEvent keywordEvent = (KeywordSearchEvent) event;
                    SearchContent content = keywordEvent.content;
                    // Events from the recommended-keyword band are ignored.
                    if (keywordEvent.bandType != BandType2.SEARCH_RECOMMEND_KEYWORD) {
                        String keyword = AppUtils.keywordOf(content);
                        String subtitle = content.getSubtitle();
                        // The content's keyword wins. If it is null or blank, a non-blank subtitle
                        // is wrapped in a search request instead; if both are blank, nothing is
                        // called.
                        if (keyword != null && !StringUtils2.isBlank(keyword)) {
                            onKeywordSelected.invoke(keyword);
                        } else if (!StringUtils2.isBlank(subtitle)) {
                            onResultSelected.invoke(new SearchRequest(subtitle, null, null, null, null, null, null, null, 510));
                        }
                    }
                } else if (event instanceof TextSearchEvent) {
                    // A non-blank text keyword becomes a keyword request sent to the result
                    // callback. Event types that are neither keyword nor text events call nothing.
                    String text = ((TextSearchEvent) event).keyword;
                    if (text != null && !StringUtils2.isBlank(text)) {
                        onResultSelected.invoke(new KeywordRequest(text));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
