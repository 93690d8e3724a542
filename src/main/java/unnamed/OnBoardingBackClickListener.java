/*
 * Sends a click on any attached view to the activity's back-press dispatcher, so that the click
 * runs the same callbacks as a back action.
 */
package unnamed;

import android.view.View;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;

public final class OnBoardingBackClickListener implements View.OnClickListener {
   public final OnBoardingLoginActivity activity;

   public OnBoardingBackClickListener(OnBoardingLoginActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.getOnBackPressedDispatcher().onBackPressed();
   }
}
