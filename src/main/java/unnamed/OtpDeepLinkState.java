/*
 * Holds the current deep-link Uri and a loading flag in two state flows, starting as null and
 * false. The constructor joins both flows through a filter lambda into a derived flow. getOtp
 * reads the "otp" query parameter from the current Uri.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.net.Uri;

public final class OtpDeepLinkState {
    public final MutableStateFlow uriFlow = StateFlowFactory.wrapNullable(null);
    public final MutableStateFlow loadingFlow = StateFlowFactory.wrapNullable(Boolean.FALSE);
    public final DerivedFlow processor;

    public OtpDeepLinkState() {
        FlowFilterSuspendLambda filter = new FlowFilterSuspendLambda(3, 3, null);
        CombinedFlow combined = new CombinedFlow(this.uriFlow, this.loadingFlow, filter, 0);
        this.processor = new DerivedFlow(combined, 8);
    }

    public final String getOtp() {
        Uri value = (Uri)this.uriFlow.getValue();
        String param;
        if(value != null) {
            param = value.getQueryParameter("otp");
        }
        else {
            param = null;
        }
        // Returns an empty string, never null, when there is no Uri or no "otp" parameter.
        if(param == null) {
            return "";
        }
        return param;
    }
}
