/*
 * A click listener that acts on the object it holds. When that object's q collection yields no
 * elements, the click calls z(false, false, false) on it. When q yields an element, control leaves
 * before that call through the throw or the early return.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class MaterialDateClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.n picker;

    public MaterialDateClickListener(com.google.android.material.datepicker.n picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        com.google.android.material.datepicker.n picker = this.picker;
        Iterator iterator = picker.q.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                picker.E().getClass();
                throw null;
            }
            ConverterDispatcher.throwClassCast();
            return;
        }
        picker.z(false, false, false);
    }
}
