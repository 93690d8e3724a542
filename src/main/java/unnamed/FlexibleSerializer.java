/*
 * Serializes five value shapes in one KSerializer class, picking a branch by an integer kind fixed
 * at construction: a Date as a GMT-formatted string, an enum as its position in a supplied array,
 * a Compose MutableState through the serializer of its value, a SnapshotStateList as a plain list,
 * and a NavBackStack through a nested kind-4 instance. Each constructor sets kind, payload and
 * descriptor together. serialize, deserialize and getDescriptor then cast payload and descriptor
 * according to that same kind. A back stack is therefore written exactly as its underlying list.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/*
 Serializer whose behaviour is chosen by {@link #kind}:
 0 date as string, 1 enum by index, 2 MutableState, 3 navigation back stack, 4 SnapshotStateList.
*/
public final class FlexibleSerializer implements KSerializer {
    /**
     * Drives the switch in every method below: 0 to 3 have their own cases, and any other value
     * falls to the SnapshotStateList default.
     */
    public final int kind;
    /**
     * The type depends on kind: SimpleDateFormat for 0, Enum[] for 1, the element KSerializer for
     * 2, a kind-4 FlexibleSerializer for the back-stack path, and a ListSerializer for 4.
     */
    public final Object payload;
    /**
     * Holds a SerialDescriptor for every kind except 1, where it holds a kotlin.Lazy that
     * getDescriptor unwraps.
     */
    public final Object descriptor;

