/*
 * Holds the basic and seasonal logo images plus season start, end and flag values, each property
 * tagged with g6d.
 */
package unnamed

import com.ralromex.core.data.remote.source.model.provision.LogoImageResponse

data class LogoResponse(
    @g6d("basic") val basic: LogoImageResponse,
    @g6d("season") val season: LogoImageResponse,
    @g6d(value = "seasonEnd") val seasonEnd: Int,
    @g6d("seasonStart") val seasonStart: Int,
    @g6d(value = "seasonYn") val seasonYn: Boolean
)
