package net.cj.cjhv.gs.tving.view.scaleup.tracking;

import java.util.List;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** Sends the exposure of a home's sections to the analytics: one event per section, by its type and name. */
public final class ExposureTracker {
    private ExposureTracker() {}

    public static void track(List<ExposuresVo.Expose> exposes) {
        if (exposes == null) return;
        for (ExposuresVo.Expose expose : exposes) {
            if (expose != null && expose.expose_type != null) {
                GaTracker.sendEvent("Exposure", expose.expose_type, expose.expose_nm);
            }
        }
    }
}
