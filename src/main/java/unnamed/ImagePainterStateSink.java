/*
 * Compose painter that loads an image request in the background and draws whichever painter the
 * latest load state supplies. State cells hold the request, the loader, the painter being shown,
 * alpha, color filter and the load state. onRemembered creates a main-thread coroutine scope and
 * then either builds a preview placeholder on the spot or launches the load. onForgotten and
 * onAbandoned cancel that scope. Each new state goes through updateState, which applies the
 * transform, picks or builds the painter to draw (possibly a cross-fade) and moves remember
 * callbacks between painters.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

import kotlin.jvm.functions.Function1;

public final class ImagePainterStateSink extends BasePainter implements RememberCallbacks {
    /**
     * Default transform that updateState applies to each new state before storing it.
     */
    public static final IndexedFunction IDENTITY_TRANSFORM;
    public final AnimatedOffsetState alphaState;
    public final StateCell colorFilterState;
    public Function1 onStateChanged;
    public final StateCell painterState;
    public CoroutineScopeHolder scope;
    public final StateCell stateHolder;
    public final StateCell requestState;
    public final StateCell sizeResolverState;
    /**
     * Receives the draw size from onDraw through compareAndSet against null, so it changes only
     * while it still holds null.
     */
    public final ValueFlow sizeFlow;
    /**
     * Painter chosen by the last updateState, which may be a cross-fade wrapper rather than the
     * state's own painter; lifecycle events are forwarded to it.
     */
    public BasePainter currentPainter;
    /**
     * Last state after the transform; updateState reads it to pick the cross-fade start and the
     * painter to abandon.
     */
    public ImageStateSnapshot previousState;
    public ScaleSource scale;
    public Function1 transform;
    /**
     * Filter quality passed to bitmap painters built by createPainter; it starts at 1.
     */
    public int filterQuality;
    /**
     * When set, onRemembered builds a placeholder directly instead of launching a load.
     */
    public boolean isPreview;


    static {
        IDENTITY_TRANSFORM = new IndexedFunction(22);
    }

    public ImagePainterStateSink(final ImageRequest2 imageRequest2, final ImageLoaderHandle imageLoader) {
        super();
        this.sizeFlow = AppComposeUtils.wrapNullable(new PackedSize(0L));

        this.painterState = androidx.compose.runtime.d.j(null);
        this.alphaState = androidx.compose.runtime.d.f(1.0f);
        this.colorFilterState = androidx.compose.runtime.d.j(null);
        // previousState and the state cell both start from the shared empty state, so the first
        // updateState never sees a loading previous state.
        final EmptyImageState previousState = (EmptyImageState) EmptyImageState.INSTANCE;
        this.previousState = previousState;
        this.transform = ImagePainterStateSink.IDENTITY_TRANSFORM;
        this.scale = ConverterHolder.defaultScale;
        this.filterQuality = 1;
        this.stateHolder = androidx.compose.runtime.d.j(previousState);
        // The request and the loader are held in state cells, and the preview path reads their
        // current values from there.
        this.requestState = androidx.compose.runtime.d.j(imageRequest2);
        this.sizeResolverState = androidx.compose.runtime.d.j(imageLoader);
    }

    @Override
    public final void setAlpha(final float n) {
        alphaState.setFloatValue(n);
    }

    /**
     * Cancels the load scope and clears it, so a later onRemembered creates a fresh one, then
     * forwards the event to the current painter if that painter takes remember callbacks.
     */
    @Override
    public final void onForgotten() {
        final CoroutineScopeHolder scope = this.scope;
        Object r1 = null;
        if (scope != null) {
            ClipModifiers.cancelScopeJob(scope, null);
        }
        this.scope = null;
        final BasePainter currentPainter = this.currentPainter;
        if (currentPainter instanceof RememberCallbacks) {
            r1 = currentPainter;
        }
        if (r1 != null) {
            ((RememberCallbacks) r1).onForgotten();
        }
    }

    /**
     * Same teardown as onForgotten, but it forwards onAbandoned to the current painter.
     */
    @Override
    public final void onAbandoned() {
        final CoroutineScopeHolder scope = this.scope;
        Object r1 = null;
        if (scope != null) {
            ClipModifiers.cancelScopeJob(scope, null);
        }
        this.scope = null;
        final BasePainter currentPainter = this.currentPainter;
        if (currentPainter instanceof RememberCallbacks) {
            r1 = currentPainter;
        }
        if (r1 != null) {
            ((RememberCallbacks) r1).onAbandoned();
        }
    }

    @Override
    public final void onRemembered() {
        // The trace section covers the whole setup, and the finally block closes it even if setup
        // throws.
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // Calls made while a scope already exists do nothing, so the load starts at most once
            // per remember.
            if (this.scope == null) {
                final kotlinx.coroutines.Job job = ScreenContent.newJob();
                final DispatcherHandle mainDispatcher = DispatcherProvider.main;
                // The scope runs on a new job with the main dispatcher's immediate variant;
                // cancelling that job stops the load.
                final CoroutineScopeHolder coroutineScopeHolder = ClipModifiers.createCoroutineScope(kotlin.coroutines.f.c(job, MainDispatcherHolder.dispatcher.immediate));
                this.scope = coroutineScopeHolder;
                final BasePainter currentPainter = this.currentPainter;
                RememberCallbacks callbacks;
                if (currentPainter instanceof RememberCallbacks) {
                    callbacks = (RememberCallbacks) currentPainter;
                }
                else {
                    callbacks = null;
                }
                if (callbacks != null) {
                    callbacks.onRemembered();
                }
                if (this.isPreview) {
                    // Preview path: copies the request with the loader's defaults and no target,
                    // then resolves a drawable for its width directly.
                    final ImageRequestBuilder builder = ImageRequest2.newBuilder((ImageRequest2) ((AnimatedValue) this.requestState).getValue());
                    builder.defaults = ((ImageLoaderHandle) ((AnimatedValue) this.sizeResolverState).getValue()).defaults;
                    builder.target = null;
                    final ImageRequest2 request = builder.build();
                    final Integer width = request.width;
                    request.extras.getClass();
                    final Drawable drawable = RequestDrawables.resolve(request, width);
                    BasePainter painter;
                    if (drawable != null) {
                        painter = this.createPainter(drawable);
                    }
                    else {
                        painter = null;
                    }
                    // The preview result is published as a loading state; its painter is null when
                    // no drawable resolves.
                    this.updateState(new LoadingImageState(painter));
                }
                else {
                    // Otherwise the load runs as a coroutine launched in the new scope.
                    JsonUtils.launch(coroutineScopeHolder, null, null, new SuspendLambdaDispatch(this, null, 2), 3);
                }
            }
        }
        finally {
            Trace.endSection();
        }
    }

    @Override
    public final void setColorFilter(final ColorFilterHolder colorFilterHolder) {
        ((AnimatedValue) this.colorFilterState).setValue(colorFilterHolder);
    }

    @Override
    public final long getIntrinsicSize() {
        // The size is delegated to the painter being shown, if there is one.
        final BasePainter painter = (BasePainter) ((AnimatedValue) this.painterState).getValue();
        if (painter != null) {
            return painter.getIntrinsicSize();
        }
        // Packed "unspecified" size
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(final ParamsHolder paramsHolder) {
        // Records the draw size for the size flow, then draws the current painter at that size
        // with the stored alpha and color filter; nothing is drawn until a painter exists.
        final long size = paramsHolder.getSize();
        final PackedSize packedSize = new PackedSize(size);
        final ValueFlow sizeFlow = this.sizeFlow;
        sizeFlow.getClass();
        sizeFlow.compareAndSet(null, packedSize);
        final BasePainter painter = (BasePainter) ((AnimatedValue) this.painterState).getValue();
        if (painter != null) {
            painter.draw(paramsHolder, paramsHolder.getSize(), this.alphaState.getFloatValue(), (ColorFilterHolder) ((AnimatedValue) this.colorFilterState).getValue());
        }
    }

    public final ImageStateSnapshot getState() {
        return (ImageStateSnapshot) ((AnimatedValue) this.stateHolder).getValue();
    }

    /**
     * Bitmap drawables become bitmap painters that use filterQuality; any other drawable is
     * mutated first, so the painter's changes to it do not reach other holders of the same
     * drawable's shared state.
     */
    public final BasePainter createPainter(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return FlowLifecycleUtils.newBitmapEntry(new BitmapHolder(((BitmapDrawable) drawable).getBitmap()), filterQuality);
        }
        return new DrawableWrapperPainter(drawable.mutate());
    }

    /**
     * Order matters here. The old state is captured before the transform, the transformed state is
     * stored, then the painter to draw is chosen and callbacks are moved, and the listener is
     * called last.
     */
    public final void updateState(ImageStateSnapshot state) {
        final ImageStateSnapshot previousState = this.previousState;
        state = (ImageStateSnapshot) this.transform.invoke(state);
        this.previousState = state;
        ((AnimatedValue) this.stateHolder).setValue(state);
        ImageLoadResult result;
        // Only success and error states carry a load result that can drive a transition.
        if (state instanceof PainterSuccess) {
            result = ((PainterSuccess) state).result;
        }
        else if (state instanceof PainterErrorState) {
            result = ((PainterErrorState) state).result;
        }
        else {
            result = null;
        }
        BasePainter newPainter;
        if (result != null) {
            BasePainter painter = null;
            // The request's transition factory decides the effect. Only a FadeDecoder result
            // yields a cross-fade painter; any other result leaves newPainter null, so the state's
            // own painter is used.
            final DecodeResult transition = result.getRequest().transitionFactory.create(PurchaseHistoryScreens.Defaults, result);
            if (transition instanceof FadeDecoder) {
                final BasePainter previousPainter = previousState.getPainter();
                BasePainter startPainter;
                // The fade starts from the old painter only when the previous state was loading;
                // otherwise it fades in from nothing.
                if (previousState instanceof LoadingImageState) {
                    startPainter = previousPainter;
                }
                else {
                    startPainter = null;
                }
                final BasePainter endPainter = state.getPainter();
                final ScaleSource scale = this.scale;
                final int durationMillis = ((FadeDecoder) transition).durationMillis;
                boolean isPlaceholderCached;
                if (result instanceof SuccessfulImageResult) {
                    isPlaceholderCached = ((SuccessfulImageResult) result).isPlaceholderCached;
                }
                else {
                    isPlaceholderCached = false;
                }
                // The last flag is the inverse of isPlaceholderCached, e.g. a success with a
                // cached placeholder passes false, and an error result always passes true.
                painter = new CrossFadePainter(startPainter, endPainter, scale, durationMillis, !isPlaceholderCached);
            }
            newPainter = painter;
        }
        else {
            newPainter = null;
        }
        if (newPainter == null) {
            newPainter = state.getPainter();
        }
        this.currentPainter = newPainter;
        ((AnimatedValue) this.painterState).setValue(newPainter);
        // Callbacks move only while a scope is live and the state's own painter has changed: the
        // old painter is abandoned, then the new one is remembered. These compare the states'
        // painters, not the cross-fade wrapper.
        if (this.scope != null && previousState.getPainter() != state.getPainter()) {
            final BasePainter oldPainter = previousState.getPainter();
            Object oldCallbacks;
            if (oldPainter instanceof RememberCallbacks) {
                oldCallbacks = oldPainter;
            }
            else {
                oldCallbacks = null;
            }
            if (oldCallbacks != null) {
                ((RememberCallbacks) oldCallbacks).onAbandoned();
            }
            final BasePainter currentStatePainter = state.getPainter();
            Object newCallbacks;
            if (currentStatePainter instanceof RememberCallbacks) {
                newCallbacks = currentStatePainter;
            }
            else {
                newCallbacks = null;
            }
            if (newCallbacks != null) {
                ((RememberCallbacks) newCallbacks).onRemembered();
            }
        }
        // The listener receives the transformed state, after the painter and callbacks have been
        // updated.
        final Function1 onStateChanged = this.onStateChanged;
        if (onStateChanged != null) {
            onStateChanged.invoke(state);
        }
    }
}
