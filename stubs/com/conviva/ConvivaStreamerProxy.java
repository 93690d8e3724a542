// Stand-in for Conviva's old player-proxy interface (Conviva SDK, not served).
package com.conviva;

/** What Conviva's monitor polls a player through (the Get* and Cleanup methods). */
public interface ConvivaStreamerProxy {
}
