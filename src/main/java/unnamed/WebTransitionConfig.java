/*
 * Abstract description of how a web screen opens: its url, transition animation and web view type,
 * and whether the load is a prefetch.
 */
package unnamed;

import com.ralromex.core.ui.model.TransitionAnimation;
import com.ralromex.web.scaleup.type.WebViewType;

public abstract class WebTransitionConfig implements Source2 {
    public abstract TransitionAnimation transitionAnimation();

    public abstract String url();

    public abstract WebViewType webViewType();

    public abstract boolean isPrefetch();
}
