/*
 * Puts a fragment class, a modifier, an argument Bundle and a content callback into Compose.
 * Remembered helpers produce saveable state, a fragment manager found from the current View, and a
 * container factory keyed by a hash taken from the composer. androidView places that container,
 * and a FragmentLauncher built from all of these goes to LifecycleEffects.disposableEffect. Each
 * helper is cached in a composer slot and rebuilt only when its inputs change, so the order of the
 * remembered-value calls must stay the same on every composition.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FragmentHostComposable {
    /**
     * retain carries the caller's change bits, three bits per parameter: fragmentClass in 0x6,
     * fragmentContainer in 0x30, arguments in 0x180 and content in 0xC00. Bit 0 is read in the
     * defaults block and passed to shouldExecute.
     */
    public static final void ComposeFragment(final Class fragmentClass, final Modifier fragmentContainer, final Bundle arguments, final Function1 content, Composer composer, int retain) {
        composer.startRestartGroup(1982795799);
        int dirty;
        // When a parameter's slot in retain is clear, the composer is asked about that parameter.
        // A change sets the slot's higher bit (4, 32, 256 or 2048), and no change sets its lower
        // bit (2, 16, 128 or 1024).
        if ((retain & 0x6) == 0) {
            dirty = (composer.changedInstance(fragmentClass) ? 4 : 2) | retain;
        } else {
            dirty = retain;
        }
        if ((retain & 0x30) == 0) {
            dirty |= composer.changed(fragmentContainer) ? 32 : 16;
        }
        if ((retain & 0x180) == 0) {
            dirty |= composer.changedInstance(arguments) ? 256 : 128;
        }
        if ((retain & 0xC00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // The mask 0x493 keeps the lower bit of every slot plus bit 0. If all four parameters are
        // unchanged and bit 0 is clear, dirty & 0x493 is 2 + 16 + 128 + 1024 = 1170, and the
        // composer may skip the body.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 0x1)) {
            composer.startDefaults();
            // The only thing inside the defaults group is this skip, taken when bit 0 of retain is
            // set and the defaults are still valid.
            if ((retain & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            final MutableState rememberUpdatedState = androidx.compose.runtime.d.l(content, composer);
            final Object[] array = new Object[0];
            // On the first composition each slot holds the empty sentinel, so a new object is
            // stored there; later compositions reuse the stored object.
            Object saveValue = composer.rememberedValue();
            final EmptyValue empty = ComposerEmpty.DEFAULT_SPEC;
            if (saveValue == empty) {
                saveValue = new SlotInitializer(11);
                composer.updateRememberedValue(saveValue);
            }
            final Function2 save = (Function2) saveValue;
            Object restoreValue = composer.rememberedValue();
            if (restoreValue == empty) {
                restoreValue = new FlowSampler(11);
                composer.updateRememberedValue(restoreValue);
            }
            final Function1 restore = (Function1) restoreValue;
            final StateSaver saver = new StateSaver(save, restore);
            Object initValue = composer.rememberedValue();
            if (initValue == empty) {
                initValue = new InitialValueFactory(28);
                composer.updateRememberedValue(initValue);
            }
            // The saveable state is built with an empty key array, the saver made from the
            // remembered save and restore functions, and the remembered initial-value factory.
            final MutableState fragmentState = (MutableState) AssertUtil.rememberSaveable(array, saver, (Function0) initValue, composer, 384);
            final int hashKey = PurchaseHistoryScreens.currentHashCode(composer);
            final View view = (View) composer.consume(CompositionLocals.localView);
            final boolean viewChanged = composer.changed(view);
            Object fragmentManagerValue = composer.rememberedValue();
            // The fragment manager is looked up again only when the current View changes.
            if (viewChanged || fragmentManagerValue == empty) {
                fragmentManagerValue = androidx.fragment.app.a0.G(view);
                composer.updateRememberedValue(fragmentManagerValue);
            }
            final androidx.fragment.app.a0 fragmentManager = (androidx.fragment.app.a0) fragmentManagerValue;
            // getClass() makes a null lookup result fail right here with a NullPointerException.
            fragmentManager.getClass();
            final Context context = (Context) composer.consume(CompositionLocals.localContext);
            final boolean hashKeyChanged = composer.changed(hashKey);
            Object containerValue = composer.rememberedValue();
            // A new container factory is built whenever hashKey changes, so each distinct hash
            // gets its own container.
            if (hashKeyChanged || containerValue == empty) {
                containerValue = new FragmentContainerFactory(hashKey);
                composer.updateRememberedValue(containerValue);
            }
            final FragmentContainerFactory containerFactory = (FragmentContainerFactory) containerValue;
            // dirty & 0x70 forwards only the change bits of fragmentContainer to androidView.
            ChannelFactory.androidView(containerFactory, fragmentContainer, null, composer, dirty & 0x70, 4);
            // The non-short-circuit | makes every changed() call run and update its slot. If any
            // of the eight inputs differs, the effect object is rebuilt.
            final boolean invalid = composer.changedInstance(fragmentManager) | composer.changedInstance(containerFactory) | composer.changedInstance(context) | composer.changedInstance(fragmentClass) | composer.changed(fragmentState) | composer.changedInstance(arguments) | composer.changed(hashKey) | composer.changed(rememberUpdatedState);
            Object effect = composer.rememberedValue();
            if (invalid || effect == empty) {
                effect = new FragmentLauncher(fragmentManager, containerFactory, context, fragmentClass, rememberUpdatedState, fragmentState, arguments, hashKey);
                composer.updateRememberedValue(effect);
            }
            // The effect is registered with fragmentManager, containerFactory and fragmentClass
            // passed alongside it.
            LifecycleEffects.disposableEffect(fragmentManager, containerFactory, fragmentClass, (Function1) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // When the composer returns a scope, it gets a block that holds the same four arguments
        // and retain.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaWrapper4(fragmentClass, fragmentContainer, arguments, content, retain, 7);
        }
    }
}
