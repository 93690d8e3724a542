/*
 * A no-argument callback that turns a ShortsContent into one click event and passes it to the
 * wrapped Function1, with kind selecting the event. Kind 0 sends the media info, 1 to 3 send
 * AdMore with the content link, 4 sends ParentContents with the content link, and any other value
 * sends ParentContents with the button URL.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TitleCallbackThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ShortsContent state;

    public TitleCallbackThunk(Function1 function1, ShortsContent content, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.state = content;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 callback = this.callback;
        ShortsContent state = this.state;
        switch (kind) {
            case 0:
                callback.invoke(new MediaInfoClick(state.getMediaInfo()));
                break;
            case 1:
                // A null content link becomes an empty string before the event is built.
                callback.invoke(new AdMore((state.getContentLinkUrl() != null ? state.getContentLinkUrl() : "")));
                break;
            case 2:
                callback.invoke(new AdMore((state.getContentLinkUrl() != null ? state.getContentLinkUrl() : "")));
                break;
            case 3:
                callback.invoke(new AdMore((state.getContentLinkUrl() != null ? state.getContentLinkUrl() : "")));
                break;
            case 4:
                String contentLinkUrl = state.getContentLinkUrl();
                callback.invoke(new ParentContents((contentLinkUrl != null ? contentLinkUrl : "")));
                break;
            default:
                // A missing button and a button without a URL both give an empty string.
                ShortsButton button = state.getButton();
                String buttonUrl = button != null ? button.getUrl() : null;
                callback.invoke(new ParentContents((buttonUrl != null ? buttonUrl : "")));
                break;
        }
        return Unit.INSTANCE;
    }
}
