package unnamed;

import com.google.gson.JsonObject;

/**
 * Wraps one JSON event: the constructor resolves its category and data object and sets up three
 * lazy values from RelationListLambda with modes 2, 1 and 0.
 */
final public class UserEvent {

    public final HttpClientConfig owner;
    public final JsonObject obj;
    public final UserEventCategory category;
    public final JsonObject data;

    public final LazyValue lazyFirst;
    public final LazyValue lazySecond;
    public final LazyValue lazyThird;

    public UserEvent(HttpClientConfig owner, JsonObject obj) {

        this.owner = owner;
        this.obj = obj;

        // A missing "cat" reads as 0, and a number matching no UserEventCategory falls back to
        // NONE. The first match in values() order wins.
        int catNum = CoroutineLauncher.getInt(this.obj, "cat", 0);
        UserEventCategory found = null;
        for (UserEventCategory candidate : UserEventCategory.values()) {
            if (candidate.getCategory() == catNum) {
                found = candidate;
                break;
            }
        }
        this.category = found == null ? UserEventCategory.NONE : found;
        this.data = CoroutineLauncher.getJsonObject(this.obj, "data");

        this.lazyFirst = LazyFactory.lazy(new RelationListLambda(this,2));
        this.lazySecond = LazyFactory.lazy(new RelationListLambda(this,1));
        this.lazyThird = LazyFactory.lazy(new RelationListLambda(this,0));
    }

    /**
     * Only category is compared, so two events with different JSON but the same category are
     * equal; hashCode hashes category alone to match.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof UserEvent) {
            UserEvent otherEvent = (UserEvent) other;
            UserEventCategory otherCategory = otherEvent.category;
            return this.category == otherCategory;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = BackgroundKt.hashOf(this.category);
        return hash;
    }

    @Override
    public final String toString() {
        return "UserEvent{obj=" + obj + ", category=" + category + "}";
    }
}
