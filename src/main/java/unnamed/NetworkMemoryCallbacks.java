/*
 * Holds a NetworkOwner weakly and ties two jobs to its life: choosing a NetworkMonitor in
 * register, and passing memory trim levels to the owner's memory state. Once the owner is
 * collected, register or any callback calls release. release runs once, unregisters from context
 * if one is set, shuts the monitor down and clears the reference. Every method locks this
 * instance.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class NetworkMemoryCallbacks implements ComponentCallbacks2 {
	public final WeakReference ownerRef;
	public boolean networkAvailable;
	public NetworkMonitor networkMonitor;
	public Context context;
	public boolean released;

	public NetworkMemoryCallbacks(final NetworkOwner networkOwner) {
		this.ownerRef = new WeakReference<>(networkOwner);
		// Reported as available until register installs a monitor and reads its state.
		this.networkAvailable = true;
	}

	public final synchronized void register() {
		final NetworkOwner networkOwner = (NetworkOwner) this.ownerRef.get();
		if (networkOwner == null) {
			this.release();
			return;
		}
		// Once a monitor exists, register does nothing; after release the cleared reference sends
		// it back to release, which returns at once.
		if (this.networkMonitor != null) {
			return;
		}
		NetworkMonitor networkMonitor2;
		if (networkOwner.settings.enabled) {
			final Context context = networkOwner.context;
			final ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
			// A result other than 0 from checkSelfPermission means ACCESS_NETWORK_STATE is not
			// granted, so noNetworkMonitor is used, just as when settings are disabled or
			// AppDataManager throws.
			if (connectivityManager == null || ActivityLauncher.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
				networkMonitor2 = new noNetworkMonitor(17);
			} else {
				try {
					networkMonitor2 = new AppDataManager(connectivityManager, this);
				} catch (final Exception e) {
					networkMonitor2 = new noNetworkMonitor(17);
				}
			}
		} else {
			networkMonitor2 = new noNetworkMonitor(17);
		}
		this.networkMonitor = networkMonitor2;
		this.networkAvailable = networkMonitor2.isNetworkAvailable();
	}

	public final synchronized void release() {
		if (this.released) {
			return;
		}
		this.released = true;
		final Context context = this.context;
		if (context != null) {
			context.unregisterComponentCallbacks(this);
		}
		final NetworkMonitor networkMonitor = this.networkMonitor;
		if (networkMonitor != null) {
			networkMonitor.shutdown();
		}
		this.ownerRef.clear();
	}

	@Override
	public final synchronized void onConfigurationChanged(final Configuration configuration) {
		if (this.ownerRef.get() == null) {
			this.release();
		}
	}

	@Override
	public final synchronized void onLowMemory() {
		this.onTrimMemory(80);
	}

	@Override
	public final synchronized void onTrimMemory(final int trimMemory) {
		final NetworkOwner networkOwner = (NetworkOwner) this.ownerRef.get();
		if (networkOwner != null) {
			final MemoryState memoryState = (MemoryState) networkOwner.stateHolder.getValue();
			if (memoryState != null) {
				memoryState.holder.trimMemory(trimMemory);
				final TrimmableCache memoryCache = memoryState.memoryCache;
				synchronized (memoryCache) {
					// Levels of 10 and above trim the cache, except exactly 20; onLowMemory passes
					// 80, so both the holder and the cache are trimmed.
					if (trimMemory >= 10 && trimMemory != 20) {
						memoryCache.trim();
					}
				}
			}
		} else {
			this.release();
		}
	}
}
