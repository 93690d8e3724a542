/*
 * Starts a billing client connection on the Robolectric application, where no Play Store billing
 * service is present. It waits for the callback to report RESULT_CODE_ERROR with no purchases.
 */
package com.ralromex.inappbilling

import android.os.Looper
import com.android.billingclient.api.Purchase
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleInAppViewModelTest {
    @Test
    fun withoutThePlayStoreTheConnectionAnswersUnpaid() {
        // Written by the callback and read by the polling loop. The Triple keeps the result code,
        // response code and purchase list together for the assertions.
        var answer: Triple<Int, Int, List<Purchase>?>? = null
        GoogleInAppViewModel().initBillingClient(RuntimeEnvironment.getApplication(), object : InitBillingClientCallBackListener {
            override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
                answer = Triple(resultCode, responseCode, purchaseList)
            }
        })
        // The loop idles the paused main looper so that posted callbacks run, and sleeps 20 ms
        // between tries. It gives up after 10 000 ms, which leaves answer null and makes the !!
        // below throw.
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(GoogleInAppViewModel.RESULT_CODE_ERROR, answer!!.first)
        assertTrue(answer!!.third.isNullOrEmpty())
    }
}
