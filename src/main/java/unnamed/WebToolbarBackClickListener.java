/*
 * Click listener that hands a click to the activity's back-pressed callback, fetched at click
 * time, so the click is handled the same way as a back press.
 */
package unnamed;

import android.view.View;

import com.ralromex.web.scaleup.TvingWebActivity;

public final class WebToolbarBackClickListener implements View.OnClickListener {
    public final TvingWebActivity activity;

    public WebToolbarBackClickListener(TvingWebActivity tvingWebActivity) {
        this.activity = tvingWebActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getBackPressedCallback().handleOnBackPressed();
    }
}
