/*
 * Reports one of two integer states to a BackCallbackListener and names the broadcasts that should
 * trigger a recheck. Mode 0 follows battery power-save. Mode 1 decides whether it is night from
 * the device's last known location, caching each answer until a computed deadline. computeState
 * returns 2 for power-save or night and 1 otherwise. onStateChanged tells the owner to update in
 * both modes.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class TwilightStateProvider extends BaseDao {
    /**
     * Fixed by the constructor used: 0 for the Context constructor and 1 for the ResourceHolder
     * constructor. Every method switches on it.
     */
    public final int mode;
    public final BackCallbackListener owner;
    /**
     * Holds a PowerManager in mode 0 and a ResourceHolder in mode 1; each branch casts it to
     * match.
     */
    public final Object service;

    public TwilightStateProvider(final BackCallbackListener owner, final Context context) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        this.service = (PowerManager)context.getApplicationContext().getSystemService("power");
    }

    @Override
    public IntentFilter createIntentFilter() {
        // Mode 1 listens for clock set, time-zone change and the per-minute time tick, so the
        // night check reruns as time moves. Mode 0 listens only for power-save changes.
        switch (this.mode) {
            default: {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.TIME_TICK");
                return intentFilter;
            }
            case 0: {
                final IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter2;
            }
        }
    }

    @Override
    public int computeState() {
        // n is the "on" result: power-save active in mode 0, night in mode 1.
        final int mode = this.mode;
        final int n = 2;
        final Object service = this.service;
        switch (mode) {
            default: {
                final ResourceHolder resourceHolder = (ResourceHolder)service;
                // The cached answer is stored in infinite. deadlineNanos is compared with
                // currentTimeMillis, so it holds a millisecond time, and the cache is reused until
                // that time passes.
                final Deadline deadline = (Deadline)resourceHolder.tertiary;
                final LocationManager locationManager = (LocationManager)resourceHolder.secondary;
                boolean b2;
                if (deadline.deadlineNanos > System.currentTimeMillis()) {
                    b2 = deadline.infinite;
                }
                else {
                    final Context context = (Context)resourceHolder.primary;
                    final int checkOpPermission = PointerChecks.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location lastKnownLocation2 = null;
                    Location lastKnownLocation;
                    // The network location is read only when the coarse permission check returns
                    // 0. Any exception from the location manager is logged and counts as no fix.
                    if (checkOpPermission == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            }
                            else {
                                lastKnownLocation = null;
                            }
                        }
                        catch (final Exception ex) {
                            Log.d("TwilightManager", "Failed to get last known location", (Throwable)ex);
                            lastKnownLocation = null;
                        }
                    }
                    else {
                        lastKnownLocation = null;
                    }
                    // The GPS fix likewise needs the fine permission check to return 0.
                    if (PointerChecks.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                lastKnownLocation2 = locationManager.getLastKnownLocation("gps");
                            }
                        }
                        catch (final Exception ex2) {
                            Log.d("TwilightManager", "Failed to get last known location", (Throwable)ex2);
                        }
                    }
                    // Prefer the GPS fix when it is newer than the network fix
                    if (lastKnownLocation2 != null && lastKnownLocation != null
                            ? lastKnownLocation2.getTime() > lastKnownLocation.getTime() : lastKnownLocation2 != null) {
                        lastKnownLocation = lastKnownLocation2;
                    }
                    b2 = false;
                    if (lastKnownLocation != null) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        // The calculator is created lazily and shared by every call.
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        final TwilightCalculator instance = TwilightCalculator.instance;
                        instance.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis - 86400000L);
                        instance.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis);
                        // Today's computed state 1 counts as night.
                        if (instance.state == 1) {
                            b2 = true;
                        }
                        long sunset = instance.sunset;
                        final long sunrise = instance.sunrise;
                        instance.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis + 86400000L);
                        final long sunset2 = instance.sunset;
                        long n2;
                        // If today's sunrise or sunset is -1, the next check is set 12 hours
                        // (43,200,000 ms) ahead. Otherwise the next event is picked, plus one
                        // minute. For example, with sunrise 06:00, sunset 18:00 and now 05:00,
                        // neither test holds and the deadline becomes 18:01.
                        if (sunset != -1L && sunrise != -1L) {
                            if (currentTimeMillis > sunrise) {
                                sunset = sunset2;
                            }
                            else if (currentTimeMillis > sunset) {
                                sunset = sunrise;
                            }
                            n2 = sunset + 60000L;
                        }
                        else {
                            n2 = currentTimeMillis + 43200000L;
                        }
                        // Only this branch stores a cache, so the hour-based branch below is
                        // recomputed on every call.
                        deadline.infinite = b2;
                        deadline.deadlineNanos = n2;
                    }
                    else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Calendar field 11 is HOUR_OF_DAY, so hours 22 through 5 count as night:
                        // 23 gives night and 6 gives day.
                        final int value = Calendar.getInstance().get(11);
                        if (value < 6 || value >= 22) {
                            b2 = true;
                        }
                    }
                }
                if (!b2) {
                    return 1;
                }
                return n;
            }
            case 0: {
                // Mode 0 maps power-save on to 2 and off to 1.
                if (((PowerManager)service).isPowerSaveMode()) {
                    return n;
                }
                return 1;
            }
        }
    }

    @Override
    public void onStateChanged() {
        final int mode = this.mode;
        final BackCallbackListener owner = this.owner;
        switch (mode) {
            default: {
                // Both modes make the same update(true, true) call on the owner.
                owner.update(true, true);
                return;
            }
            case 0: {
                owner.update(true, true);
                return;
            }
        }
    }

    /**
     * Creates the location-based provider. The holder must carry a Context as primary, a
     * LocationManager as secondary and a Deadline cache as tertiary.
     */
    public TwilightStateProvider(final BackCallbackListener owner, final ResourceHolder service) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.service = service;
    }
}
