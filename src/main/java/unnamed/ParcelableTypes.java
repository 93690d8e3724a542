/*
 * Builds kotlinx.serialization descriptors and serializers for CharSequence, Parcelable,
 * Serializable and IBinder once, at class load. The plain variants wrap a concrete base
 * serializer, while those named nullable wrap a fresh BasePolymorphicSerializer for the same
 * Kotlin class. Array variants are built straight from an element descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public abstract class ParcelableTypes {
    public static final SerialDescriptor charSequenceDescriptor;
    public static final SerialDescriptor parcelableDescriptor;
    public static final SerialDescriptor serializableDescriptor;
    public static final SerialDescriptor binderDescriptor;

    public final static Serializer parcelableSerializer;
    public final static Serializer nullableParcelableSerializer;
    public final static Serializer parcelableArraySerializer;
    public final static Serializer nullableParcelableArraySerializer;
    public final static Serializer charSequenceSerializer;
    public final static Serializer nullableCharSequenceSerializer;
    public final static Serializer charSequenceArraySerializer;
    public final static Serializer nullableCharSequenceArraySerializer;

    public final static SerialDescriptor parcelableSerializerDescriptor;
    public final static SerialDescriptor nullableParcelableDescriptor;
    public final static SerialDescriptor optionalParcelableDescriptor;

    static {
        // Each descriptor here comes from a polymorphic serializer keyed on the type's Kotlin
        // class, obtained from the Java class through Reflection.getOrCreateKotlinClass.
        charSequenceDescriptor = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class)).getDescriptor();
        parcelableDescriptor = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class)).getDescriptor();
        serializableDescriptor = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(Serializable.class)).getDescriptor();
        binderDescriptor = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(IBinder.class)).getDescriptor();

        KSerializer parcelSerializerBase = ParcelableSerializers.parcelable;
        parcelableSerializer = SerializerUtils.createSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class), parcelSerializerBase).serializer;
        BasePolymorphicSerializer nullableSerializerBase = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class));
        nullableParcelableSerializer = SerializerUtils.createSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class), nullableSerializerBase).serializer;
        // This local shadows the static parcelableDescriptor field: it holds the descriptor of
        // ParcelableSerializers.parcelable, not the polymorphic one stored in the field.
        // requireNonNull throws on a null descriptor, which during static initialisation surfaces
        // as ExceptionInInitializerError and leaves the class unusable.
        SerialDescriptor parcelableDescriptor = Objects.requireNonNull(parcelSerializerBase.getDescriptor());
        parcelableArraySerializer = new Serializer(parcelableDescriptor, 1);
        BasePolymorphicSerializer nullableArraySerializerBase = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class));
        nullableParcelableArraySerializer = new Serializer(Objects.requireNonNull(nullableArraySerializerBase.getDescriptor()), 1);

        // The CharSequence serializers repeat the Parcelable pattern, with
        // CharSequenceSerializer.INSTANCE and its static descriptor as the concrete base.
        CharSequenceSerializer charSequenceSerializerBase = CharSequenceSerializer.INSTANCE;
        charSequenceSerializer = SerializerUtils.createSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class), charSequenceSerializerBase).serializer;
        BasePolymorphicSerializer charSeqNullableSerializer = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class));
        nullableCharSequenceSerializer = SerializerUtils.createSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class), charSeqNullableSerializer).serializer;
        charSequenceArraySerializer = new Serializer(Objects.requireNonNull(CharSequenceSerializer.descriptor), 1);
        BasePolymorphicSerializer charSeqNullableArraySerializer = new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class));
        nullableCharSequenceArraySerializer = new Serializer(Objects.requireNonNull(charSeqNullableArraySerializer.getDescriptor()), 1);

        // These three descriptors come from SerializerHolder.Companion.serializer over, in turn,
        // the concrete Parcelable serializer, a polymorphic one, and a polymorphic one passed
        // through SerializerUtils.nullable.
        parcelableSerializerDescriptor = SerializerHolder.Companion.serializer(parcelSerializerBase).getDescriptor();
        nullableParcelableDescriptor = SerializerHolder.Companion.serializer(new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class))).getDescriptor();
        optionalParcelableDescriptor = SerializerHolder.Companion.serializer(SerializerUtils.nullable(new BasePolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class)))).getDescriptor();
    }
}
