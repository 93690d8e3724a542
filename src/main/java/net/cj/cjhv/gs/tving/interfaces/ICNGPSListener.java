/*
 * One-method callback fired when a first location is ready.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface ICNGPSListener {
	public void readyFirstLocation();
}
