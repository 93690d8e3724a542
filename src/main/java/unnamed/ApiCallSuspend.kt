/*
 * Runs a suspending API call block as one coroutine step and unwraps its response. Mode 0 expects
 * a response whose code must be "0000" and returns its data; any other mode expects a response
 * with a success flag and returns its body. A failed response becomes an error built by
 * BillingWebBridge.convertError, and ApiException or ExecutionException2 thrown inside the step is
 * translated before being rethrown. The label records whether the block has already been started.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ApiCallSuspend(
    val block: Function1<Continuation2<Any?>, Any?>,
    val mapper: ApiCallRunner,
    completion: Continuation2<Any?>,
    val mode: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * Builds a fresh instance with label 0 that carries the same block and mapper; value is
     * ignored, mode 0 stays 0 and any other mode becomes 1.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
	when (mode) {

	0 -> {
	val create = ApiCallSuspend(block, mapper, completion, 0)
	return create
	}

	else -> {
	val create = ApiCallSuspend(block, mapper, completion, 1)
	return create
	}

	}
    }

    /**
     * p2 is the caller's continuation; each call starts a new copy from label 0 instead of reusing
     * this instance's label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
	when (mode) {

	0 -> {
	return (create(p1, p2 as Continuation2<Any?>) as ApiCallSuspend).invokeSuspend(Unit)
	}

	else -> {
	return (create(p1, p2 as Continuation2<Any?>) as ApiCallSuspend).invokeSuspend(Unit)
	}

	}
    }

    override fun invokeSuspend(result: Any?): Any? {
	val outerCoroutineSuspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
	try {
	    val invokeResult: Any? = when (this.label) {
	    0 -> {
	    // The label is set before calling the block so that a later resume takes the label-1
	    // branch and uses the resumed value as the block's result.
	    this.label = 1
	    val blockResult = this.block.invoke(this)
	    // When the block suspends, the marker is passed upward and the response arrives later as
	    // result.
	    if (blockResult === outerCoroutineSuspendedMarker) {
		return outerCoroutineSuspendedMarker
	    }

	    blockResult
	    }

	    1 -> result

	    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
	    }

	    return when (mode) {
		0 -> {
		    val dto = invokeResult as TvingResponse<*>

		    // "0000" is the success code of this response format
		    if (dto.code != "0000") {
			throw BillingWebBridge.convertError(dto.code, 200, dto.message, dto.detailMessage)
		    }
		    dto.data
		}
		else -> {
		    val res = invokeResult as LegacyResponse<*>
		    if (!res.isSuccessful) {
			// A missing header gives code "-1" and an empty message, for example
			// convertError("-1", 200, "", null).
			throw BillingWebBridge.convertError((res.header?.code ?: -1).toString(), 200, res.header?.message ?: "", null)
		    }
		    res.body
		}
	    }
	} catch (apiException: ApiException) {
	    throw BillingWebBridge.toResult(apiException)
	} catch (t: ExecutionException2) {
	    throw mapper.bridge.parseResponse(t)
	}
    }
}
