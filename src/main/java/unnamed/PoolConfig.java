package unnamed;

import java.util.concurrent.TimeUnit;

/** NetworkModule's connection pool: at most this many idle connections, each kept five minutes. */
public final class PoolConfig {
    public final int maxIdleConnections;

    public PoolConfig(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
    }

    public okhttp3.ConnectionPool connectionPool() {
        return new okhttp3.ConnectionPool(maxIdleConnections, 5, TimeUnit.MINUTES);
    }
}
