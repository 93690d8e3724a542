/*
 * Builds QnaViewModel with a fake QnaRepository and checks the loaded state for a failed fetch and
 * for a missing qna_seq argument.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QnaViewModelTest {
    /**
     * The qna_seq key is put into the SavedStateHandle only when seq is non-null. The fake
     * repository records every sequence it is asked for and returns the fixed result.
     */
    private fun load(seq: String?, result: Result<Any?>): Pair<QnaViewModel, List<String>> {
        val asked = mutableListOf<String>()
        val repository = object : QnaRepository {
            override suspend fun getQna(qnaSeq: String): Result<Any?> = result.also { asked += qnaSeq }
        }
        val viewModel = QnaViewModel(SavedStateHandle(if (seq == null) emptyMap() else mapOf("qna_seq" to seq)), repository)
        // Idling the main looper runs what the view model posted while it was being built, so its
        // state has settled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to asked
    }

    @Test
    fun aFailedLoadShowsTheError() {
        val (viewModel, asked) = load("42", Result.failure(IllegalStateException("down")))
        // The view model must ask the repository exactly once, with the sequence from the saved
        // state.
        assertEquals(listOf("42"), asked)
        assertEquals(QnaUiStateError, viewModel.state.value)
    }

    @Test
    fun aMissingSeqAsksNothingAndStaysLoading() {
        // The success value must never be used here, since the view model makes no request without
        // a sequence.
        val (viewModel, asked) = load(null, Result.success("unused"))
        assertEquals(emptyList<String>(), asked)
        // Without a sequence, the state is never moved past Loading.
        assertEquals(QnaUiStateLoading, viewModel.state.value)
    }
}
