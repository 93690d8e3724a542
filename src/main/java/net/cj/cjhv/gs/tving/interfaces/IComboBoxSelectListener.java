/*
 * Callback for a combo box that reports the chosen row's view and position.
 */
package net.cj.cjhv.gs.tving.interfaces;

import android.view.View;

public interface IComboBoxSelectListener {
	void onSelectedItem(View view, final int nPosition);
}
