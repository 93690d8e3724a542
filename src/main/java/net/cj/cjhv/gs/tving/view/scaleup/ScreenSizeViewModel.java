/*
 * Holds a screen-size code as LiveData, which stays unset until setDefaultSize stores 1. Like any
 * setValue call, that must run on the main thread.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class ScreenSizeViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> screenSize = new MutableLiveData<>();

    public ScreenSizeViewModel(Application application) {
        super(application);
    }

    public void setDefaultSize() {
        screenSize.setValue(1);
    }

    public MutableLiveData<Integer> getScreenSize() {
        return screenSize;
    }
}
