/*
 * Single callback that hands an implementer an int offset, nModTop.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface ICNBounceScrollListener {
	public void onMoveBelowView(int nModTop);
}
