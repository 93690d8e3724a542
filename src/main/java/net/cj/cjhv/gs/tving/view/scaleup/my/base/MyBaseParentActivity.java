package net.cj.cjhv.gs.tving.view.scaleup.my.base;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

/**
 * Base of the older My screens (under MyBaseActivity): when the configuration changes (rotation,
 * tablet split), the screen's pages are built again through resetAdapter.
 */
public abstract class MyBaseParentActivity extends AppCompatActivity {

	/** Sets the screen's pager adapter again; the flag is true in portrait. Nothing to do by default. */
	protected void resetAdapter(boolean isStarted) {}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		resetAdapter(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	/**
	 * Shows a message box of the type (CNDialog's: OK, or OK_CANCEL with the secondary button on
	 * the left); its primary button (result 0) runs onPrimary, its secondary one or a cancel
	 * (result 1) onSecondary or onCancel, and its closing onDismiss. The title is not drawn by
	 * these boxes.
	 */
	protected void showConfirmDialog(int msgBoxId, int msgType, String title, String message, String secondaryText,
	                                 String primaryText, boolean isForceClose, boolean isCancelable,
	                                 Function0<Unit> onPrimary, Function0<Unit> onSecondary,
	                                 Function0<Unit> onCancel, Function0<Unit> onDismiss) {
		boolean okCancel = msgType == CNDialog.MSGBOX_TYPE_OK_CANCEL;
		CNDialog box = DialogFactory.show(this, msgBoxId, msgType, message,
				okCancel ? secondaryText : primaryText, okCancel ? primaryText : null,
				false, 0, isForceClose, (boxId, resultCode) -> {
					if (resultCode == 0) {
						onPrimary.invoke();
					} else if (okCancel) {
						onSecondary.invoke();
					} else {
						onCancel.invoke();
					}
					onDismiss.invoke();
				});
		if (box != null) box.setCancelable(isCancelable);
	}

	/** Shows a CNDialog message box whose result comes back to onDialogResult. */
	protected void showMessageDialog(int msgBoxId, int msgType, String message, String leftButton, String rightButton,
	                                 boolean isAutoClose, int closeInterval, boolean isForceClose) {
		DialogFactory.show(this, msgBoxId, msgType, message, leftButton, rightButton, isAutoClose, closeInterval,
				isForceClose, this::onDialogResult);
	}

	/** The result of a box shown by showMessageDialog: its id and the button that closed it. Nothing by default. */
	public void onDialogResult(int requestCode, int resultCode) {}

	/** Opens the login screen, for a page that needs a signed-in user. */
	protected void requestLogin() {
		Intent intent = new Intent(this, OnBoardingLoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
