/*
 * Click listener that dismisses its Dialog2 each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
  public final Dialog2 dialog;

  public DialogDismissListener(Dialog2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
