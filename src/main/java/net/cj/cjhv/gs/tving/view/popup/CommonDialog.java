package net.cj.cjhv.gs.tving.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ActivityCallback;

/**
 * The older screens' message box on the OK/cancel layout (layout_dlg_ok_cancel): its message, and its buttons' texts
 * (style 1 shows both, any other the positive one only). A button closes it and tells the callback the dialog's type with
 * result 3 (positive) or 2 (negative).
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
	private ActivityCallback callback;
	private int dialogType;
	private int styleType;
	private boolean shadowEnabled = true;
	private String negativeText;
	private String positiveText;
	private String message;

	public CommonDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public void setCallback(ActivityCallback callback) {
		this.callback = callback;
	}

	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}

	public void setStyleType(int styleType) {
		this.styleType = styleType;
	}

	public void setShadowEnabled(boolean shadowEnabled) {
		this.shadowEnabled = shadowEnabled;
	}

	public void setNegativeText(String negativeText) {
		this.negativeText = negativeText;
	}

	public void setPositiveText(String positiveText) {
		this.positiveText = positiveText;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** Puts the message and button texts on the content view set. */
	public void initLayout() {
		((TextView) findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).setText(message);
		TextView positive = findViewById(R.id.DLG_OK_CANCEL_BTN_OK);
		positive.setText(positiveText);
		positive.setOnClickListener(this);
		TextView negative = findViewById(R.id.DLG_OK_CANCEL_BTN_CANCEL);
		negative.setText(negativeText);
		negative.setOnClickListener(this);
		negative.setVisibility(styleType == 1 ? View.VISIBLE : View.GONE);
		if (!shadowEnabled && getWindow() != null) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (callback != null) {
			callback.onDialogEvent(dialogType, v.getId() == R.id.DLG_OK_CANCEL_BTN_OK ? 3 : 2);
		}
	}
}
