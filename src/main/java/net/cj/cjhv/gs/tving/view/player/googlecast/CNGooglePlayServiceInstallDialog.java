/*
 * A dialog that suggests installing Google Play services. The install button opens the store page
 * for that package, and both buttons then dismiss the dialog. Any dismissal with the checkbox
 * ticked stores a preference so the suggestion can be skipped later.
 */
package net.cj.cjhv.gs.tving.view.player.googlecast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;

public class CNGooglePlayServiceInstallDialog extends Dialog
{
    private static final String GOOGLE_PLAY_SERVICE_INSTALL_SCHEME = "market://details?id=com.google.android.gms";
    private CheckBox m_cbNoMoreSee;

    public CNGooglePlayServiceInstallDialog(Context context)
    {
        super(context, R.style.CNDialog);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        
        // Dims the screen behind the dialog to 65 percent.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.65f;
        
        getWindow().setAttributes(lpWindow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dlg_google_play_service_install);

        // The checkbox is looked up here, so dismiss() relies on onCreate having run first.
        m_cbNoMoreSee = (CheckBox) findViewById(R.id.check_box_no_more_see);

        findViewById(R.id.btn_install).setOnClickListener(m_clickListener);
        findViewById(R.id.btn_close).setOnClickListener(m_clickListener);

        // A touch outside the dialog does not close it, so only the buttons or the back key end
        // it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Overriding dismiss() records the preference on every way the dialog closes, since
     * Dialog.cancel() also ends in dismiss().
     */
    @Override
    public void dismiss()
    {
        CNTrace.Debug(">> dismiss()");

        if (m_cbNoMoreSee.isChecked())
        {
            CNUtilPreference.set("PREF_NO_MORE_GOOGLE_PLAY_SERVICE_INSTALL_RECOMMENDATION", true);
        }

        super.dismiss();
    }

    private View.OnClickListener m_clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) 
        {
            // Install opens the store page before the dialog closes. Close only dismisses.
            if (v.getId() == R.id.btn_install)
                move2GooglePlayServiceInstallPage();
            
            CNGooglePlayServiceInstallDialog.this.dismiss();
        }
    };

    private void move2GooglePlayServiceInstallPage()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_SERVICE_INSTALL_SCHEME));
        getContext().startActivity(intent);
    }
}
