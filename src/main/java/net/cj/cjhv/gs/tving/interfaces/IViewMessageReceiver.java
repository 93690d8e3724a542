/*
 * Receives an int message code plus an Object payload from a view.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface IViewMessageReceiver {
	void onMessageFromView(final int nWhat, final Object oObj);
}
