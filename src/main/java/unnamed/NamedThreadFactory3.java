package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
  public final int priority;
  public final String threadName;

  public NamedThreadFactory3(String threadName, int priority) {
    super();
    this.priority = priority;
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable r) {
    // priority acts as a mode: 0 gives threads MAX_PRIORITY, and any other value leaves the
    // default.
    switch (this.priority) {
    case 0: {
      Thread t = new Thread(r, this.threadName);
      t.setPriority(Thread.MAX_PRIORITY);
      return t;
    }
    default:
      return new Thread(r, this.threadName);
    }
  }
}
