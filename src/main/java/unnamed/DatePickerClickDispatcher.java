/*
 * Fans one click out to each listener in the picker's r collection, in iteration order, then calls
 * the picker's z with three false flags.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class DatePickerClickDispatcher implements View.OnClickListener {
    public final com.google.android.material.datepicker.n picker;

    public DatePickerClickDispatcher(com.google.android.material.datepicker.n picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        com.google.android.material.datepicker.n picker = this.picker;
        Iterator iterator = picker.r.iterator();
        while (iterator.hasNext()) {
            ((View.OnClickListener) iterator.next()).onClick(view);
        }
        // Runs only after every listener has returned; a listener that throws skips this call.
        picker.z(false, false, false);
    }
}
