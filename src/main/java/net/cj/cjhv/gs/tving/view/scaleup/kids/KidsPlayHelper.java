package net.cj.cjhv.gs.tving.view.scaleup.kids;

/** Kids mode's playing once its ticket check passed. */
public final class KidsPlayHelper {
	private KidsPlayHelper() {}

	/** Called when the content may play. */
	public interface KidsPlayCallback {
		void onPlay();
	}
}
