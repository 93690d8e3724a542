/*
 * Suspend lambda for MainActivity with two behaviors chosen by kind. Kind 0 takes an
 * AgeRequirementWebView event and navigates the activity to a web view for its link; kind 1 takes
 * a coroutine scope and launches six MainActivityCoroutine blocks in it. create builds a fresh
 * instance with the same kind and activity that carries the argument in value, and invoke runs
 * that instance's invokeSuspend with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.ralromex.web.scaleup.type.WebViewType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

public final class MainActivityLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object value;
	public final int kind;
	public final MainActivity activity;

	public MainActivityLaunchCoroutine(MainActivity mainActivity, Continuation continuation, int kind) {
		super(2, continuation);
		this.kind = kind;
		this.activity = mainActivity;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// create maps kind 0 to 0 and every other kind to 1.
		switch (this.kind) {
			case 0:
				MainActivityLaunchCoroutine mainActivityCoroutine = new MainActivityLaunchCoroutine(this.activity, continuation, 0);
				mainActivityCoroutine.value = value;
				return mainActivityCoroutine;

			default:
				MainActivityLaunchCoroutine mainActivityLaunchCoroutine = new MainActivityLaunchCoroutine(this.activity, continuation, 1);
				mainActivityLaunchCoroutine.value = value;
				return mainActivityLaunchCoroutine;
		}
	}

	@Override
	public final Object invoke(Object value1, Object value2) {
		switch (this.kind) {
			case 0:
				// Each invocation works on a new instance, so the value stored for one call is
				// never seen by another.
				return ((MainActivityLaunchCoroutine) create((AgeRequirementWebView) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);

			default:
				return ((MainActivityLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		switch (this.kind) {
			case 0: {
				AgeRequirementWebView event = (AgeRequirementWebView) this.value;

				// Rethrows a failed result before any work is done.
				ResultUtils.throwOnFailure(result);

				// A null event fails this check and reaches noWhenBranchMatched.
				if (event instanceof AgeRequirementWebView) {
					// The web view request uses the event's link with the LINK type.
					PushWebView intent = new PushWebView(event.getLink(), WebViewType.LINK);

					ColorUtils.navigate(this.activity, intent, false);

					return Unit.INSTANCE;
				}

				Errors.noWhenBranchMatched();

				return null;
			}

			default: {
				kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.value;

				ResultUtils.throwOnFailure(result);

				MainActivity mainActivity = this.activity;

				// Kinds 2 through 7 are launched in this order in the received scope, each bound
				// to the same activity.
				CoroutineLauncher.launch(scope, null, null, new MainActivityCoroutine(2, mainActivity), 3);
				CoroutineLauncher.launch(scope, null, null, new MainActivityCoroutine(3, mainActivity), 3);
				CoroutineLauncher.launch(scope, null, null, new MainActivityCoroutine(4, mainActivity), 3);
				CoroutineLauncher.launch(scope, null, null, new MainActivityCoroutine(5, mainActivity), 3);
				CoroutineLauncher.launch(scope, null, null, new MainActivityCoroutine(6, mainActivity), 3);
				CoroutineLauncher.launch(scope, null, null, new MainActivityCoroutine(7, mainActivity), 3);

				return Unit.INSTANCE;
			}
		}
	}
}
