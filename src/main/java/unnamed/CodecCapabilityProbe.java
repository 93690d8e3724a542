/*
 * Fills a CodecInfoProvider with the decoders it finds for one MIME type, chosen by caseIndex.
 * invoke makes a fresh copy bound to the given continuation through create and runs it with Unit.
 * invokeSuspend then routes to one per-type method. That method calls
 * CodecInfoProvider.queryCodecs and writes the result into fields of the shared provider. Video
 * types keep regular and secure decoders in separate fields, while audio types merge both into one
 * list. Instances with different indices can therefore fill one provider field by field.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The arity 2 passed to the superclass matches the scope and continuation pair that invoke
 * receives.
 */
public final class CodecCapabilityProbe  extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects video/avc, 1 video/hevc, 2 video/av01, 3 audio/mp4a-latm, 4 audio/ac3 and 5
     * audio/eac3; any other value selects audio/eac3-joc.
     */
    public final int caseIndex;

    /**
     * Shared output target: each case overwrites only its own fields on this provider.
     */
    public final CodecInfoProvider probe;

    public CodecCapabilityProbe(CodecInfoProvider probe, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.probe = probe;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        // Every branch does the same work. Dispatch by index happens later, in invokeSuspend on
        // the copy. The first argument must be a CoroutineScope or the cast throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CodecCapabilityProbe) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep probe and caseIndex and swap only the continuation. Any index above 5 or
        // below 0 is normalised to 6, which invokeSuspend still routes to the audio/eac3-joc case.
        switch (caseIndex) {
            case 0:
                return new CodecCapabilityProbe(this.probe, continuation, 0);
            case 1:
                return new CodecCapabilityProbe(this.probe, continuation, 1);
            case 2:
                return new CodecCapabilityProbe(this.probe, continuation, 2);
            case 3:
                return new CodecCapabilityProbe(this.probe, continuation, 3);
            case 4:
                return new CodecCapabilityProbe(this.probe, continuation, 4);
            case 5:
                return new CodecCapabilityProbe(this.probe, continuation, 5);
            default:
                return new CodecCapabilityProbe(this.probe, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // No branch returns the suspension marker: each finishes with Unit unless a call throws,
        // so the result is always already complete.
        switch (caseIndex) {
            case 0:
                return AVCSupport(obj);
            case 1:
                return HEVCSupport(obj);
            case 2:
                return av01Support(obj);
            case 3:
                return AAC(obj);
            case 4:
                return AC3(obj);
            case 5:
                return EAC3(obj);
            default:
                return EAC3JOC(obj);
        }
    }

    private Object AVCSupport(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The query runs once per case, and both lists are read from the same DecoderCodecs
        // result.
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "video/avc");
        // Video cases store regular and secure decoders in two fields and replace any earlier
        // lists.
        this.probe.avcDecoders = DecoderCodecs.getCodecs();
        this.probe.avcSecureDecoders = DecoderCodecs.getCodecsSecure();
        return Unit.INSTANCE;
    }

    private Object HEVCSupport(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "video/hevc");
        this.probe.hevcDecoders = DecoderCodecs.getCodecs();
        this.probe.hevcSecureDecoders = DecoderCodecs.getCodecsSecure();
        return Unit.INSTANCE;
    }

    private Object av01Support(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "video/av01");
        this.probe.av1Decoders = DecoderCodecs.getCodecs();
        this.probe.av1SecureDecoders = DecoderCodecs.getCodecsSecure();
        return Unit.INSTANCE;
    }

    private Object AAC(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "audio/mp4a-latm");
        // Audio cases concatenate regular then secure decoders, e.g. [a, b] plus [c] gives [a, b,
        // c]. The result is cast to ArrayList to fit the field type.
        this.probe.audioCodecs = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(DecoderCodecs.getCodecs(), DecoderCodecs.getCodecsSecure());
        return Unit.INSTANCE;
    }

    private Object AC3(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "audio/ac3");
        // Same merge as the AAC case, stored in ac3Decoders.
        this.probe.ac3Decoders = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(DecoderCodecs.getCodecs(), DecoderCodecs.getCodecsSecure());
        return Unit.INSTANCE;
    }

    private Object EAC3(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "audio/eac3");
        // Same merge, stored in ec3Decoders.
        this.probe.ec3Decoders = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(DecoderCodecs.getCodecs(), DecoderCodecs.getCodecsSecure());
        return Unit.INSTANCE;
    }

    private Object EAC3JOC(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DecoderCodecs DecoderCodecs = CodecInfoProvider.queryCodecs(this.probe, "audio/eac3-joc");
        // The audio/eac3-joc result goes into dtsDecoders; this case is reached for index 6 and
        // any other unmatched index.
        this.probe.dtsDecoders = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(DecoderCodecs.getCodecs(), DecoderCodecs.getCodecsSecure());
        return Unit.INSTANCE;
    }
}
