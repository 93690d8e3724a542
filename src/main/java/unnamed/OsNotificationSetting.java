/*
 * A stateless singleton navigation destination with a serializer that is created lazily. Every
 * instance compares equal to every other and hashes to the same constant, so a second instance
 * made by deserialization still matches INSTANCE.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class OsNotificationSetting implements NavigationEvent2 {
    public static final OsNotificationSetting INSTANCE = new OsNotificationSetting();
    /**
     * The object serializer is built on the first serializer() call, not when the class loads.
     */
    public static final kotlin.Lazy serializerDelegate = LazyFactory.create(InitMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.OsNotificationSetting", INSTANCE, new java.lang.annotation.Annotation[0]));

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OsNotificationSetting) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1067272667;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) serializerDelegate.getValue();
    }

    @Override
    public String toString() {
        return "OsNotificationSetting";
    }
}
