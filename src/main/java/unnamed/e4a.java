/*
 * a() returns true only when its class is not in ep2.a, mi4.e(mi4.a()) and b2g.q() are both false,
 * and the l1c.c flag is true; any Throwable yields false. The set b holds three event name
 * strings.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class e4a {

    public static final e4a a = new e4a();
    public static final Set b = s90.R(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean a() {
        Set flaggedClasses = ep2.a;
        if (flaggedClasses.contains(e4a.class)) {
            return false;
        }
        boolean result = false;
        try {
            if (!mi4.e(mi4.a()) && !b2g.q()) {
                boolean cloudEnabled;
                if (!flaggedClasses.contains(l1c.class)) {
                    try {
                        // l1c.c is filled once, with whether l1c.b.w(context) is non-null; later
                        // calls reuse it without asking again.
                        if (l1c.c == null) {
                            Context context = mi4.a();
                            l1c.c = l1c.b.w(context) != null;
                        }
                        Boolean cachedFlag = l1c.c;
                        if (cachedFlag != null) {
                            cloudEnabled = cachedFlag;
                        } else {
                            cloudEnabled = false;
                        }
                    } catch (Throwable throwable) {
                        ep2.a(l1c.class, throwable);
                        cloudEnabled = false;
                    }
                } else {
                    cloudEnabled = false;
                }
                if (cloudEnabled) {
                    result = true;
                }
            }
            return result;
        } catch (Throwable throwable) {
            ep2.a(e4a.class, throwable);
            return false;
        }
    }
}
