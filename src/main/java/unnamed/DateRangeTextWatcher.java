/*
 * Passes date-field input into a RangeDateSelector by overriding a() and b(Long) of the material
 * datepicker class g. The superclass is built from the pattern string, format, layout and
 * constraints. The kind value picks which selector field an instance writes: 0 writes d, any other
 * value writes e. After every write, both overrides call the static RangeDateSelector.a with the
 * selector, the two stored layouts and the validator.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateRangeTextWatcher extends com.google.android.material.datepicker.g {
    /**
     * 0 targets the selector's d field; every other value targets e.
     */
    public final int kind;
    public final TextInputLayout endLayout;
    public final TextInputLayout startLayout;
    public final RangeDateSelector selector;
    public final Validator validator;

    /**
     * The first four arguments go straight to g. textInputLayout2 and textInputLayout3 are kept
     * here as startLayout and endLayout, apart from the textInputLayout handed to the superclass.
     */
    public DateRangeTextWatcher(final RangeDateSelector rangeDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, final TextInputLayout textInputLayout2, final TextInputLayout textInputLayout3, final Validator validator, int i) {
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.kind = i;
        this.selector = rangeDateSelector;
        this.startLayout = textInputLayout2;
        this.endLayout = textInputLayout3;
        this.validator = validator;
    }

    @Override // com.google.android.material.datepicker.g
    public void a() {
        int i = this.kind;
        TextInputLayout textInputLayout = this.endLayout;
        TextInputLayout textInputLayout2 = this.startLayout;
        RangeDateSelector rangeDateSelector = this.selector;
        Validator validator = this.validator;
        switch (i) {
            case 0:
                rangeDateSelector.d = null;
                // The field is written before this call, so the call sees the new value;
                // startLayout is always passed before endLayout.
                RangeDateSelector.a(rangeDateSelector, textInputLayout2, textInputLayout, validator);
                break;
            default:
                rangeDateSelector.e = null;
                RangeDateSelector.a(rangeDateSelector, textInputLayout2, textInputLayout, validator);
                break;
        }
    }

    @Override // com.google.android.material.datepicker.g
    public void b(Long l) {
        int i = this.kind;
        TextInputLayout textInputLayout = this.endLayout;
        TextInputLayout textInputLayout2 = this.startLayout;
        RangeDateSelector rangeDateSelector = this.selector;
        Validator validator = this.validator;
        switch (i) {
            case 0:
                rangeDateSelector.d = l;
                RangeDateSelector.a(rangeDateSelector, textInputLayout2, textInputLayout, validator);
                break;
            default:
                rangeDateSelector.e = l;
                RangeDateSelector.a(rangeDateSelector, textInputLayout2, textInputLayout, validator);
                break;
        }
    }
}
