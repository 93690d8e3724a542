/*
 * Runs one of five view-model jobs as a coroutine body, chosen by caseIndex: load, collect
 * provision state, collect provision events, refresh the repository, or follow settings changes.
 * invoke makes a fresh copy through create and runs invokeSuspend on it, so each launch has its
 * own label. invokeSuspend is a two-state machine: label 0 starts the suspending call, and label 1
 * handles the resume.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
class LoadDataSuspendLambda(
	val viewModel: MainViewModel,
	completion: kotlin.coroutines.Continuation<Any?>?,
	val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

	/**
	 * 0 before the first step and 1 once the suspending call has started. Any other value makes a
	 * resume fail.
	 */
	var label = 0

	/**
	 * Copies viewModel and caseIndex into a new instance bound to completion; value is not kept.
	 */
	override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
		val completion = completion as kotlin.coroutines.Continuation<Any?>
		return when (caseIndex) {
			0 -> LoadDataSuspendLambda(viewModel, completion, 0)
			1 -> LoadDataSuspendLambda(viewModel, completion, 1)
			2 -> LoadDataSuspendLambda(viewModel, completion, 2)
			3 -> LoadDataSuspendLambda(viewModel, completion, 3)
			else -> LoadDataSuspendLambda(viewModel, completion, 4)
		} as kotlin.coroutines.Continuation<Unit>
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val scope = p1 as CoroutineScope2?
		val continuation = p2 as kotlin.coroutines.Continuation<Any?>
		return when (caseIndex) {
			0 -> (create(scope, continuation) as LoadDataSuspendLambda).invokeSuspend(Result.success(Unit))
			// For case 1 the result of invokeSuspend is dropped and the suspended marker is
			// returned.
			1 -> {
				(create(scope, continuation) as LoadDataSuspendLambda).invokeSuspend(Result.success(Unit))
				CoroutineSingletons.COROUTINE_SUSPENDED
			}
			2 -> (create(scope, continuation) as LoadDataSuspendLambda).invokeSuspend(Result.success(Unit))
			3 -> (create(scope, continuation) as LoadDataSuspendLambda).invokeSuspend(Result.success(Unit))
			else -> (create(scope, continuation) as LoadDataSuspendLambda).invokeSuspend(Result.success(Unit))
		}
	}

	override fun invokeSuspend(outcome: Result<Any?>): Any? {
		// The resumed value in its compiled form: a failure as the marker that throwOnFailure rethrows.
		val result: Any? = outcome.fold({ it }, { ResultUtils.createFailure(it) })
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		when (caseIndex) {
			0 -> {
				when (label) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						// label is set before the call so that a resume after suspension enters
						// branch 1, which only rethrows a failure.
						label = 1
						if (MainViewModel.load(viewModel, this) === suspended) {
							return suspended
						}
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						// A label other than 0 or 1 reports an illegal state and returns null.
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				return Unit
			}

			1 -> {
				when (label) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						val provisionState = viewModel.provisionState
						val collector = ProvisionFlowCollector(0, viewModel)
						label = 1
						// Collects the provision state upstream with collector variant 0. If
						// collect returns without suspending, control falls through to
						// throwIndexError, so this case never ends with Unit.
						if (provisionState.upstream.flow.collect(collector, this) === suspended) {
							return suspended
						}
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				ConverterDispatcher.throwIndexError()
				return null
			}

			2 -> {
				when (label) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						val provisionEvents = viewModel.provisionEvents
						val collector = ProvisionFlowCollector(1, viewModel)
						label = 1
						val collected = provisionEvents.source.collect(CollectorWrapper(collector, 11), this)
						// A non-suspended result of collect is turned into Unit before the marker
						// check, so only the marker itself suspends.
						if ((if (collected !== suspended) Unit else collected) === suspended) {
							return suspended
						}
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				return Unit
			}

			3 -> {
				when (label) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						val repository = viewModel.repository
						label = 1
						if (repository.refresh(this) === suspended) {
							return suspended
						}
					}
					1 -> {
						ResultUtils.throwOnFailure(result)
						// The resumed value is cast to Result, so a value of any other type throws
						// here.
						result as Result<*>
					}
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				return Unit
			}

			else -> {
				when (label) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						// settingsSource must be a SettingsSourceImpl or the cast throws. Its
						// changes and SettingsChangeLambda variant 1 are handed to
						// FlowCalls.collectLatest.
						val changes = (viewModel.settingsSource as SettingsSourceImpl).changes
						val block = SettingsChangeLambda(viewModel, null, 1)
						label = 1
						if (FlowCalls.collectLatest(changes, block, this) === suspended) {
							return suspended
						}
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				return Unit
			}
		}
	}
}
