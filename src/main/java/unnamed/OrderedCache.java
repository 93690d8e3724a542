/*
 * ViewModel that holds a LinkedHashMap, so entries keep their insertion order.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.LinkedHashMap;

public final class OrderedCache extends ViewModel {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
