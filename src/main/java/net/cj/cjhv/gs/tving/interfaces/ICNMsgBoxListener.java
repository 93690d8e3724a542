package net.cj.cjhv.gs.tving.interfaces;

/**
 * Receives the result of a message box together with the id of the button that closed it.
 */
public interface ICNMsgBoxListener {
	void onMsgBoxResult(final int nResult, final int nButtonID);
}
