@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.common.recommend.VodPlayerRecommendSimilarView

/**
 * One suspend lambda class whose type selects the body; label records whether the single
 * suspension point has already been passed.
 */
class CoroutineLambda(val receiver: Any?, completion: Continuation<Any?>?, val type: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies receiver and type so each invocation gets a fresh state with label 0.
        return CoroutineLambda(this.receiver, completion as Continuation<Any?>, this.type)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val create = create(scope as CoroutineScope2, completion as Continuation<Any?>);
        val type = this.type;
        val result = (create as CoroutineLambda).invokeSuspend(Result.success(Unit));
        // For type 5 the result is ignored and suspension is always reported, since that body
        // never completes normally.
        return if (type != 5) result else CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        val target = this.receiver;
        when (this.type) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val function = target as Function1<Any?, Any?>;
                        label = 1;
                        // When the call returns without suspending, control falls through to
                        // return Unit; otherwise the resume comes back with label 1.
                        if (function.invoke(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result);
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit;
            }
            1 -> throw IllegalStateException("CoroutineLambda type 1 is a library lambda: see CoroutineLambdaLibraryCopy.kt");
            2 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val task = target as SuspendTaskLambda4;
                        label = 1;
                        if ((suspend { task.invoke() }).startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result);
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit;
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val loader = target as ResultLoader;
                        label = 1;
                        if ((suspend { loader.load() }).startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result);
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit;
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val chromecastState = (target as PlayerConfig2).chromecastState;
                        label = 1;
                        if ((suspend { chromecastState.emit(Unit) }).startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result);
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit;
            }
            5 -> {
                val vodPlayerRecommendSimilarView = target as VodPlayerRecommendSimilarView;
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val state = vodPlayerRecommendSimilarView.screenStateProvider.state;
                        val collector = UiEventCollector(vodPlayerRecommendSimilarView, 10);
                        label = 1;
                        state.collect(collector, this);
                        return coroutineSuspended;
                    }
                    // Type 5 collects a state that should never complete, so any resume is treated
                    // as an error.
                    1 -> throw ResumeErrors.unexpectedResume(result);
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val model = target as SportsWebViewModel;
                        val flow = (model.signInStateRefresher as SignInStateRefresher).refreshFlow;
                        // The block is built with a null continuation and type 0; each refresh
                        // event runs it (a newer event cancels a run still going).
                        val block = RefreshBlock(model, null, 0);
                        label = 1;
                        // The collection runs in the view model's scope, as long as the model lives.
                        model.viewModelScope.launch { flow.collectLatest(block) }
                    }
                    1 -> ResultUtils.throwOnFailure(result);
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit;
            }
        }
    }
}
