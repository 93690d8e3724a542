/*
 * Fragment that shows a date selector's text input view under a chosen theme. Its theme id,
 * selector and constraints come from the saved state when present, else from the fragment
 * arguments. They are written back under the same three keys on save, so a recreated fragment
 * restores them.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

public final class DatePickerFragment<S> extends PickerFragment {
    public int themeResId;
    public DateSelector dateSelector;
    public CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            // One of the two bundles must exist; with neither, reading the keys throws
            // NullPointerException.
            bundle = getArguments();
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelector) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Wraps the context in the stored theme so the inflated views use it.
        LayoutInflater context = inflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        // Relies on onCreate having filled dateSelector, and passes a DatePickerListener built on
        // this fragment.
        return this.dateSelector.onCreateTextInputView(context, viewGroup, this.calendarConstraints, new DatePickerListener(this, 1));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY",  this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
