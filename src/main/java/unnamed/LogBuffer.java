/*
 * In-memory log buffer. log builds a level-prefixed line and, when enabled and the level
 * qualifies, appends it with a timestamp to a bounded list, dropping the oldest. enabled is read
 * once from a global flag at construction, and the date format is created lazily on the first
 * buffered line.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public final class LogBuffer {
    public static final kotlin.Lazy DEFAULT = LazyFactory.create(FuelEncodingExtensions.DEFAULT_FACTORY);
    public final boolean enabled;
    public final LinkedList lines;
    public final kotlin.Lazy dateFormat;

    public LogBuffer() {
        this.enabled = KakaoSdkHolder.loggingEnabled;
        this.lines = new LinkedList();
        this.dateFormat = LazyFactory.create(FuelEncodingExtensions.DATE_FORMAT_FACTORY);
    }

    public static final void log(LogBuffer logBuffer, Object obj, int i) {
        String str;
        LinkedList linkedList = logBuffer.lines;
        // Levels 1 to 5 each pick their own prefix; any other value reaches throw null and fails
        // with NullPointerException.
        if (i == 1) {
            str = "[\ud83d\udcac]";
        } else if (i == 2) {
            str = "[\u2139\ufe0f]";
        } else if (i == 3) {
            str = "[\ud83d\udd2c]";
        } else if (i == 4) {
            str = "[\u26a0\ufe0f]";
        } else if (i != 5) {
            throw null;
        } else {
            str = "[\u203c\ufe0f]";
        }
        String line = str + " " + obj;
        // Only levels ordered at or above 3 are buffered; at most 100 lines are kept.
        if (logBuffer.enabled && LevelOrder.compare(i, 3) >= 0) {
            // Stored text is the timestamp, a space, then the prefixed line. For example, after
            // the 101st stored line, poll removes the head, the oldest entry, so the size returns
            // to 100.
            StringBuilder sb = new StringBuilder();
            kotlin.Lazy lazyValue3 = logBuffer.dateFormat;
            sb.append(((SimpleDateFormat) lazyValue3.getValue()).format(new Date()));
            sb.append(" ");
            sb.append(line);
            linkedList.add(sb.toString());
            if (linkedList.size() > 100) {
                linkedList.poll();
            }
        }
    }
}
