/*
 * Click listener bound to one back-office popup button: a click dismisses the owning dialog and
 * passes that button's disabled-day value and link URL as the result.
 */
package unnamed;

import android.view.View;

import com.ralromex.core.domain.home.model.popup.BackOfficePopUp;

public final class BackOfficePopUpButtonClickListener implements View.OnClickListener {
    public final BackOfficePopUpDialog host;
    public final BackOfficePopUp.BackOfficePopUpButton button;

    public BackOfficePopUpButtonClickListener(BackOfficePopUpDialog backOfficePopUpDialog, BackOfficePopUp.BackOfficePopUpButton backOfficePopUpButton) {
        this.host = backOfficePopUpDialog;
        this.button = backOfficePopUpButton;
    }

    @Override
    public final void onClick(View view) {
        BackOfficePopUp.BackOfficePopUpButton button = this.button;
        // Both values come from the button fixed at construction, so every click on this listener
        // reports the same pair.
        this.host.dismissWithResult(button.getDisabledDay(), button.getLinkUrl());
    }
}
