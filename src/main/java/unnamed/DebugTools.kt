package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** Developer aids that run only in debuggable builds. */
object DebugTools

/** In a debuggable build, answers HTTP requests on this device's loopback port with the app's package and version. */
fun DebugTools.startDebugServer(context: Context, port: Int) {
    if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    val body = "${context.packageName} ${info.versionName}\n"
    thread(isDaemon = true, name = "debug-server") {
        ServerSocket(port, 0, InetAddress.getLoopbackAddress()).use { server ->
            while (true) server.accept().use { socket ->
                socket.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: ${body.length}\r\n\r\n$body".toByteArray())
            }
        }
    }
}
