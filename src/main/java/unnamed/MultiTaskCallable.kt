package unnamed

import android.content.Context
import android.content.Intent
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.ralromex.logger.TvingLog
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs one of several tasks chosen by kind. first and second are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException from call(). Any kind not listed falls
 * to the worker-result branch (WorkManager's, in MultiTaskCallableLibraryCopy).
 */
class MultiTaskCallable(
    val kind: Int, // selects the task that call() runs
    val first: Any?,
    val second: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {

        5 -> {
            val blockingCall = first as BlockingCall
            val task = second as Callable<*>
            // countDown runs in finally, so a waiting thread is released even when task.call()
            // throws. The exception still propagates out of call().
            val latch = blockingCall.latch as CountDownLatch?
            try {
                blockingCall.result = task.call()
            } finally {
                latch?.countDown()
            }
            null
        }


        0 -> {
            val refresher = first as AccessTokenRefresher
            val prevRefreshToken = second as String
            // body: { "refreshToken": string }
            val requestBody = JsonPayload().apply {
                addProperty("refreshToken", prevRefreshToken)
            }.toString()

            val body = requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val request = okhttp3.Request.Builder().apply {
                url("https://gw.streaming.example/v1/auth/access-token")
                method("POST", body)
            }.build()

            TvingLog.i("[AccessTokenRefresher] refresh 요청 → https://gw.streaming.example/v1/auth/access-token")
            // use closes the response after handleResponse returns.
            refresher.client.newCall(request).execute().use { response ->
                refresher.handleResponse(response, prevRefreshToken)
            }
        }

        else -> error("MultiTaskCallable case $kind is a library lambda: see MultiTaskCallableLibraryCopy.kt")
    }
}
