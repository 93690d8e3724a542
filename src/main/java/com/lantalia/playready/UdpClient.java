/*
 * Sends one UDP datagram and waits for a single reply, using one socket bound to an ephemeral
 * local port. doTransaction can be called repeatedly until close releases the socket.
 */
package com.lantalia.playready;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

class UdpClient {
    private static final String TAG = UdpClient.class.getSimpleName();

    private DatagramSocket socket;
    private static final int max_length = 1024;

    
    public UdpClient() throws SocketException {
        socket = new DatagramSocket();
        // A receive with no reply within one second throws SocketTimeoutException instead of
        // blocking.
        socket.setSoTimeout(1000); // milliseconds
    }

    public byte[] doTransaction(String address, int port, byte[] send)
            throws IOException {
        
        byte[] recv = new byte[max_length]; 
        
        DatagramPacket packet = new DatagramPacket
                (send, send.length, InetAddress.getByName(address), port);
        socket.send(packet);

        packet = new DatagramPacket(recv, recv.length);
        socket.receive(packet); 

        // The full 1024-byte buffer is returned. Bytes past the reply stay zero, and longer
        // replies are cut off.
        return recv;
    }

    public void close() {
        socket.close();
    }
}
