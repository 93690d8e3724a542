/*
 * Provider that yields a byte array, takes connection and socket timeouts, and can be destructed.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface ICNConnectionProvider extends ICNProvider<byte[]> {
	void destruct();
	void setConnetcionTimeout(final int nTimeout);
	void setSocketTimeout(final int nTimeout);
}
