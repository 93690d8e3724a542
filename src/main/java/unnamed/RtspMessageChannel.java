/*
 * Message channel over a socket. connect wraps the socket output in a sender and starts a
 * background loader that reads the socket input. sendMessage turns a message into UTF-8 lines and
 * posts the write to the sender's handler. close shuts down the sender, loader and socket only
 * once. connect must run before sendMessage, which needs the sender it creates.
 */
package unnamed;

import android.os.Handler;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RtspMessageChannel implements Closeable {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final RtspMessage listener;
    public final CommunityApiHolder receiverLoader;
    public final Map dataListeners;

    public StreamHolder sender;
    public Socket socket;
    public volatile boolean closed;

    public RtspMessageChannel(RtspMessage messageListener) {
        super();
        this.listener = messageListener;
        String threadName = "ExoPlayer:RtspMessageChannel:ReceiverLoader";
        CommunityApiHolder loader = new CommunityApiHolder(threadName);
        this.receiverLoader = loader;
        // Wrapped with synchronizedMap, so each single map call locks the map.
        this.dataListeners = Collections.synchronizedMap(new HashMap<>());
    }

    public final void connect(Socket socket) throws IOException {
        this.socket = socket;
        StreamHolder streamHolder = new StreamHolder(this, socket.getOutputStream());
        this.sender = streamHolder;
        SocketReader reader = new SocketReader(this, socket.getInputStream());
        TypeSystemBridge callback = new TypeSystemBridge(this);
        CommunityApiHolder holder = this.receiverLoader;
        int i = 0;
        // Reading starts at once on the loader's thread, and TypeSystemBridge receives the
        // loader's callbacks.
        holder.startLoading(reader, callback, i);
    }

    @Override // Closeable
    public final void close() throws IOException {
        // A repeated close returns right away without touching the sender or socket.
        boolean closed = this.closed;
        if (closed) return;

        try {
            StreamHolder streamHolder = this.sender;
            if (streamHolder != null) {
                streamHolder.close();
            }
            this.receiverLoader.release(null);
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
        } finally {
            // Set in finally, so closed becomes true even if closing one of the resources throws.
            this.closed = true;
        }
    }

    public final void sendMessage(com.google.common.collect.c message) {
        // Throws NullPointerException if connect has not yet created the sender.
        this.sender.getClass();

        final StreamHolder streamHolder = this.sender;
        streamHolder.getClass();
        String separator = RtspParser.lineSeparator;
        // Lines are joined with the RTSP line separator and encoded as UTF-8; the write runs later
        // on the sender's handler, so this call does not wait for the socket.
        final byte[] bytes = new RtspLineReader(separator).join(message).getBytes(CHARSET);
        ((Handler) streamHolder.handler).post(new TaskRunnable2(streamHolder, bytes, message, 0));
    }
}
