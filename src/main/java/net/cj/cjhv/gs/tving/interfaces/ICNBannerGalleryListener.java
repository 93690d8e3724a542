/*
 * Callbacks for when a banner gallery starts scrolling and the position where it stops.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface ICNBannerGalleryListener {
	public void onStartScroll();
	public void onScrollingFinish(final int nPosition);
}
