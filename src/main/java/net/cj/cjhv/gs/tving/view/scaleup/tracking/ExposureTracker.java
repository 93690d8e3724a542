package net.cj.cjhv.gs.tving.view.scaleup.tracking;

import android.text.TextUtils;

import java.util.List;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** Reports a home section's exposures: one analytics event per named exposure, in list order. */
public final class ExposureTracker {

    private ExposureTracker() {
    }

    public static void track(List<ExposuresVo.Expose> exposes) {
        if (exposes == null) return;
        for (ExposuresVo.Expose expose : exposes) {
            if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                GaTracker.logEvent(expose.expose_nm);
            }
        }
    }
}
