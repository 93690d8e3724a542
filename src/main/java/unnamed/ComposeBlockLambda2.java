/*
 * Implements one three-argument composable callback with six bodies, selected by kind, which is
 * fixed at construction; the payload is cast to whatever type the chosen body needs. Kinds 0, 3,
 * 4, 5 and the default emit UI and return Unit, while kinds 1 and 2 build and return a Modifier.
 * Every body reads remembered slots in a fixed order, treats the EMPTY marker as a slot not yet
 * stored, and rebuilds a value only when its keys report a change. The UI bodies read the changed
 * bitmask so the composer can skip them when their inputs are unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.navigation3.runtime.NavEntry;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeBlockLambda2 implements ActionContent {
    /**
     * Selects the body in invoke; any value other than 0 through 5 runs the default body.
     */
    public final int kind;
    public final Object payload;

    public ComposeBlockLambda2(Object action, int i) {
        this.kind = i;
        this.payload = action;
    }

    @Override
    public final Object invoke(Object first, Object composerArg, Object changedArg) {
        // rememberedValue returns this marker for a slot that was never written, which is how each
        // remember step below knows it must create its value.
        EmptyValue empty = ComposerEmpty.EMPTY;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ReceiverActionFunction action = (ReceiverActionFunction) payload;
                BoxContentScope scope = (BoxContentScope) first;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // Masking with 0x11 keeps bit 0 and bit 4; only the value 16 (bit 4 set, bit 0
                // clear) lets the composer skip this body, and bit 0 is also passed to
                // shouldExecute.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The definition is created from the composer, and its two parts go to the
                    // renderer together with the payload action.
                    ChannelDefinition definition = ChannelHelper.createDefinition(composer);
                    ReceiverRenderer.render(definition.primary, definition.secondary, action, null, null, composer, 0);
                } else {
                    // When skipping, the composer must jump past this group's slots so later slot
                    // reads stay aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeBlockLambda block = (ComposeBlockLambda) payload;
                Modifier target = (Modifier) first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The fixed group key keeps this modifier's remembered slots apart, and the group
                // must be closed with endReplaceGroup before returning.
                composer.startReplaceGroup(-102778667);
                // Slots are read in this order: scope, drag state, current block, effect, handler.
                // Inserting or reordering a remember step here shifts every later slot.
                Object scopeValue = composer.rememberedValue();
                if (scopeValue == empty) {
                    // The scope is created once and then kept across recompositions, so coroutines
                    // launched through the handler are not tied to a single recomposition.
                    scopeValue = ComposeEffects.createCoroutineScope(kotlin.coroutines.h.a, composer);
                    composer.updateRememberedValue(scopeValue);
                }
                ScopeHandle coroutineScope = (ScopeHandle) scopeValue;
                Object holder = composer.rememberedValue();
                if (holder == empty) {
                    // A state created from null and remembered once; the effect and the gesture
                    // handler both hold this same state.
                    holder = androidx.compose.runtime.d.j(null);
                    composer.updateRememberedValue(holder);
                }
                MutableState dragState = (MutableState) holder;
                MutableState currentBlock = androidx.compose.runtime.d.l(block, composer);
                boolean nullChanged = composer.changed(null);
                Object effect = composer.rememberedValue();
                if (nullChanged || effect == empty) {
                    effect = new StateUpdater(11, dragState);
                    composer.updateRememberedValue(effect);
                }
                // Registers a disposable effect keyed on null that runs the StateUpdater built
                // over the shared drag state.
                ComposeEffects.disposableEffect(null, (Function1) effect, composer);
                boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(null) | composer.changed(currentBlock);
                Object handlerValue = composer.rememberedValue();
                if (handlerChanged || handlerValue == empty) {
                    // The pointer handler captures the scope, the shared drag state and the block
                    // state. It is recreated when the scope instance or the block state changes.
                    handlerValue = new DragGestureHandler(coroutineScope, dragState, currentBlock);
                    composer.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                Modifier result = PointerInputModifiers.pointerInput(Modifier.Companion, null, handler);
                composer.endReplaceGroup();
                return result;
            }
            case 2: {
                GestureTarget target = (GestureTarget) payload;
                Modifier base = (Modifier) first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                composer.startReplaceGroup(1980580247);
                // Density is read from the composition local, so a density change produces a new
                // move callback below.
                Density density = (Density) composer.consume(ConfigKeys.localDensity);
                Object stored = composer.rememberedValue();
                if (stored == empty) {
                    // The position state starts at a LongValue of 0. The start task and the move
                    // callback share it, so both see the same value.
                    stored = androidx.compose.runtime.d.j(new LongValue(0L));
                    composer.updateRememberedValue(stored);
                }
                MutableState position = (MutableState) stored;
                boolean targetChanged = composer.changedInstance(target);
                Object task = composer.rememberedValue();
                if (targetChanged || task == empty) {
                    // Rebuilt when the target instance changes, so the start task always refers to
                    // the current target.
                    task = new DispatchTask2(9, target, position);
                    composer.updateRememberedValue(task);
                }
                Function0 onStart = (Function0) task;
                boolean densityChanged = composer.changed(density);
                Object callback = composer.rememberedValue();
                if (densityChanged || callback == empty) {
                    // The move callback is keyed on density only; it keeps using the same
                    // remembered position state.
                    callback = new SelectionCallback(density, position, 1);
                    composer.updateRememberedValue(callback);
                }
                Function1 onMove = (Function1) callback;
                OffsetSpec offsetSpec = OffsetHolder.DEFAULT;
                // The new ButtonInsets element, which carries both callbacks, is chained after
                // base, so the element follows every modifier already on base.
                Modifier result = ComposableSection.then(base, new ButtonInsets(onStart, onMove, 1));
                composer.endReplaceGroup();
                return result;
            }
            case 3: {
                ExpandState expandState = (ExpandState) payload;
                // The content comes from a static locator and is invoked inside the box node
                // below.
                ComposableContent content = ComponentLocator.content;
                ColumnContentScope scope = (ColumnContentScope) first;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    boolean stateChanged = composer.changed(expandState);
                    Object toggle = composer.rememberedValue();
                    if (stateChanged || toggle == empty) {
                        // The toggle closes over expandState and is rebuilt only when that state
                        // object changes.
                        toggle = new ExpandToggle(expandState, 3);
                        composer.updateRememberedValue(toggle);
                    }
                    Function0 onClick = (Function0) toggle;
                    // Makes the box clickable, using the remembered toggle as its click action.
                    Modifier clickable = androidx.compose.foundation.b.d(Modifier.Companion, false, null, null, onClick, 15);
                    LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentCompanion.topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposableSection.materializeModifier(composer, clickable);
                    ComposerEmptyKey.companion.getClass();
                    // Node emission must keep this order: start the reusable node; create it when
                    // inserting, otherwise reuse the existing one; set the measure policy, locals
                    // and key hash; finish the node; set the modifier; run the children; end the
                    // node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeLayoutKt.set(composer, boxPolicy, TypeSystemBridge.setMeasurePolicy);
                    ComposeLayoutKt.set(composer, localMap, TypeSystemBridge.setLocalMap);
                    ComposeLayoutKt.set(composer, keyHash, TypeSystemBridge.setKeyHash);
                    ComposeLayoutKt.finishNode(composer);
                    ComposeLayoutKt.set(composer, materialized, TypeSystemBridge.setModifier);
                    // Runs the content with changed flags 0, so whatever it emits becomes children
                    // of the box node.
                    content.invoke(composer, Integer.valueOf(0));
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SavedStateArgs args = (SavedStateArgs) payload;
                NavEntry entry = (NavEntry) first;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the caller gave no stability bits for the entry (bits 1 and 2 clear), the
                // entry is compared here: 4 marks it changed and 2 marks it unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(entry) ? 4 : 2;
                }
                // Example: changedArg 16 with an unchanged entry becomes 18, and 18 & 0x13 is 18,
                // so the composer may skip. A changed entry gives 20, which masks to 16, so the
                // body runs.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    Object key = entry.key;
                    // The parent saved-state owner may be absent, and that decides which owner
                    // type is built below.
                    SavedStateOwnerHolder owner = (SavedStateOwnerHolder) composer.consume(LocalSavedStateOwner.local);
                    boolean invalid = composer.changed(args) | composer.changed(key) | composer.changed(owner);
                    Object stored = composer.rememberedValue();
                    // The owner is rebuilt whenever args, the entry key or the parent owner
                    // changes.
                    if (invalid || stored == empty) {
                        Bundle bundle = args.bundle;
                        SavedStateConfig stateConfig = args.config;
                        StateDefaults defaults = args.defaults;
                        // These getClass calls only throw NullPointerException when a field is
                        // null.
                        bundle.getClass();
                        stateConfig.getClass();
                        defaults.getClass();
                        // The shared map keeps one SavedStateHolder per entry key, created on
                        // first use, so an entry's saved record outlives a rebuild of the owner.
                        EntryMap entries = args.holder().entries;
                        Object record = entries.get(key);
                        if (record == null) {
                            record = new SavedStateHolder(key);
                            entries.put(key, record);
                        }
                        SavedStateRecord savedRecord = ((SavedStateHolder) record).record;
                        // Without a parent owner, the local variant wraps only the record and the
                        // args. With one, the parent's registry and lifecycle are passed through
                        // as well.
                        if (owner == null) {
                            savedRecord.getClass();
                            stored = new SavedStateOwnerLocal(savedRecord, defaults, stateConfig, bundle);
                        } else {
                            savedRecord.getClass();
                            StateRegistry registry = owner.getSavedStateRegistry();
                            LifecycleHandle lifecycle = owner.getLifecycle();
                            registry.getClass();
                            lifecycle.getClass();
                            stored = new SavedStateOwner(registry, savedRecord, lifecycle, defaults, stateConfig, bundle);
                        }
                        composer.updateRememberedValue(stored);
                    }
                    SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) stored;
                    boolean keyChanged = composer.changedInstance(args) | composer.changedInstance(key);
                    Object disposer = composer.rememberedValue();
                    if (keyChanged || disposer == empty) {
                        // The disposer is rebuilt when the args or key instance changes, and the
                        // effect itself is keyed on the owner built above.
                        disposer = new BranchingLambda(26, args, key);
                        composer.updateRememberedValue(disposer);
                    }
                    ComposeEffects.disposableEffect(registryOwner, (Function1) disposer, composer);
                    // Provides the owner through the saved-state local to the entry's content,
                    // which is remembered under a fixed key.
                    ComposeLayoutHelper.provide(LocalOwners.savedState.provides(registryOwner), ComposableLambdas.remember(1108866301, new ComposableBlockLambda(entry, 3), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ActionSpec spec = (ActionSpec) payload;
                ContentState contentState = (ContentState) first;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                contentState.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(contentState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // Only a painter in the success state draws the image; every other state draws
                    // the placeholder.
                    if (contentState.painter.currentState() instanceof PainterSuccess) {
                        // Each branch has its own group key, so switching between them replaces
                        // the slots instead of reusing slots of the other shape.
                        composer.startReplaceGroup(-72586611);
                        // changed & 0xe forwards only the first parameter's bits to the image
                        // content.
                        ScopeFactory.imageContent(contentState, null, null, null, null, null, 0.0F, null, false, composer, changed & 0xe);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-72519682);
                        // The placeholder's background comes from the spec's visual settings.
                        PlaceholderBoxes.placeholder(0, composer, null, spec.visual.background);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same as kind 5, except that the placeholder background is read directly from the
                // payload.
                ContentVo contentVo = (ContentVo) payload;
                ContentState contentState = (ContentState) first;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                contentState.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(contentState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    if (contentState.painter.currentState() instanceof PainterSuccess) {
                        composer.startReplaceGroup(1950114563);
                        ScopeFactory.imageContent(contentState, null, null, null, null, null, 0.0F, null, false, composer, changed & 0xe);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1950181461);
                        PlaceholderBoxes.placeholder(0, composer, null, contentVo.background);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
