/*
 * On any click, reloads the WebView held in the bound activity layout; the clicked view is not
 * examined.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ralromex.web.legacy.ScaleupWebActivity;
import databinding.ActivityScaleupWebBinding;

public final class WebReloadClickListener implements View.OnClickListener {
    public final ActivityScaleupWebBinding binding;

    public WebReloadClickListener(ActivityScaleupWebBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout.LayoutParams params = ScaleupWebActivity.defaultLayoutParams;
        // WebView.reload requests the current URL again.
        this.binding.webView.reload();
    }
}
