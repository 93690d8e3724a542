/*
 * Parses a legacy inquiry-list response whose body is a JSON array into
 * LegacyResponse<QnAsResponse>. It checks the copied fields, a missing answer, and the success
 * flag.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QnAsResponseTest {
    @Test
    fun parsesTheInquiryListBodyArray() {
        val json = """{"header":{"status":200,"message":"ok"},"body":[
            {"qna_seq":"12","title":"t","insert_date":"20240102030405","cur_treat":"W","contents":"c"}]}"""
        // getParameterized builds the generic type LegacyResponse<QnAsResponse> at run time, so
        // Gson knows how to read the body's elements.
        val type = com.google.gson.reflect.TypeToken.getParameterized(LegacyResponse::class.java, QnAsResponse::class.java).type
        val response: LegacyResponse<QnAsResponse> = Gson().fromJson(json, type)
        // The body array is read as a list, and single() requires exactly one entry.
        val qna = response.body!!.single()
        assertEquals("12", qna.qnaSeq)
        assertEquals("20240102030405", qna.insertDate)
        assertEquals("W", qna.curTreat)
        // The entry has no answer key, so answer stays null.
        assertNull(qna.answer)
        // With a header of status 200 and message "ok", the response counts as successful.
        assertEquals(true, response.isSuccessful)
    }
}
