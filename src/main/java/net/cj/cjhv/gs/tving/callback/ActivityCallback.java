package net.cj.cjhv.gs.tving.callback;

/** The older screens' hook for what their dialogs and list views report: a dialog's result, or an event with its data. */
public interface ActivityCallback {
	/** A dialog of the given type closed with the given result. */
	void onDialogEvent(int what, int data);

	/** A view's event (its code) with its data. */
	void onEvent(int event, Object msg);
}
