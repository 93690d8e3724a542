/*
 * On click, enables k0 according to picker.E().Z(), toggles the Z view, switches picker.D between
 * 0 and 1, sets the content description of Z to match the new mode, and finally calls H.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.n;

import net.cj.cjhv.gs.tving.R;

public final class DateToggleClickListener implements View.OnClickListener {
    public final n picker;

    public DateToggleClickListener(n picker){
        this.picker= picker;
    }

    @Override
    public final void onClick(View view){
        n picker = this.picker;
        picker.k0.setEnabled(picker.E().Z());
        picker.Z.toggle();
        int i = 0;
        // A current D of 1 becomes 0, and any other value becomes 1.
        final int inputMode= picker.D==1?i:1;
        picker.D= inputMode;
        final View toggleButton = picker.Z;
        // For mode 1 the description offers a switch to calendar input, and for mode 0 a switch to
        // text input.
        String ofString= inputMode==1?toggleButton.getContext().getString(R.string.mtrl_picker_toggle_to_calendar_input_mode):
        (toggleButton.getContext()).getString(R.string.mtrl_picker_toggle_to_text_input_mode);
        picker.Z.setContentDescription(ofString);
        picker.H();
    }
}
