/*
 * Produces DefaultHttpSource instances from a header holder and fixed connect and read timeouts of
 * 8000 each. withHeaders returns this, so calls can be chained before createDataSource.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ClientBuilder implements UiState2 {

   public final LayoutListenerHolder headers;
   public final int connectTimeout;
   public final int readTimeout;

   public ClientBuilder() {
      this.headers = new LayoutListenerHolder(2);
      this.connectTimeout = 8000;
      this.readTimeout = 8000;
   }

   @Override
   public final UiState2 withHeaders(LinkedHashMap map) {
      // Replaces the holder's contents rather than the holder itself, because the field is final.
      this.headers.replaceCache(map);
      return this;
   }

   @Override
   public final DataSource createDataSource() {
      int readTimeout = this.readTimeout;
      LayoutListenerHolder headers = this.headers;
      int connectTimeout = this.connectTimeout;
      return new DefaultHttpSource(connectTimeout, readTimeout, headers);
   }
}
