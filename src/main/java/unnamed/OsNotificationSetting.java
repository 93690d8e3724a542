package unnamed;

@kotlinx.serialization.Serializable
public final class OsNotificationSetting implements NavigationEvent2 {
    public static final OsNotificationSetting INSTANCE = new OsNotificationSetting();
    public static final kotlin.Lazy serializerDelegate = LazyFactory.create(InitMode.PUBLICATION, new SerializerFactory(28));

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
