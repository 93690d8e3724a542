/*
 * Keeps KeystoreHelper clients in a copy-on-write list and returns one for a given id.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {

    public static final CopyOnWriteArrayList clients;

    static {
        clients = new CopyOnWriteArrayList();
    }

    public static KeystoreHelper getClient(String clientId) throws GeneralSecurityException {
        Iterator iterator = KmsClientRegistry.clients.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                throw new GeneralSecurityException(StringUtils.concat("No KMS client does support: ", clientId));
            }

            KeystoreHelper client = (KeystoreHelper)iterator.next();
            synchronized(client) {
                if(!clientId.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                    continue;
                }

                return client;
            }
        }
    }
}
