/*
 * Holds the login state as LiveData for observers. setLoggedIn sets a value only when it differs
 * from the current one or none was set, so observers never see the same state twice in a row. Like
 * any setValue call, it must run on the main thread.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import net.cj.cjhv.gs.tving.view.scaleup.pick.LoginStatus;

public class LoginViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    private MutableLiveData<LoginStatus> authResult = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoginState() {
        return loginState;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        if (loginState.getValue() == null || loginState.getValue().booleanValue() != isLoggedIn) {
            this.loginState.setValue(isLoggedIn);
        }
    }
}
