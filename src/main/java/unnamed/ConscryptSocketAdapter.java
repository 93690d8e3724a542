/*
 * Drives ALPN on sockets created by Conscrypt. It sets the application protocol list with session
 * tickets on and reads the negotiated protocol afterwards. Sockets from other providers are left
 * untouched and report a null protocol. Availability comes from a static flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements AlpnPlatform {
   /**
    * The shared instance is a factory object, not an adapter.
    */
   public static final ConscryptAdapterFactory INSTANCE;

   @Override
   public final boolean isSupported(SSLSocket socket) {
      return Conscrypt.isConscrypt(socket);
   }

   @Override
   public final boolean isAvailable() {
      boolean available = ConscryptSupport.available;
      return ConscryptSupport.available;
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      String protocol;
      if (this.isSupported(socket)) {
         protocol = Conscrypt.getApplicationProtocol(socket);
      } else {
         protocol = null;
      }

      return protocol;
   }

   @Override
   public final void setProtocols(SSLSocket socket, String hostname, List protocols) {
      if (this.isSupported(socket)) {
         Conscrypt.setUseSessionTickets(socket, true);
         PlatformCompanion companion = PlatformCompanion.INSTANCE;
         // Protocol objects are turned into their names, which Conscrypt takes as a String array.
         String[] names = (String[]) ReportWithTypeRepository.toProtocolNames(protocols).toArray(new String[0]);
         Conscrypt.setApplicationProtocols(socket, names);
      }

   }

   static {
      ConscryptAdapterFactory factory = new ConscryptAdapterFactory();
      INSTANCE = factory;
   }
}
