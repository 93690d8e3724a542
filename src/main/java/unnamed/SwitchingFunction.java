/*
 * One-argument function whose behavior is chosen by kind, fixed at construction. Kinds cover null
 * checks, resetting a home fragment's scroll positions, running a pending action, a regular-file
 * test, negating a checked state, recording throwables with Crashlytics and combining a modifier
 * with a default one. Several kinds return Unit without using the value, and many others throw
 * IllegalStateException. Kinds above 28 take the default modifier branch.
 */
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

public final class SwitchingFunction implements Function1 {
	public final int kind;

	/**
	 * The owner argument is ignored; kind is fixed at 28, whose invoke always throws a failure
	 * built from the value.
	 */
	public SwitchingFunction(Object owner) {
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
				androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) value;
				fragment.getClass();
				// Values that are not a HomeFragment are ignored; a home fragment resets its
				// scroll positions with true.
				HomeFragment home = fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
				if (home != null) {
					home.resetScrollPositions(true);
				}
				return Unit.INSTANCE;
			}
			// Kind 2 never returns, and neither do kinds 4, 7, 8, 10 and 14 to 21: each throws
			// IllegalStateException.
			case 2:
				throw new IllegalStateException("SwitchingFunction case 2 (descriptor holder) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			case 3:
				return Unit.INSTANCE;
			case 4: {
				throw new IllegalStateException("SwitchingFunction case 4 (polymorphic descriptor elements) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 5:
				return Unit.INSTANCE;
			case 6: {
				// Runs the holder's action if one is set; a null action is skipped.
				DispatchingAction action = ((PendingActionHolder) value).action;
				if (action != null) {
					action.invoke();
				}
				return Unit.INSTANCE;
			}
			case 7: {
				throw new IllegalStateException("SwitchingFunction case 7 (NodeCoordinator layer invalidation) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 8: {
				throw new IllegalStateException("SwitchingFunction case 8 (owned layer invalidate) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 9:
				return Unit.INSTANCE;
			case 10: {
				throw new IllegalStateException("SwitchingFunction case 10 (observer node scope) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 11:
				// Returns a Boolean telling whether the path is a regular file; with no link
				// options, Files.isRegularFile follows symbolic links.
				return Files.isRegularFile((Path) value);
			case 12:
				((ActionHost) value).getClass();
				return Unit.INSTANCE;
			case 13: {
				Object proxy = value;
				return Unit.INSTANCE;
			}
			case 14: {
				throw new IllegalStateException("SwitchingFunction case 14 (overscroll factory from composition locals) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 15: {
				throw new IllegalStateException("SwitchingFunction case 15 (LayoutNode remeasure) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 16: {
				throw new IllegalStateException("SwitchingFunction case 16 (LayoutNode relayout) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 17: {
				throw new IllegalStateException("SwitchingFunction case 17 (LayoutNode invalidateMeasurements) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 18: {
				throw new IllegalStateException("SwitchingFunction case 18 (lookahead remeasure) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 19: {
				throw new IllegalStateException("SwitchingFunction case 19 (lookahead remeasure) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 20: {
				throw new IllegalStateException("SwitchingFunction case 20 (lookahead relayout) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 21: {
				throw new IllegalStateException("SwitchingFunction case 21 (lookahead relayout) is a library lambda: see SwitchingFunctionLibraryCopy.java");
			}
			case 22:
				value.getClass();
				// Returns true when the value is not checked, so a checked value gives false; a
				// null value throws from getClass.
				return !((Checkable3) value).isChecked();
			case 23: {
				Object lookaheadScope = value;
				return Unit.INSTANCE;
			}
			case 24: {
				Object drawState = value;
				return Unit.INSTANCE;
			}
			case 25: {
				Throwable error = (Throwable) value;
				// Kinds 25 and 26 null-check the throwable before recording it; kind 27 passes it
				// straight to Crashlytics.
				error.getClass();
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
				// castFailure builds a throwable from the value, and it is thrown here.
				throw Failures.castFailure(value);
			default: {
				Modifier modifier = (Modifier) value;
				modifier.getClass();
				// Any other kind, e.g. 29, combines the modifier with the default modifier and
				// returns the result.
				return ActivityUtils.combine(modifier, ActivityUtils.defaultModifier);
			}
		}
	}
}
