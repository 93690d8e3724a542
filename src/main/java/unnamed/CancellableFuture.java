/*
 * A one-shot RunnableFuture whose subclass supplies the work in compute(). run() executes it on
 * the calling thread and stores either a result or an exception. Two signals coordinate threads:
 * startSignal opens once run begins or on early cancel, and doneSignal opens once the outcome is
 * ready; get waits on doneSignal. lock serializes cancel against the start and finish of run, so a
 * task cancelled before it starts never runs, and one cancelled while running is interrupted only
 * if asked.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CancellableFuture implements RunnableFuture<Object> {

    public final Signal startSignal= new Signal();
    public final Signal doneSignal= new Signal();
    public final Object lock= new Object();

    public boolean cancelled;

    public Object result;
    public Exception exception;
    public Thread runner;

    public final void signalStarted() {
        this.startSignal.awaitDone();
    }

    public abstract Object compute() throws IOException;
    /**
     * Hook that cancel calls while holding lock, only when an unfinished task is cancelled; the
     * default does nothing.
     */
    public void onCancel() {}

    @Override
    public final boolean cancel(boolean mustInterrupt) {
        synchronized (lock) {
            if (!cancelled) {
                boolean done;
                synchronized (doneSignal) {
                    done = doneSignal.signaled;
                }
                // Cancel succeeds once at most and only before doneSignal opens; every later call
                // returns false.
                if (!done) {
                    cancelled = true;
                    onCancel();
                    Thread runner = this.runner;
                    if (runner != null) {
                        // A running task is interrupted only when asked; either way its doneSignal
                        // opens when compute returns.
                        if (mustInterrupt) {
                            runner.interrupt();
                        }
                    } else {
                        // With no runner, run() has not started, so both signals open here to
                        // release get() waiters, which then see cancelled; a later run() sees the
                        // flag and returns early.
                        startSignal.open();
                        doneSignal.open();
                    }
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        doneSignal.await();
        // Cancellation is checked before the exception, so a task that was cancelled and also
        // failed reports CancellationException.
        if (cancelled) {
            throw new CancellationException();
        }
        Exception exception = this.exception;
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException
{
        // The conversion truncates, so a timeout under one millisecond becomes 0 and only polls
        // the current state.
        long timeoutMs = TimeUnit.MILLISECONDS.convert(timeout, unit);
        boolean done;
        synchronized (doneSignal) {
            if (timeoutMs <= 0L) {
                done = doneSignal.signaled;
            } else {
                long now = SystemClock.elapsedRealtime();
                long end = timeoutMs + now;
                if (end < now) {
                    // The deadline overflowed, so wait without a timeout.
                    doneSignal.await();
                } else {
                    // The loop absorbs spurious wakeups and waits only for the time left; with end
                    // 5000 and now 4800 it waits 200 ms.
                    for (; !doneSignal.signaled && now < end; now = SystemClock.elapsedRealtime()) {
                        doneSignal.wait(end - now);
                    }
                }
                done = doneSignal.signaled;
            }
        }
        if (!done) {
            throw new TimeoutException();
        }
        if (cancelled) {
            throw new CancellationException();
        }
        Exception exception = this.exception;
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
}

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        boolean done;
        synchronized (doneSignal) {
            done = doneSignal.signaled;
        }
        return done;
    }

    @Override
    public final void run() {
        synchronized (lock) {
            if (cancelled) {
                return;
            }
            // Recording the runner under lock lets cancel choose between interrupting it and
            // opening the signals itself.
            runner = Thread.currentThread();
        }
        startSignal.open();
        try {
            this.result = compute();
        } catch (Exception e) {
            this.exception = e;
            // The finally block still runs after this return, so doneSignal also opens on failure.
            return;
        } finally {
            synchronized (lock) {
                doneSignal.open();
                runner = null;
                // Clears any interrupt set by cancel so it does not carry over to this thread's
                // next work.
                Thread.interrupted();
            }
        }
    }
}
