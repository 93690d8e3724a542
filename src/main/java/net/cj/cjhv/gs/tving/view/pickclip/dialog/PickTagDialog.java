package net.cj.cjhv.gs.tving.view.pickclip.dialog;

import android.app.Dialog;
import android.content.Context;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;

/** Offers a pick tag to add as the user's; confirmed once its confirm button is tapped. */
public class PickTagDialog extends Dialog {
	private final CNPickTagInfo pickTag;
	private boolean confirmed;

	public PickTagDialog(Context context, CNPickTagInfo pickTag) {
		super(context, R.style.CNDialog);
		this.pickTag = pickTag;
	}

	/** Confirms the tag and closes. */
	public void confirm() {
		confirmed = true;
		dismiss();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public CNPickTagInfo getPickTag() {
		return pickTag;
	}
}
