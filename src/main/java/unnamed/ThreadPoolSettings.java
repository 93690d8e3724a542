/*
 * Settings assembled from a CheckWhiteListUseCase. They hold two thread pools from
 * ScrollModifiers.createThreadPool, one created with false and one with true, and the shared
 * dispatcher. They also hold a worker factory, which falls back to DefaultWorkerFactories.FALLBACK
 * when the builder has none, and fixed numeric limits.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ThreadPoolSettings {

  public final AppLogging keyFactory;

  public final CoroutineDispatcher dispatcher;

  public final int threadCount;
    public final int maxSize;
    public final int queueSize;
    public final int keepAlive;
    public final boolean enabled;

  public final ExecutorService taskExecutor;
  public final ExecutorService defaultExecutor;

  public final WatchLogWorkerFactory delegateFactory;
    public final FileFactory config;
    public final IndexedSupplier pool;
    public final ReservationUseCase registry;

    public ThreadPoolSettings(CheckWhiteListUseCase builder) {
        super();
        this.taskExecutor = ScrollModifiers.createThreadPool(false);
        this.dispatcher = DispatcherHolder.dispatcher;
        this.defaultExecutor = ScrollModifiers.createThreadPool(true);
        this.keyFactory = new AppLogging(29);
        // The builder's delegate is cast to ConfiguredWorkerFactory, so a non-null delegate of any
        // other type throws ClassCastException.
        WatchLogWorkerFactory factory = (ConfiguredWorkerFactory) builder.delegate;
        this.delegateFactory = factory == null ? DefaultWorkerFactories.FALLBACK : factory;
        this.config = FileFactory.DEFAULT;
        this.registry = new ReservationUseCase(26);
        // These limits are constants: 4, Integer.MAX_VALUE, 20 and 8, with enabled true; the
        // builder does not affect them.
        this.threadCount = 4;
        this.maxSize = Integer.MAX_VALUE;
        this.queueSize = 20;
        this.keepAlive = 8;
        this.enabled = true;
        this.pool = new IndexedSupplier(14);
    }
}
