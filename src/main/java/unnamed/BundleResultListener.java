/*
 * Routes a fragment result Bundle to the player host by the menu type fixed at construction. Type
 * 0 hands the whole bundle to MessageParamsHelper together with the host. Any other type reads the
 * "arg_menu_action" string. For the quality or speed gate action, it resolves an action from the
 * current auth gate state and the matching FeatureFlag, then asks the host to launch it.
 */
package unnamed;

import android.os.Bundle;

import com.ralromex.core.domain.authgate.model.AuthGate;

import java.util.List;

public final class BundleResultListener implements BundleListener {
    public final int menuType;
    public final PlayerFragment host;

    public BundleResultListener(PlayerFragment host, int i) {
        this.menuType = i;
        this.host = host;
    }

    @Override
    public final void onResult(Bundle result, String key) {
        // Only 0 selects the message path; every other value, negative ones included, takes the
        // gate-action path.
        switch (this.menuType) {
            case 0:
                List list = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                MessageParamsHelper.handle(result, this.host);
                return;
            default:
                List list4 = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                // The gate state is read before the action string is checked, so it is fetched
                // even when the bundle has no action.
                AuthGate authGate = (AuthGate) this.host.getPlayerViewModel().authGateHolder.state.getValue();
                String string = result.getString("arg_menu_action");
                if (string != null) {
                    // The hash is compared first and then confirmed with equals on the same
                    // literal. A missing key (null) or any unmatched string returns without
                    // launching anything.
                    int hashCode = string.hashCode();
                    if (hashCode != -369120612) {
                        if (hashCode == 122038804 && string.equals("menu_action_gate_quality")) {
                            this.host.launchAuthGateAction(ActionLookup.resolveAction(authGate, FeatureFlag.QUALITY));
                            return;
                        }
                        return;
                    } else if (string.equals("menu_action_gate_speed")) {
                        this.host.launchAuthGateAction(ActionLookup.resolveAction(authGate, FeatureFlag.SPEED));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
