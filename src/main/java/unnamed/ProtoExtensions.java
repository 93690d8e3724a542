/*
 * Builds protobuf-style extension descriptors once in the static initializer and exposes them as
 * constants. Each call binds an extended message's default instance to a field number, a field
 * type and a Java class; singular calls also pass a default value and a message prototype slot,
 * while repeated calls pass only the element prototype. Numbers 100 and 101 recur on several
 * extended types, since an extension number only has to be unique within the message it extends.
 */
package unnamed;

public abstract class ProtoExtensions {
    public static final ExtensionField messageTypeDetail;
    public static final ExtensionField eventKindDetail;
    public static final ExtensionField eventKindField101;
    public static final ExtensionField eventMessageClassRef;
    public static final ExtensionField eventMessageField101;
    public static final ExtensionField nestedMessageSettings;
    public static final ExtensionField nestedMessageFlag;
    public static final ExtensionField profileTypeSettings;
    public static final ExtensionField ownerField101;
    public static final ExtensionField ownerEventMessages;
    public static final ExtensionField ownerField103;
    public static final ExtensionField ownerField104;
    public static final ExtensionField settingsKindField101;
    public static final ExtensionField settingsKindEventMessages;

    static {
        MessageType messageType = MessageType.DEFAULT_INSTANCE;
        Message2 message2 = Message2.DEFAULT_INSTANCE;
        // Message extensions pass the prototype both as the default value and as the third
        // argument.
        messageTypeDetail = ExtensionFactory.newSingularExtension(messageType, message2, message2, 100, ScalarType.MESSAGE, Message2.class);
        EventKind eventKind = EventKind.DEFAULT_INSTANCE;
        eventKindDetail = ExtensionFactory.newSingularExtension(eventKind, message2, message2, 100, ScalarType.MESSAGE, Message2.class);
        // Scalar extensions pass a zero default and null in the message prototype slot.
        eventKindField101 = ExtensionFactory.newSingularExtension(eventKind, 0, null, 101, ScalarType.INT32, Integer.class);
        EventMessage eventMessage = EventMessage.DEFAULT_INSTANCE;
        ClassRef classRef = ClassRef.DEFAULT_INSTANCE;
        eventMessageClassRef = ExtensionFactory.newSingularExtension(eventMessage, classRef, classRef, 100, ScalarType.MESSAGE, ClassRef.class);
        eventMessageField101 = ExtensionFactory.newSingularExtension(eventMessage, 0, null, 101, ScalarType.INT32, Integer.class);
        // Repeated SettingsMessage field; unlike the singular calls, no default value argument is
        // passed.
        nestedMessageSettings = ExtensionFactory.newRepeatedExtension(NestedMessage.DEFAULT_INSTANCE, SettingsMessage.DEFAULT_INSTANCE, 100, ScalarType.MESSAGE, SettingsMessage.class);
        // Boolean flag defaulting to FALSE.
        nestedMessageFlag = ExtensionFactory.newSingularExtension(NestedMessage.DEFAULT_INSTANCE, Boolean.FALSE, null, 101, ScalarType.BOOL, Boolean.class);
        profileTypeSettings = ExtensionFactory.newRepeatedExtension(ProfileType.DEFAULT_INSTANCE, SettingsMessage.DEFAULT_INSTANCE, 100, ScalarType.MESSAGE, SettingsMessage.class);
        // ExtensionOwner gets four extensions on numbers 101 to 104, of which 102 is a repeated
        // EventMessage.
        ExtensionOwner extensionOwner = ExtensionOwner.DEFAULT_INSTANCE;
        ownerField101 = ExtensionFactory.newSingularExtension(extensionOwner, 0, null, 101, ScalarType.INT32, Integer.class);
        ownerEventMessages = ExtensionFactory.newRepeatedExtension(extensionOwner, eventMessage, 102, ScalarType.MESSAGE, EventMessage.class);
        ownerField103 = ExtensionFactory.newSingularExtension(extensionOwner, 0, null, 103, ScalarType.INT32, Integer.class);
        ownerField104 = ExtensionFactory.newSingularExtension(extensionOwner, 0, null, 104, ScalarType.INT32, Integer.class);
        SettingsKind settingsKind = SettingsKind.DEFAULT_INSTANCE;
        settingsKindField101 = ExtensionFactory.newSingularExtension(settingsKind, 0, null, 101, ScalarType.INT32, Integer.class);
        settingsKindEventMessages = ExtensionFactory.newRepeatedExtension(settingsKind, eventMessage, 102, ScalarType.MESSAGE, EventMessage.class);
    }
}
