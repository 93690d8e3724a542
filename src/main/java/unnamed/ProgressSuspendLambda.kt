/*
 * Runs one of four player-position jobs as a coroutine body, chosen by caseIndex: emit the
 * position to the controller's stream, run an OffsetBlock at user-input priority, or apply the
 * offset with a true or false flag. create and invoke make a fresh instance for each run, carrying
 * player and position. Case 0 instead takes the position from the OffsetValue passed as the first
 * argument. label drives a two-step state machine in invokeSuspend.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
class ProgressSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

	var label: Int = 0
	val caseIndex: Int
	val player: CoroutineScopeHolder
	/**
	 * The position for the run. The two-argument constructor leaves it at 0 until create or invoke
	 * sets it.
	 */
	var position: Long = 0L

	constructor(player: CoroutineScopeHolder, position: Long, completion: Continuation2<Any?>?, caseIndex: Int) : super(2, completion) {
		this.caseIndex = caseIndex
		this.player = player
		this.position = position
	}

	/**
	 * Always builds case 0.
	 */
	constructor(player: CoroutineScopeHolder, completion: Continuation2<Any?>?) : super(2, completion) {
		this.caseIndex = 0
		this.player = player
	}

	override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
		when (caseIndex) {
			0 -> {
				val instance = ProgressSuspendLambda(player, completion)
				// Case 0 ignores this instance's position and unpacks it from value, so value must
				// be an OffsetValue.
				instance.position = (value as OffsetValue).packedValue
				return instance
			}
			1 -> return ProgressSuspendLambda(player, position, completion, caseIndex)
			2 -> return ProgressSuspendLambda(player, position, completion, caseIndex)
			else -> return ProgressSuspendLambda(player, position, completion, caseIndex)
		}
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (caseIndex) {
			0 -> {
				// Case 0 builds the instance directly instead of through create, giving the same
				// result.
				val newPosition = (p1 as OffsetValue).packedValue
				val continuation = p2 as Continuation2<Any?>?
				val instance = ProgressSuspendLambda(player, continuation)
				instance.position = newPosition
				return instance.invokeSuspend(Unit)
			}
			1 -> return (create(p1 as CoroutineScope2?, p2 as Continuation2<Any?>) as ProgressSuspendLambda).invokeSuspend(Unit)
			2 -> return (create(p1 as CoroutineScope2?, p2 as Continuation2<Any?>) as ProgressSuspendLambda).invokeSuspend(Unit)
			else -> return (create(p1 as CoroutineScope2?, p2 as Continuation2<Any?>) as ProgressSuspendLambda).invokeSuspend(Unit)
		}
	}

	override fun invokeSuspend(param: Any?): Any? {
		return when (caseIndex) {
			0 -> when (label) {
				0 -> {
					ResultUtils.throwOnFailure(param)
					val pos = position
					label = 1
					// The emit result is returned as is, so a suspended marker propagates. On
					// resume, branch 1 returns the resumed value, not Unit.
					StreamHelpers.emitLong(player.controller, pos, this)
				}
				1 -> {
					ResultUtils.throwOnFailure(param)
					param
				}
				else -> {
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					null
				}
			}
			1 -> when (label) {
				0 -> {
					ResultUtils.throwOnFailure(param)
					val block = OffsetBlock(position, null)
					label = 1
					// The suspended marker passes through, and any other return is replaced by
					// Unit.
					if (player.controller.runWithPriority(InputSource.UserInput, block, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
						CoroutineSingletons.COROUTINE_SUSPENDED
					} else {
						Unit
					}
				}
				1 -> {
					ResultUtils.throwOnFailure(param)
					Unit
				}
				else -> {
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					null
				}
			}
			2 -> when (label) {
				0 -> {
					ResultUtils.throwOnFailure(param)
					label = 1
					// Cases 2 and 3 differ only in the flag passed to applyOffset: true here,
					// false in the default case.
					if (player.controller.applyOffset(position, true, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
						CoroutineSingletons.COROUTINE_SUSPENDED
					} else {
						Unit
					}
				}
				1 -> {
					ResultUtils.throwOnFailure(param)
					Unit
				}
				else -> {
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					null
				}
			}
			else -> when (label) {
				0 -> {
					ResultUtils.throwOnFailure(param)
					label = 1
					if (player.controller.applyOffset(position, false, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
						CoroutineSingletons.COROUTINE_SUSPENDED
					} else {
						Unit
					}
				}
				1 -> {
					ResultUtils.throwOnFailure(param)
					Unit
				}
				else -> {
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					null
				}
			}
		}
	}
}
