// Stand-in for the "doubleu" ad image view of the ad image SDK (not served): it holds the image view,
// listener and display time the older ad popup gives it; with no ad server there is no ad image to show,
// so the image view stays empty and the popup's own buttons close it.
package com.seggSDK.net;

import android.app.Activity;
import android.widget.ImageView;

public class doubleu_adimageview {
    private int displayDuration;
    private doubleu_listener listener;
    private ImageView imageView;

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setDoubleuListener(doubleu_listener listener) {
        this.listener = listener;
    }

    public void setImageview(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Asks for the ad image at imagePath for the activity; no ad server answers, so nothing is shown. */
    public void imageviewEgg(String imagePath, String param1, String param2, String param3, Activity activity) {
    }
}
