/*
 * Backs SportsRemoteDataSourceImpl with a reflective proxy for SportsService. The proxy logs each
 * call and answers with one TvingResponse envelope. The test checks that each data-source method
 * reaches its matching service method with the same arguments and returns the envelope's data
 * object itself.
 */
package unnamed

import com.ralromex.core.data.remote.source.SportsRemoteDataSource
import com.ralromex.core.data.remote.source.service.SportsService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SportsRemoteDataSourceImplTest {
    @Test
    fun eachCallReachesItsServiceRequestAndUnwrapsTheEnvelope() {
        val calls = mutableListOf<String>()
        val band = SportsBandResponse()
        // The proxy answers every method with the same envelope, whose code is "000" and whose
        // data is band. Only the first three arguments of each call are logged.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SportsService::class.java)) { _, method, args ->
            calls += "${method.name}(${args.take(3).joinToString()})"
            TvingResponse("000", band, "", null)
        } as SportsService
        // Dispatchers.Unconfined runs each call on the runBlocking thread, so the log is complete
        // once runBlocking returns.
        val source: SportsRemoteDataSource = SportsRemoteDataSourceImpl(ApiCallRunner(Dispatchers.Unconfined), service)
        runBlocking {
            // assertSame requires the data object itself, not a copy.
            assertSame(band, source.getMultiViewGames("G1", "CSOD0200", "CSSD0100"))
            assertSame(band, source.getScoreSceneBand("G2", "CSOD0200", "CSSD0100"))
        }
        // Both service methods are reached once, in call order, with their arguments unchanged.
        assertEquals(listOf("getMultiViewGames(G1, CSOD0200, CSSD0100)", "getScoreSceneBand(G2, CSOD0200, CSSD0100)"), calls)
    }
}
