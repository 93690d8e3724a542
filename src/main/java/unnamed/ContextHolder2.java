package unnamed;

import android.content.Context;

/**
 * Holds a Context for the owner's use; it is stored as given.
 */
public final class ContextHolder2 {
	public final Context appContext;

	public ContextHolder2(Context appContext) {
		this.appContext = appContext;
	}
}
