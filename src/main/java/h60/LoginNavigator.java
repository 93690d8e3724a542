package h60;

import android.app.Activity;
import android.content.Intent;

import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerRefundWriteActivity;

/** Opens the older customer center's pages that its caller lets only a signed-in user reach. */
public final class LoginNavigator {
    private LoginNavigator() {}

    /** The refund request page; with clearTop an open one comes forward instead of a second one. */
    public static void openRefundPage(Activity activity, boolean clearTop) {
        Intent intent = new Intent(activity, MyCustomerRefundWriteActivity.class);
        if (clearTop) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
