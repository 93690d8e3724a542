/*
 * Turns a platform MediaRoute2Info into a route descriptor. The route's id and name start a
 * StoreHolder, and the puts below write into its values Bundle: connection, volume and extras
 * fields, then on API 34 and up the deduplication ids and a device type mapped from the route
 * type. A result comes back only when the route's extras hold all three mediarouter keys (extras,
 * device type, control filters). A null route, or one missing any of those keys, gives null.
 */
package unnamed;

import android.media.MediaRoute2Info;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

/**
 * Library code that R8 merged into InstallerResolver (androidx.mediarouter's MediaRouter2Utils:
 * a platform MediaRoute2Info as a route descriptor), moved here verbatim; kept out of the build.
 */
final class InstallerResolverLibraryCopy {
	public static SubmissionInfo toBundle(MediaRoute2Info info) {

		// A null route returns null before any holder is made.
		if (info == null) {
			return null;
		}

		StoreHolder holder = new StoreHolder(info.getId(), info.getName().toString());
		Bundle values = (Bundle) holder.values;

		values.putInt("connectionState", info.getConnectionState());
		values.putInt("volumeHandling", info.getVolumeHandling());
		values.putInt("volumeMax", info.getVolumeMax());
		values.putInt("volume", info.getVolume());

		// The extras are stored as a new Bundle copied from the route's, or as a null entry under
		// the same key.
		Bundle extras = info.getExtras();

		if (extras == null) {
			values.putBundle("extras", null);
		} else {
			values.putBundle("extras", new Bundle(extras));
		}

		// These two flags are fixed for every route.
		values.putBoolean("enabled", true);
		values.putBoolean("canDisconnect", false);

		// 0 means no device type yet. It stays 0 below API 34 and for route types not listed, so
		// KEY_DEVICE_TYPE can fill it in later.
		int deviceType = 0;

		if (Build.VERSION.SDK_INT >= 34) {

			Set<String> ids = PlatformApiHelper.INSTANCE.getDeduplicationIds(info);

			values.putStringArrayList("deduplicationIds", new ArrayList<>(ids));

			int type = PlatformApiHelper.INSTANCE.getRouteType(info);

			// Worked example: route type 2 gives 12, 1005 gives 6 and 8 gives 3. A type listed
			// nowhere, such as 5, leaves 0.
			if (type == 2) {
				deviceType = 12;
			} else if (type == 3) {
				deviceType = 13;
			} else if (type == 4) {
				deviceType = 14;
			} else if (type == 22) {
				deviceType = 20;
			} else if (type == 23) {
				deviceType = 21;
			} else if (type == 26) {
				deviceType = 22;
			} else if (type == 29) {
				deviceType = 24;
			} else if (type == 2000) {
				deviceType = 1000;
			} else {
				// The switch has no default, so an unmatched type keeps 0.
				switch (type) {
					case 1002:
						deviceType = 2;
						break;
					case 1001:
						deviceType = 1;
						break;
					case 1003:
						deviceType = 4;
						break;
					case 1004:
						deviceType = 5;
						break;
					case 1005:
						deviceType = 6;
						break;
					case 1006:
						deviceType = 7;
						break;
					case 1007:
						deviceType = 8;
						break;
					case 1008:
						deviceType = 9;
						break;
					case 1009:
						deviceType = 10;
						break;
					case 1010:
						deviceType = 11;
						break;
					case 8:
						deviceType = 3;
						break;
					case 9:
						deviceType = 16;
						break;
					case 10:
						deviceType = 23;
						break;
					case 11:
						deviceType = 17;
						break;
					case 12:
						deviceType = 18;
						break;
					case 13:
						deviceType = 19;
						break;
				}
			}
		}

		// The status and icon keys are written only when the route has them, so an absent one
		// leaves no key.
		CharSequence description = info.getDescription();

		if (description != null) {
			values.putString("status", description.toString());
		}

		Uri iconUri = info.getIconUri();

		if (iconUri != null) {
			values.putString("iconUri", iconUri.toString());
		}

		Bundle relevantExtras = info.getExtras();

		// All three keys must be present. Otherwise the fields already written are dropped and
		// null is returned.
		if (relevantExtras != null && relevantExtras.containsKey("androidx.mediarouter.media.KEY_EXTRAS") && relevantExtras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE") && relevantExtras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")) {

			// The nested KEY_EXTRAS bundle replaces the "extras" written earlier, so the
			// descriptor carries the inner bundle rather than the route's whole extras.
			Bundle bundle = relevantExtras.getBundle("androidx.mediarouter.media.KEY_EXTRAS");

			if (bundle == null) {
				values.putBundle("extras", null);
			} else {
				values.putBundle("extras", new Bundle(bundle));
			}

			// A type mapped from the route type wins, and the extras' value is used only when the
			// mapping left 0.
			if (deviceType == 0) {
				deviceType = relevantExtras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0);
			}

			values.putInt("deviceType", deviceType);
			// A missing playback type defaults to 1.
			values.putInt("playbackType", relevantExtras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1));

			ArrayList<IntentFilter> intentFilters = relevantExtras.getParcelableArrayList("androidx.mediarouter.media.KEY_CONTROL_FILTERS");

			if (intentFilters != null) {
				holder.addIntentFilters(intentFilters);
			}

			List<String> features = info.getFeatures();

			if (features.contains("android.media.route.feature.REMOTE_DYNAMIC_GROUP_ROUTE")) {
				values.putBoolean("isDynamicGroupRoute", true);
			}

			// A group route with no members, or an empty member list, only logs a warning and
			// still returns a descriptor.
			if (features.contains("android.media.route.feature.REMOTE_GROUP_PLAYBACK")) {

				ArrayList<String> groupMemberIds = relevantExtras.getStringArrayList("androidx.mediarouter.media.KEY_GROUP_MEMBER_IDS");

				if (groupMemberIds != null && !groupMemberIds.isEmpty()) {
					holder.addGroupMembers(groupMemberIds);
				} else {
					Log.w("MediaRouter2Utils", "Invalid feature of a group without members");
				}
			}

			return holder.toBundle();
		}

		return null;
	}
}
