package net.cj.cjhv.gs.tving.view.pickclip.listener;

/** The pick clip screens' and views' answer to a request, as its plain result. */
public interface ApiCallback {
	default void onResult(String result) {
	}

	default void onFailure(String message) {
	}
}
