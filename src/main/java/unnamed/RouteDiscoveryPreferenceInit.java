/*
 * At class initialization, builds a RouteDiscoveryPreference from com.google.common.collect.c.e
 * with active scanning off and discards the result; the class has no other members.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import com.google.common.collect.ImmutableList;

public final class RouteDiscoveryPreferenceInit {
    static {
        ListIteratorStub emptyIterator = ImmutableList.b;
        com.google.common.collect.c emptyList = com.google.common.collect.c.e;
        new RouteDiscoveryPreference.Builder(emptyList, false).build();
    }
}