    public FlexibleSerializer() {
        this.kind = 0;
        // The 'Z' is a quoted literal, not a parsed offset, so the text names UTC only because of
        // the GMT zone set next; epoch zero formats as 1970-01-01T00:00:00Z.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        // Without this, the device zone would be used while the text still ends in Z, shifting
        // dates on both format and parse.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.payload = simpleDateFormat;
        this.descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    public FlexibleSerializer(String serialName, Enum[] values) {
        this.kind = 1;
        // The getClass calls throw NullPointerException at construction on a null name or array.
        serialName.getClass();
        values.getClass();
        this.payload = values;
        // Descriptor creation is deferred; getDescriptor calls getValue, so it is built on first
        // use.
        this.descriptor = LazyFactory.create(new SwitchedFunction(9, this, serialName));
    }

    public FlexibleSerializer(kotlinx.serialization.KSerializer elementSerializer) {
        this.kind = 2;
        this.payload = elementSerializer;
        SerialDescriptor descriptorImpl = elementSerializer.getDescriptor();
        kotlinx.serialization.descriptors.SerialKind serialKind = descriptorImpl.getKind();
        // For a primitive element such as Int the state is described as that bare primitive under
        // the MutableState name; otherwise the element's descriptor is wrapped under that name.
        this.descriptor = serialKind instanceof kotlinx.serialization.descriptors.PrimitiveKind ? kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("androidx.compose.runtime.MutableState", (kotlinx.serialization.descriptors.PrimitiveKind) serialKind) : kotlinx.serialization.descriptors.SerialDescriptorsKt.SerialDescriptor("androidx.compose.runtime.MutableState", descriptorImpl);
    }

    public FlexibleSerializer(KSerializer kSerializer, int i) {
        this.kind = i;
        // Passing 4 builds the list serializer; any other value builds the back-stack form, whose
        // serialize and deserialize code sits in case 3.
        switch (i) {
            case 4:
                kSerializer.getClass();
                KSerializer collectionSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kSerializer);
                this.payload = collectionSerializer;
                this.descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.SerialDescriptor("androidx.compose.runtime.SnapshotStateList", collectionSerializer.getDescriptor());
                return;
            default:
                // The nested call passes 4, so it takes the list branch and recursion stops after
                // one level.
                FlexibleSerializer flexibleSerializer = new FlexibleSerializer(kSerializer, 4);
                this.payload = flexibleSerializer;
                this.descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.SerialDescriptor("androidx.navigation3.runtime.NavBackStack", (SerialDescriptor) flexibleSerializer.descriptor);
                return;
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        switch (this.kind) {
            case 0:
                Date date = (Date) obj;
                date.getClass();
                String format = ((SimpleDateFormat) this.payload).format(date);
                encoder.encodeString(format);
                return;
            case 1:
                Enum value = (Enum) obj;
                value.getClass();
                Enum[] enumArr = (Enum[]) this.payload;
                // Encodes the position in the supplied array, not the ordinal: with values [A, B,
                // C], C is written as 2.
                int index = ArrayUtils.indexOf(enumArr, value);
                // A value missing from the array fails with a SerializationException that lists
                // the allowed values.
                if (index == -1) {
                    String str = value + " is not a valid enum " + getDescriptor().getSerialName() + ", must be one of " + Arrays.toString(enumArr);
                    throw new kotlinx.serialization.SerializationException(str);
                }
                encoder.encodeEnum(getDescriptor(), index);
                return;
            case 2:
                androidx.compose.runtime.State state = (androidx.compose.runtime.MutableState) obj;
                state.getClass();
                // Only the held value is written; deserialize builds a fresh state around it.
                encoder.encodeSerializableValue((kotlinx.serialization.KSerializer) this.payload, state.getValue());
                return;
            case 3:
                androidx.navigation3.runtime.NavBackStack eventQueue = (androidx.navigation3.runtime.NavBackStack) obj;
                // The back stack's base list goes through the nested kind-4 serializer.
                encoder.encodeSerializableValue((FlexibleSerializer) this.payload, eventQueue.getBase$navigation3_runtime());
                return;
            default:
                SnapshotStateList snapshotStateList = (SnapshotStateList) obj;
                snapshotStateList.getClass();
                encoder.encodeSerializableValue((KSerializer) this.payload, snapshotStateList);
                return;
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        switch (this.kind) {
            case 0:
                String s = decoder.decodeString();
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.payload;
                Date parse;
                try {
                    // A ParseException is rethrown unchecked through rethrow, so deserialize needs
                    // no throws clause.
                    parse = simpleDateFormat.parse(s);
                } catch (ParseException e) {
                    throw rethrow(e);
                }
                if (parse == null) {
                    ErrorUtils.throwIllegalArgument("Invalid date format");
                }
                return parse;
            case 1:
                Enum[] enumArr = (Enum[]) this.payload;
                int t = decoder.decodeEnum(getDescriptor());
                // Accepts only 0 <= t < length: with three values, t = 3 or t = -1 throws.
                if (-1 >= t || t >= enumArr.length) {
                    throw new kotlinx.serialization.SerializationException(t + " is not among valid " + getDescriptor().getSerialName() + " enum values, values size is " + enumArr.length);
                }
                return enumArr[t];
            case 2:
                // The structural equality policy means writing an equal value later does not count
                // as a state change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(decoder.decodeSerializableValue((kotlinx.serialization.KSerializer) this.payload), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                // The nested serializer returns a SnapshotStateList, which becomes the new back
                // stack's base.
                return new androidx.navigation3.runtime.NavBackStack((SnapshotStateList) decoder.decodeSerializableValue((FlexibleSerializer) this.payload));
            default:
                KSerializer collectionSerializer = (KSerializer) this.payload;
                List list = (List) decoder.decodeSerializableValue(collectionSerializer);
                // The decoded list is copied into a new SnapshotStateList, so the result is
                // observable by Compose.
                SnapshotStateList snapshotStateList = new SnapshotStateList();
                snapshotStateList.addAll(CollectionMaxUtil.toList(list));
                return snapshotStateList;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (this.kind) {
            case 0:
                return (SerialDescriptor) this.descriptor;
            case 1:
                // The first call here builds the enum descriptor; later calls reuse it.
                return (SerialDescriptor) ((kotlin.Lazy) this.descriptor).getValue();
            case 2:
                return (SerialDescriptor) this.descriptor;
            case 3:
                return (SerialDescriptor) this.descriptor;
            default:
                return (SerialDescriptor) this.descriptor;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 reports the same text as kotlinx EnumSerializer; other kinds use Object's
                // default.
                return "kotlinx.serialization.internal.EnumSerializer<" + getDescriptor().getSerialName() + ">";
            default:
                return super.toString();
        }
    }

    /* Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception passes through unchanged.
        throw (T) thrown;
    }
}
