package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlinx.serialization.descriptors.SerialDescriptor;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.webkit.WebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is picked by kind. The owner constructor always selects kind
 * 28.
 */
public final class SwitchingFunction implements Function1 {
	public final int kind;

	public SwitchingFunction(CallbackOwner owner) {
		this.kind = 28;
	}

	public SwitchingFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object value) {
		int kind = this.kind;
		switch (kind) {
			case 0:
				((WebView) value).getClass();
				return Unit.INSTANCE;
			case 1: {
				// Only a HomeFragment gets its scroll positions reset. Any other fragment is
				// ignored.
				androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) value;
				fragment.getClass();
				HomeFragment home = fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
				if (home != null) {
					home.resetScrollPositions(true);
				}
				return Unit.INSTANCE;
			}
			case 2:
				return new ItemDescriptorHolder((ItemDescriptor) value);
			case 3:
				return Unit.INSTANCE;
			case 4: {
				DescriptorBuilder builder = (DescriptorBuilder) value;
				DescriptorBuilder.element(builder, "type", StringSerializers.descriptor);
				DescriptorBuilder.element(builder, "value", SerializerFactory2.buildDescriptor("Any", new SerialDescriptor[0]));
				return Unit.INSTANCE;
			}
			case 5:
				return Unit.INSTANCE;
			case 6: {
				DispatchingAction action = ((PendingActionHolder) value).action;
				if (action != null) {
					action.invoke();
				}
				return Unit.INSTANCE;
			}
			case 7: {
				LayoutCoordinator coordinator = (LayoutCoordinator) value;
				LayoutNodeCompanion2 nodeManager = coordinator.layoutNode;
				// Any failure from invalidating the layer goes to the node's failure handler.
				try {
					if (coordinator.isAttached()) {
						coordinator.invalidateLayer(true);
					}
				} catch (Throwable e) {
					// handleFailure never returns normally
					nodeManager.handleFailure(e);
					// Never reached, because handleFailure does not return; it exists only to end
					// the branch.
					throw null;
				}
				return Unit.INSTANCE;
			}
			case 8: {
				LayerHandle layer = ((LayoutCoordinator) value).layer;
				if (layer != null) {
					((DefaultLayerHandle) layer).invalidate();
				}
				return Unit.INSTANCE;
			}
			case 9:
				return Unit.INSTANCE;
			case 10: {
				AttachedNode node = (AttachedNode) value;
				if (node.isAttached()) {
					node.owner.markDirty();
				}
				return Unit.INSTANCE;
			}
			case 11:
				return Files.isRegularFile((Path) value);
			case 12:
				((ActionHost) value).getClass();
				return Unit.INSTANCE;
			case 13: {
				WindowInsetsResolverProxy proxy = (WindowInsetsResolverProxy) value;
				return Unit.INSTANCE;
			}
			case 14: {
				CompositionLocalScope scope = (CompositionLocalScope) value;
				int flags = EffectConstants.defaultFlags;
				ProvidableCompositionLocal contextLocal = AndroidLocals.localContext;
				scope.getClass();
				// Reads the context, density and overscroll configuration from the current
				// composition locals.
				Context context = (Context) CompositionLocalAccess.currentValueOf(scope, contextLocal);
				Density density = (Density) CompositionLocalAccess.currentValueOf(scope, ConfigKeys.localDensity);
				OverscrollConfiguration configuration = (OverscrollConfiguration) CompositionLocalAccess.currentValueOf(scope, DefaultCacheHolder.localOverscrollConfiguration);
				// With no overscroll configuration there are no settings, so this returns null.
				return configuration != null
						? new PlaybackSettings(context, density, configuration.glowColor, configuration.drawPadding)
						: null;
			}
			case 15: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				// Remeasure and relayout requests go only to nodes that are still attached.
				// Detached nodes are skipped.
				if (node.isAttached()) {
					LayoutNodeCompanion2.requestRemeasure(node, false, 7);
				}
				return Unit.INSTANCE;
			}
			case 16: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					LayoutNodeCompanion2.requestRelayout(node, false, 7);
				}
				return Unit.INSTANCE;
			}
			case 17: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.invalidateMeasurements();
				}
				return Unit.INSTANCE;
			}
			case 18: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRemeasure(false);
				}
				return Unit.INSTANCE;
			}
			case 19: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRemeasure(false);
				}
				return Unit.INSTANCE;
			}
			case 20: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRelayout(false);
				}
				return Unit.INSTANCE;
			}
			case 21: {
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRelayout(false);
				}
				return Unit.INSTANCE;
			}
			case 22:
				value.getClass();
				// Returns the inverse of the checkable's checked state.
				return !((Checkable3) value).isChecked();
			case 23: {
				LookaheadScope lookaheadScope = (LookaheadScope) value;
				return Unit.INSTANCE;
			}
			case 24: {
				DrawState drawState = (DrawState) value;
				return Unit.INSTANCE;
			}
			case 25: {
				Throwable error = (Throwable) value;
				error.getClass();
				// Reports the throwable to Crashlytics without rethrowing it.
				FirebaseCrashlytics.getInstance().recordException(error);
				return Unit.INSTANCE;
			}
			case 26: {
				Throwable error = (Throwable) value;
				error.getClass();
				FirebaseCrashlytics.getInstance().recordException(error);
				return Unit.INSTANCE;
			}
			case 27: {
				Throwable error = (Throwable) value;
				FirebaseCrashlytics.getInstance().recordException(error);
				return Unit.INSTANCE;
			}
			case 28:
				// Kind 28 always throws.
				throw Failures.castFailure(value);
			default: {
				// Any kind that no case handles falls back to combining the modifier with the
				// default one.
				Modifier modifier = (Modifier) value;
				modifier.getClass();
				return ActivityUtils.combine(modifier, ActivityUtils.defaultModifier);
			}
		}
	}
}
