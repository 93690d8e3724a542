/*
 * Merges new resource info into a collector and refreshes its content info once both primary and
 * secondary values are present.
 */
package unnamed;

public interface SearchStateUpdater {

    static void updateSearchState(ConvivaCollectorImpl convivaCollectorImpl, String str, String name, Integer num, Boolean bool, int i) {
        // Bits 1, 2 and 4 of i mark str, name and num as absent, turning them into null; bool is
        // always passed as given.
        String str2 = (i & 1) != 0 ? null : str;
        String str3 = (i & 2) != 0 ? null : name;
        Integer num2 = (i & 4) != 0 ? null : num;
        CommunityApiHolder communityApiHolder = convivaCollectorImpl.resourceInfo;
        communityApiHolder.update(str2, str3, num2, bool);
        // Content info is refreshed only when both values are non-null after the update.
        if (((String) communityApiHolder.primary) == null || ((String) communityApiHolder.secondary) == null) {
            return;
        }
        convivaCollectorImpl.updateContentInfo();
    }
}
