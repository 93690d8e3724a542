/*
 * Generic source of one T value, fetched by calling ICNProvider(), which may throw any Exception.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface ICNProvider<T> {
	T ICNProvider() throws Exception;
}
