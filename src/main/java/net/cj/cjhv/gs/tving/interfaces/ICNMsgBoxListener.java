/*
 * Receives the outcome of a message box as a result code plus the id of the pressed button. Its
 * constants copy CNDialog's type values, so listeners can name them without importing the dialog
 * class.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface ICNMsgBoxListener {
	/** The message box types that the screens pass to showMsgBox (CNDialog's numbering). */
	int MSGBOX_TYPE_OK = net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_OK;
	int MSGBOX_TYPE_OK_CANCEL = net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_OK_CANCEL;
	int MSGBOX_TYPE_PROFILE_PHOTO = net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_PROFILE_PHOTO;
	int MSGBOX_TYPE_PHONE_FRIEND_EDIT = net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_PHONE_FRIEND_EDIT;
	/**
	 * The shorter name still takes the value of CNDialog's MSGBOX_TYPE_OK_DYNAMIC_UI.
	 */
	int MSGBOX_TYPE_OK_DYNAMIC = net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_OK_DYNAMIC_UI;

	void onMsgBoxResult(final int nResult, final int nButtonID);
}
