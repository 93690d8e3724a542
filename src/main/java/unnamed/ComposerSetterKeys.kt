/*
 * Implements one class whose instances, told apart by an integer kind, serve many unrelated
 * interfaces. These are type-system queries that mostly forward to TypeSystemOps, a read-only file
 * descriptor opener and loader factory, a space-between layout, byte copying, packed-float scale
 * division, an image cross-fade, signature lookup, empty lock and load callbacks, and
 * token-refresh constants. The companion holds shared mutable flags, instances of this and related
 * indexed classes built ahead of time, and static helpers for image data URLs, timestamps,
 * not-null type wrapping and status codes. Instance methods keep no state of their own besides
 * kind, which only toString reads.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.widget.ImageView

import com.google.ads.interactivemedia.pal.PlatformSignalCollector
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.security.Provider
import java.security.Signature
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutorService

class ComposerSetterKeys(@JvmField val kind: Int) : TypeSystemBridge, TypeCheckerBridge, FileDescriptorOpener,
    HorizontalArrangement, VerticalArrangement, ByteTransformer, ScaleSource, ImageTransition, CryptoEngineProvider,
    SimpleLock, NowProvider, TokenRefreshConfig, LoadCallback, PlatformSignalCollector, DescriptorLoaderFactory {

    /**
     * The secondary constructor ignores its source argument and always builds an instance of kind
     * 27.
     */
    constructor(source: ConfigSource) : this(27)

    companion object {
        // Process-wide mutable flag; no method in this class reads or writes it.
        @JvmField
        var enabled: Boolean = false

        @JvmField
        var initialized: Boolean = false

        // Companion instances are built once when the companion is first initialized, so every
        // access to a given field returns the same object.
        @JvmField
        val KIND_0 = ComposerSetterKeys(0)

        @JvmField
        val DEFAULT_FACTORY = DefaultFactory()

        @JvmField
        val KIND_2 = ComposerSetterKeys(2)

        @JvmField
        val INDEXED_HANDLER = IndexedHandler(2)

        @JvmField
        val CALLBACK_8 = IndexedCallback(8)

        @JvmField
        val CALLBACK_9 = IndexedCallback(9)

        @JvmField
        val CALLBACK_10 = IndexedCallback(10)

        @JvmField
        val CALLBACK_11 = IndexedCallback(11)

        @JvmField
        val ACTION_3 = IndexedAction(3)

        @JvmField
        val KIND_3 = ComposerSetterKeys(3)

        @JvmField
        val KIND_4 = ComposerSetterKeys(4)

        @JvmField
        val KIND_5 = ComposerSetterKeys(5)

        @JvmField
        val KIND_6 = ComposerSetterKeys(6)

        @JvmField
        val KIND_8 = ComposerSetterKeys(8)

        @JvmField
        val SUPPLIER_19 = IndexedSupplier(19)

        // Accepts only strings that start with "data:image" and whose part before the first comma
        // ends with ";base64". Everything after that comma is Base64-decoded into an in-memory
        // stream. For example, in "data:image/png;base64,AAAA" the comma is at index 21, so
        // decoding starts at index 22. Each rejection logs its reason and returns null. Malformed
        // Base64 is not caught here, so the decoder's IllegalArgumentException reaches the caller.
        @JvmStatic
        fun decodeDataUrl(url: String): ByteArrayInputStream? {
            if (url.startsWith("data:image")) {
                var commaIndex = url.indexOf(',')
                if (commaIndex != -1) {
                    if (url.substring(0, commaIndex).endsWith(";base64")) {
                        // Step past the comma so the decoded payload does not include it.
                        commaIndex++
                        val bytes = Base64.decode(url.substring(commaIndex), Base64.DEFAULT)
                        return ByteArrayInputStream(bytes)
                    }
                    ErrorLog.log("Not a base64 image data URL.")
                    return null
                }
                ErrorLog.log("Missing comma in data URL.")
                return null
            }
            ErrorLog.log("Not a valid image data URL.")
            return null
        }

        // Returns the formatted time, or a failure holder wrapping the thrown error.
        @JvmStatic
        fun currentTimestamp(): Serializable {
            try {
                // The pattern gives twelve digits: four for the year, then two each for month,
                // day, 24-hour hour and minute. It uses the default locale, and
                // Calendar.getInstance uses the default time zone.
                return SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(Calendar.getInstance().time)
                    .toString()
            } catch (e: Throwable) {
                return FailureResult(e)
            }
        }

        // Returns the input unchanged when it is already a NotNullTypeNode. Otherwise it wraps the
        // type in a new NotNullTypeNode only when the type might hold null, and returns null when
        // no wrapper is needed. Only types whose classifier is a type parameter, and captured
        // types, can ever be wrapped.
        @JvmStatic
        fun makeNotNullType(type: UnwrappedTypeNode, strict: Boolean): NotNullTypeNode? {
            if (type is NotNullTypeNode) {
                return type
            }
            type.constructorNode()
            val needsWrapper: Boolean
            // A type whose classifier is not a type parameter and which is not captured never gets
            // a wrapper.
            if (type.constructorNode().classifierNode() !is ParameterRef && type !is CapturedTypeNode) {
                needsWrapper = false
            } else {
                val classifier = type.constructorNode().classifierNode()
                val parameter = if (classifier is ParameterClassifier) classifier else null
                var result = true
                // A ParameterClassifier whose checkBounds is false skips the nullability check,
                // keeps result true and is always wrapped.
                if (parameter == null || parameter.checkBounds) {
                    // In strict mode, a type-parameter classifier is judged by
                    // TypeParameterChecks. Otherwise the type needs a wrapper unless its lower
                    // bound has a not-null supertype under the default policy.
                    result = if (strict && type.constructorNode().classifierNode() is ParameterRef) {
                        TypeParameterChecks.mayBeNullable(type)
                    } else {
                        !NullabilityChecks.hasNotNullSupertype(
                            CheckerStates.create(false, null, 24),
                            TypeNodes.lowerIfFlexible(type),
                            SupertypePolicies.DEFAULT_POLICY
                        )
                    }
                }
                needsWrapper = result
            }
            if (needsWrapper) {
                if (type is FlexibleTypeNode) {
                    type.lower.constructorNode() == type.upper.constructorNode()
                }
                // For a flexible type the wrapped value is its lower bound, with nullability
                // forced off; the strict flag is stored in the node.
                return NotNullTypeNode(TypeNodes.lowerIfFlexible(type).makeNullableAs(false), strict)
            }
            return null
        }

        // Maps a status to its numeric code; null and unmapped values give 1.
        @JvmStatic
        fun toCode(status: StatusKind?): Int {
            // The table value, not the ordinal, is matched: 2 maps to 3, 3 to 4 and 4 to 2. A
            // table value of 1 skips the checks and yields 1, like any other value.
            val index = if (status == null) -1 else StatusKindMappings.ORDINAL_INDEX[status.ordinal]
            if (index != 1) {
                if (index == 2) {
                    return 3
                }
                if (index == 3) {
                    return 4
                }
                if (index == 4) {
                    return 2
                }
            }
            return 1
        }
    }

    /**
     * Most type-system members below forward directly to TypeSystemOps, passing this instance
     * where the helper needs the type context.
     */
    override fun lowerType(captured: CapturedRef): UnwrappedTypeNode {
        return TypeSystemOps.lowerType(captured)
    }

    override fun validateConstructor(type: SimpleTypeRef, typeConstructor: ConstructorRef) {
    }

    override fun supertypes(typeConstructor: ConstructorRef): Collection<*> {
        return TypeSystemOps.supertypes(typeConstructor)
    }

    override fun createFlexibleType(lower: SimpleTypeRef, upper: SimpleTypeRef): UnwrappedTypeNode {
        return TypeSystemOps.createFlexibleType(this, lower, upper)
    }

    override fun isAnyConstructor(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isAnyConstructor(typeConstructor)
    }

    override fun makeNotNull(type: TypeRef): TypeRef {
        return TypeSystemOps.makeNotNull(this, type)
    }

    override fun lowerBound(type: FlexibleTypeNode): SimpleTypeNode {
        return TypeSystemOps.lowerBound(type)
    }

    override fun asNotNullType(type: SimpleTypeRef): NotNullTypeNode? {
        return TypeSystemOps.asNotNullType(type)
    }

    override fun possibleIntegerTypes(type: SimpleTypeRef): Collection<*> {
        return TypeSystemOps.possibleIntegerTypes(this, type)
    }

    override fun isStubType(type: SimpleTypeRef): Boolean {
        return TypeSystemOps.isStubType(type)
    }

    override fun captureStatus(captured: CapturedRef): Int {
        return TypeSystemOps.captureStatus(captured)
    }

    override fun originalOf(type: NotNullTypeNode): SimpleTypeNode {
        return type.original
    }

    /**
     * Only simple types get a nullable copy. Any other type, or a null result from
     * withNullability, is returned unchanged.
     */
    fun makeNullable(type: TypeRef): TypeRef {
        val simple = TypeSystemOps.asSimpleType(type)
        if (simple != null) {
            val nullable = TypeSystemOps.withNullability(simple, true)
            if (nullable != null) {
                return nullable
            }
        }
        return type
    }

    /**
     * True only when the type is simple and TypeSystemOps sees it as a not-null wrapper; a type
     * that is not simple gives false.
     */
    override fun isNotNullType(type: TypeRef): Boolean {
        val simple = TypeSystemOps.asSimpleType(type)
        return (if (simple != null) TypeSystemOps.asNotNullType(simple) else null) != null
    }

    override fun verifySimpleType(type: SimpleTypeRef) {
        TypeSystemOps.verifySimpleType(type)
    }

    // Runs the model on the text; true when it yields a label other than "none".
    fun hasPrediction(text: String): Boolean {
        // Objects that CrashGuard has recorded after an earlier failure return false at once,
        // without reaching the model.
        val crashing = CrashGuard.crashingObjects
        if (crashing.contains(this)) {
            return false
        }
        val alreadyCrashing: Boolean
        try {
            alreadyCrashing = crashing.contains(this)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return false
        }
        var label: String? = null
        if (!alreadyCrashing) {
            try {
                // Every feature is zero, so calls differ only in the text they pass.
                val features = FloatArray(30)
                for (i in 0 until 30) {
                    features[i] = 0.0f
                }
                // Runs a batch of one feature row and one string. A null result array, or a null
                // first label, counts as "none".
                val labels = ModelPredictor.predict(1, arrayOf(features), arrayOf(text))
                if (labels != null) {
                    label = labels[0]
                    if (label == null) {
                        label = "none"
                    }
                } else {
                    label = "none"
                }
            } catch (e: Throwable) {
                // Failures are reported to CrashGuard. If reporting itself throws, that error is
                // reported too and the method returns false.
                try {
                    CrashGuard.handleThrowable(this, e)
                } catch (e2: Throwable) {
                    CrashGuard.handleThrowable(this, e2)
                    return false
                }
            }
        }
        try {
            return "none" != label
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return false
        }
    }

    override fun captureArguments(type: SimpleTypeRef): CapturedSimpleTypeRef? {
        return TypeSystemOps.captureArguments(this, type)
    }

    /**
     * Load completion and cancellation (onLoadCanceled) are ignored by this class.
     */
    override fun onLoadCompleted(task: LoadTask, elapsedMs: Long, durationMs: Long) {
    }

    override fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleTypeNode {
        return TypeSystemOps.withNullability(type, nullable)
    }

    override fun variance(argument: ArgumentRef): Int {
        return TypeSystemOps.variance(argument)
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Splits the current instant into seconds and nanoseconds and passes them to InstantFactory,
     * nanoseconds first.
     */
    override fun now(): kotlin.time.d {
        val instant = Instant.now()
        val epochSecond = instant.epochSecond
        return InstantFactory.fromEpoch(instant.nano, epochSecond)
    }

    /**
     * Fixed grant type string; refreshPath supplies the matching path constant.
     */
    override fun grantType(): String {
        return "ig_refresh_token"
    }

    override fun isNothing(type: SimpleTypeRef): Boolean {
        return TypeSystemOps.isNothingConstructor(TypeSystemOps.typeConstructor(type))
    }

    override fun asUnwrapped(type: TypeRef): UnwrappedTypeNode {
        return TypeSystemOps.asUnwrapped(type)
    }

    override fun toSimpleType(type: SimpleTypeRef): SimpleTypeNode {
        return TypeSystemOps.toSimpleType(type)
    }

    override fun argumentType(argument: ArgumentRef): UnwrappedTypeNode {
        return TypeSystemOps.argumentType(argument)
    }

    override fun parametersCount(typeConstructor: ConstructorRef): Int {
        return TypeSystemOps.parametersCount(typeConstructor)
    }

    override fun hasRecursiveBounds(parameter: ParameterRef, selfConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.hasRecursiveBounds(parameter, selfConstructor)
    }

    /**
     * A flexible type yields its upper bound. Anything else must be simple, because the !! throws
     * NullPointerException for a type that is neither flexible nor simple.
     */
    override fun upperBoundIfFlexible(type: TypeRef): SimpleTypeNode {
        val flexible = TypeSystemOps.asFlexibleType(type)
        if (flexible != null) {
            val upper = TypeSystemOps.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        return TypeSystemOps.asSimpleType(type)!!
    }

    override fun typeConstructor(type: SimpleTypeRef): ConstructorNode {
        return TypeSystemOps.typeConstructor(type)
    }

    /**
     * A type that is not simple is never reported as captured; simple types are checked through
     * TypeSystemOps with this context.
     */
    override fun isCapturedType(type: SimpleTypeRef): Boolean {
        val simple = TypeSystemOps.asSimpleType(type)
        return (if (simple != null) TypeSystemOps.asCapturedType(this, simple) else null) != null
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun asCapturedType(type: SimpleTypeRef): CapturedRef? {
        return TypeSystemOps.asCapturedType(this, type)
    }

    /**
     * Copies length bytes starting at offset into a new array; for example, offset 2 and length 3
     * on a 5-byte source copy indices 2 to 4. A negative length fails in the ByteArray constructor
     * with NegativeArraySizeException. An offset below zero, or offset plus length past the source
     * end, makes System.arraycopy throw IndexOutOfBoundsException.
     */
    override fun copyRange(offset: Int, source: ByteArray, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    /**
     * True only for a classifier constructor whose simple type is not nullable.
     */
    override fun isClassifierType(type: SimpleTypeRef): Boolean {
        return TypeSystemOps.isClassifierConstructor(typeConstructorOf(type)) && !TypeSystemOps.isNullableSimpleType(type)
    }

    /**
     * Reports zero fixed spacing between items.
     */
    override fun getSpacing(): Float {
        return 0.0f
    }

    /**
     * The returned task completes only when a result is set on source. Apart from this method,
     * only the IndexedTask run on the executor holds source. This method returns before that task
     * runs.
     */
    override fun collectSignals(context: Context, service: ExecutorService): Task<Map<String, String>> {
        val source = TaskCompletionSource<Map<String, String>>()
        service.execute(IndexedTask(23, source, context))
        return source.task
    }

    /**
     * Expects the object returned by open; any other type throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    /**
     * Empty input raises an argument error, a single element is returned as it is, and longer
     * lists are intersected bound by bound. Any error type turns the whole result into an error
     * type. With no flexible members the lower bounds are intersected directly. Otherwise the
     * lower and upper bounds are intersected separately and combined into a flexible type. For
     * example, [A, B..B?] gives a flexible type from A&B to A&B?.
     */
    override fun intersectTypes(types: ArrayList<UnwrappedTypeNode>): UnwrappedTypeNode? {
        val size = types.size
        if (size != 0) {
            if (size != 1) {
                // Capacity hint from CollectionSizes, with 10 as the fallback.
                val lowerBounds = ArrayList<SimpleTypeNode>(CollectionSizes.sizeOrDefault(types, 10))
                var hasErrorType = false
                var hasFlexible = false
                for (type in types) {
                    // The error flag builds up across all elements, and bound collection continues
                    // after an error is seen.
                    hasErrorType = hasErrorType || ErrorTypeChecks.isError(type)
                    val lower: SimpleTypeNode
                    if (type is SimpleTypeNode) {
                        lower = type
                    } else {
                        // An element that is neither simple nor flexible reports an unmatched
                        // branch and yields null.
                        if (type !is FlexibleTypeNode) {
                            Assertions.noWhenBranchMatched()
                            return null
                        }
                        lower = type.lower
                        hasFlexible = true
                    }
                    lowerBounds.add(lower)
                }
                if (hasErrorType) {
                    return ErrorFactory.createErrorType(ErrorMessage.INTERSECTION_OF_ERROR_TYPES, types.toString())
                }
                if (!hasFlexible) {
                    return TypeIntersections.intersect(lowerBounds)
                }
                val upperBounds = ArrayList<Any>(CollectionSizes.sizeOrDefault(types, 10))
                for (type in types) {
                    upperBounds.add(TypeNodes.upperIfFlexible(type))
                }
                return FlexibleTypes.create(TypeIntersections.intersect(lowerBounds), TypeIntersections.intersect(upperBounds))
            }
            return ListElements.single(types) as UnwrappedTypeNode
        }
        ArgumentErrors.raise("Expected some types")
        return null
    }

    /**
     * Each Long packs two Float bit patterns: x in the high 32 bits and y in the low 32. The
     * result packs dst divided by src for each axis the same way. For example, a destination of
     * (200, 50) over a source of (100, 100) gives (2.0, 0.5). A zero source axis gives infinity or
     * NaN, following float division.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        val scaleX = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt())
        val scaleY = Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt())
        // Masking scaleY to 32 bits stops its sign extension from overwriting the high half after
        // widening.
        return (scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xffffffffL)
    }

    override fun asTypeVariant(type: TypeRef): TypeVariantRef? {
        return TypeSystemOps.asTypeVariant(type)
    }

    override fun argumentsCount(type: TypeRef): Int {
        return TypeSystemOps.argumentsCount(type)
    }

    override fun refreshPath(): String {
        return "refresh_access_token"
    }

    override fun isLegacyCapturedType(captured: CapturedRef): Boolean {
        return captured is LegacyCapturedType
    }

    override fun getParameter(typeConstructor: ConstructorRef, index: Int): ParameterRef {
        return TypeSystemOps.getParameter(typeConstructor, index)
    }

    /**
     * A null provider uses the default provider lookup; otherwise only the given provider is
     * asked. An unknown algorithm throws NoSuchAlgorithmException.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return Signature.getInstance(algorithm)
        }
        return Signature.getInstance(algorithm, provider)
    }

    override fun areEqualConstructors(first: ConstructorRef, second: ConstructorRef): Boolean {
        return TypeSystemOps.areEqualConstructors(first, second)
    }

    /**
     * Accepts a simple type, counted through TypeSystemOps, or an ArgumentListNode. Any other list
     * kind goes to Assertions.failWith, and 0 is returned if that call returns.
     */
    override fun argumentListSize(list: ArgumentListRef): Int {
        if (list is SimpleTypeRef) {
            return TypeSystemOps.argumentsCount(list)
        }
        if (list is ArgumentListNode) {
            return list.size
        }
        Assertions.failWith(StringBuilder("unknown type argument list type: ").append(list), ", ", list::class)
        return 0
    }

    /**
     * Builds a loader that delegates to the registry's Uri-to-ParcelFileDescriptor loader;
     * getDataClass reports the same descriptor type.
     */
    override fun build(registry: LoaderRegistry): LoaderHandle {
        return DescriptorModelLoader(registry.loaderFor(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    override fun asArgumentList(type: SimpleTypeRef): ArgumentListRef {
        return TypeSystemOps.asArgumentList(type)
    }

    override fun identicalArguments(first: SimpleTypeRef, second: SimpleTypeRef): Boolean {
        return TypeSystemOps.identicalArguments(first, second)
    }

    override fun onLoadCanceled(task: LoadTask, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    override fun isSpecialType(type: TypeRef): Boolean {
        return type is SpecialTypeNode
    }

    override fun inspectFlexibleType(type: TypeRef) {
        TypeSystemOps.asFlexibleType(type)
    }

    override fun isMarkedNullable(type: SimpleTypeRef): Boolean {
        return TypeSystemOps.isMarkedNullable(type)
    }

    /**
     * Does nothing; unlock is equally empty.
     */
    override fun lock() {
    }

    override fun isDenotable(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isDenotable(typeConstructor)
    }

    /**
     * An out-of-range index, including a negative one, gives null instead of throwing.
     */
    override fun getArgumentOrNull(type: SimpleTypeRef, index: Int): ArgumentRef? {
        if (index >= 0 && index < TypeSystemOps.argumentsCount(type)) {
            return TypeSystemOps.getArgument(type, index)
        }
        return null
    }

    override fun verifyCapturedType(type: SimpleTypeRef) {
        TypeSystemOps.verifyCapturedType(type)
    }

    override fun isStarProjection(argument: ArgumentRef): Boolean {
        return TypeSystemOps.isStarProjection(argument)
    }

    override fun capturedConstructor(captured: CapturedRef): CapturedConstructorNode {
        return TypeSystemOps.capturedConstructor(captured)
    }

    override fun asFlexibleType(type: TypeRef): FlexibleTypeNode? {
        return TypeSystemOps.asFlexibleType(type)
    }

    override fun upperBoundCount(parameter: ParameterRef): Int {
        return TypeSystemOps.upperBoundCount(parameter)
    }

    /**
     * A simple type uses its own constructor; any other type uses its lower bound, so a flexible
     * type reports its lower bound's constructor.
     */
    override fun typeConstructorOf(type: TypeRef): ConstructorNode {
        val simple = TypeSystemOps.asSimpleType(type)
        return TypeSystemOps.typeConstructor(simple ?: lowerBoundIfFlexible(type))
    }

    override fun isClassType(type: SimpleTypeRef): Boolean {
        return TypeSystemOps.isClassConstructor(TypeSystemOps.typeConstructor(type))
    }

    override fun isNothingConstructor(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isNothingConstructor(typeConstructor)
    }

    override fun asSimpleType(type: TypeRef): SimpleTypeNode? {
        return TypeSystemOps.asSimpleType(type)
    }

    override fun isFinalClassConstructor(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isFinalClassConstructor(typeConstructor)
    }

    override fun projection(typeConstructor: CapturedConstructorRef): ArgumentRef {
        return TypeSystemOps.projection(typeConstructor)
    }

    override fun isProjectionNotNull(captured: CapturedRef): Boolean {
        return TypeSystemOps.isProjectionNotNull(captured)
    }

    override fun isClassConstructor(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isClassConstructor(typeConstructor)
    }

    override fun isClassifierConstructor(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isClassifierConstructor(typeConstructor)
    }

    override fun toString(): String {
        // Only kind 11 has a custom name; every other kind falls back to the default Object
        // string.
        return when (kind) {
            11 -> "Arrangement#SpaceBetween"
            else -> super.toString()
        }
    }

    /**
     * Passes false as the last argument for Ltr and true for every other layout direction; the
     * vertical variant always passes false.
     */
    override fun arrange(density: ScreenDensity, totalSize: Int, sizes: IntArray, layoutDirection: gy6, outPositions: IntArray) {
        if (layoutDirection == gy6.Ltr) {
            ArrangementLayout.placeSpaceBetween(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementLayout.placeSpaceBetween(totalSize, sizes, outPositions, true)
    }

    override fun arrangeVertically(density: ScreenDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        ArrangementLayout.placeSpaceBetween(totalSize, sizes, outPositions, false)
    }

    override fun unlock() {
    }

    /**
     * True when the lower and upper bounds differ in marked nullability, as in a flexible T..T?. A
     * simple type has both bounds equal to itself, so it gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedTypeNode): Boolean {
        return TypeSystemOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemOps.isMarkedNullable(upperBoundIfFlexible(type))
    }

    /**
     * Same dispatch as argumentListSize. An ArgumentListNode element is cast to ArgumentRef, and
     * an unknown list kind yields null if failWith returns.
     */
    override fun argumentAt(list: ArgumentListRef, index: Int): ArgumentRef? {
        if (list is SimpleTypeRef) {
            return TypeSystemOps.getArgument(list, index)
        }
        if (list is ArgumentListNode) {
            val argument = list[index]
            return argument as ArgumentRef
        }
        Assertions.failWith(StringBuilder("unknown type argument list type: ").append(list), ", ", list::class)
        return null
    }

    /**
     * Each call returns a new PoolEntry.
     */
    override fun create(): Any {
        return PoolEntry()
    }

    override fun isTypeParameterConstructor(typeConstructor: ConstructorRef): Boolean {
        return TypeSystemOps.isTypeParameterConstructor(typeConstructor)
    }

    /**
     * Cross-fades over 300 ms from whatever the view shows now to the new drawable, and always
     * reports the transition as handled. When the view has no drawable, a transparent
     * ColorDrawable is the starting layer.
     */
    override fun transition(current: Any, target: ImageViewHolder): Boolean {
        val drawable = current as Drawable
        val imageView: ImageView = target.imageView
        val previous = imageView.drawable
        val start: Drawable = previous ?: ColorDrawable(0)
        val crossFade = TransitionDrawable(arrayOf(start, drawable))
        // With cross-fade on, the first layer fades out as the second fades in, so the old image
        // is not left drawn under the new one.
        crossFade.isCrossFadeEnabled = true
        crossFade.startTransition(300)
        imageView.setImageDrawable(crossFade)
        return true
    }

    /**
     * Unwraps a not-null wrapper to its original type. Other types, or a wrapper with a null
     * original, come back unchanged.
     */
    override fun originalIfNotNull(type: SimpleTypeRef): SimpleTypeRef {
        val notNull = TypeSystemOps.asNotNullType(type)
        if (notNull != null) {
            val original = notNull.original
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun upperBound(type: FlexibleTypeNode): SimpleTypeNode {
        return TypeSystemOps.upperBound(type)
    }

    override fun getArgument(type: TypeRef, index: Int): ArgumentRef {
        return TypeSystemOps.getArgument(type, index)
    }

    /**
     * A flexible type yields its lower bound. Anything else must be simple, or the !! throws
     * NullPointerException.
     */
    override fun lowerBoundIfFlexible(type: TypeRef): SimpleTypeNode {
        val flexible = TypeSystemOps.asFlexibleType(type)
        if (flexible != null) {
            val lower = TypeSystemOps.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        return TypeSystemOps.asSimpleType(type)!!
    }

    /**
     * Every load error gets the same default decision, whatever the error or its count.
     */
    override fun onLoadError(task: LoadTask, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): LoadErrorDecision {
        return LoadDecisions.DEFAULT_DECISION
    }
}
