/*
 * Timer callback for a Pinger, in two modes. Mode 0 runs when the ping timer fires: it sends a
 * ping if one is forced or due, then arms a pong timer that carries a mode-1 task. Any other mode
 * runs when that pong timer fires and reports a timeout through the pinger's error callback.
 */
package unnamed;

import java.util.ArrayList;

public final class PingerTask implements Dismissible {

    public final int mode;
    public final Pinger pinger;

    public PingerTask(Pinger pinger, int mode) {
        this.mode = mode;
        this.pinger = pinger;
    }

    @Override
    public final void dismiss() {
        Pinger pinger = this.pinger;
        switch (this.mode) {
            case 0:
                ArrayList loggers = AppLogger.loggers;
                SendbirdLogTag pingerTag = SendbirdLogTag.PINGER;
                AppLogger.logDevWithLogger(pingerTag, ">> Pinger::onTimeout(timer : " + pinger.pingTimer + ")");
                // getAndSet clears the force flag as it reads it, so one forced request causes at
                // most one ping.
                boolean andSet = pinger.forcePing.getAndSet(false);
                // Time since the last activity, with 500 ms of slack
                long elapsed = System.currentTimeMillis() - pinger.lastActiveAt + 500L;
                // With pingInterval 15000 and the last activity 14600 ms ago, elapsed is 15100, so
                // a ping is sent; at 14000 ms ago it would be skipped.
                if (andSet || elapsed >= pinger.pingInterval) {
                    AppLogger.logDevWithLogger(pingerTag, "[Pinger] sendPing(forcedPing: " + andSet + ')');
                    PingCommand pingCommand = new PingCommand(pinger.config.pingId);
                    try {
                        if (false) {
                            throw (SessionError) null;
                        }
                        pinger.sendCommand.invoke(pingCommand);
                    } catch (SessionError e) {
                        AppLogger.logDevFormat("Failed to send ping. e = " + e);
                    }
                    // A failed send is only logged, and the pong timer is still armed. The running
                    // check and the replacement of pongTimer happen under the pinger's lock.
                    synchronized (pinger) {
                        if (!pinger.running.get()) {
                            AppLogger.logDevWithLogger(SendbirdLogTag.PINGER, "++ exit startPongTimer(), PingTimer is not running");
                        } else {
                            AppLogger.logDevWithLogger(SendbirdLogTag.PINGER, "++ startPongTimer() pongTimer: " + pinger.pongTimer);
                            long timeout = pinger.pongTimeout;
                            pinger.pongTimer = new RepeatingTimer("pong", timeout, timeout, false, new PingerTask(pinger, 1));
                            pinger.pongTimer.start();
                        }
                    }
                } else {
                    AppLogger.logDevWithLogger(pingerTag, "-- skip sendPing interval=" + pinger.pingInterval + ", diff=" + elapsed);
                }
                break;
            default:
                ArrayList timeoutLoggers = AppLogger.loggers;
                AppLogger.logDevWithLogger(SendbirdLogTag.PINGER, "[Pinger] sendPing timeout");
                // Reaching this mode means the pong timer fired; the timeout goes to onError as a
                // ConnectionException.
                pinger.onError.invoke(new ConnectionException("sendPing timed out.", null));
                break;
        }
    }
}
