package unnamed;

/** Base of the subscription plans; keeps the kind's number. */
public abstract class SubscriptionPlan {
    public final int value;

    public SubscriptionPlan(int value) {
        this.value = value;
    }
}
