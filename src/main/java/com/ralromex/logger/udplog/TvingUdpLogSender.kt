/*
 * Sends log text as UDP datagrams to a configurable host and port, and keeps an on/off flag that
 * callers read and set. The ip is read from TvingUdpLogPreference on first access and written back
 * there on every assignment, while port lives only in memory. Each send launches its own IO
 * coroutine, and a shared mutex makes the sends go out one at a time over one lazily created
 * socket.
 */
package com.ralromex.logger.udplog

import android.util.Log
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object TvingUdpLogSender {
    private var isUdpOn = false

    var ip: String = TvingUdpLogPreference.getIp()
        set(value) {
            TvingUdpLogPreference.setIp(value)
            field = value
        }

    var port = 8080

    private val mutex: Mutex by lazy { Mutex() }
    private val socket: DatagramSocket by lazy { DatagramSocket() }

    fun getIsUdpOn(): Boolean = isUdpOn

    fun setIsUdpOn(udpOn: Boolean) {
        isUdpOn = udpOn
    }

    fun send(msg: String) {
        // An empty ip or a port of zero or below drops the message without launching a coroutine.
        if (ip.isNotEmpty() && port > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                // Serialize sends so packets go out one at a time
                mutex.withLock {
                    sendAsync(msg)
                }
            }
        }
    }

    private fun sendAsync(msg: String) {
        try {
            // The host is resolved again for every packet, and any failure here or in socket.send
            // is only logged, so that message is lost.
            val addr = InetAddress.getByName(ip)
            // Kotlin's default charset is UTF-8, so the packet length is the encoded byte count,
            // not the character count.
            val bytes = msg.toByteArray()
            val packet = DatagramPacket(bytes, bytes.size, addr, port)
            socket.send(packet)
        }catch (e: Exception){
            Log.e("Socket","Exception : $e")
        }
    }
}
