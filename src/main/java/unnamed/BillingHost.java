/*
 * Gives billing code the web view scope, the host activity and the in-app billing view model it
 * runs against.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.ralromex.inappbilling.GoogleInAppViewModel;

public interface BillingHost {
    WebViewModel getScope();
    AppCompatActivity getActivity();
    GoogleInAppViewModel getViewModel();
}
