/*
 * Handles a chip's checked change in a fixed order. If the chip belongs to a checkable group, the
 * group selects or deselects the chip and notifies its listeners only when the selection really
 * changed. The event then goes on to the listener stored on the chip.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip chip = this.chip;
        ChipGroupDelegate chipGroupDelegate = chip.j;
        if (chipGroupDelegate != null) {
            ClassBuilderContext checkableGroup = (ClassBuilderContext) ((ReservationUseCase) chipGroupDelegate).group;
            boolean modified = false;
            // select and deselect each report whether the selection changed; deselect also gets
            // the group's current selected id.
            if (isChecked ? checkableGroup.select(chip) : checkableGroup.deselect(chip, checkableGroup.selectedId)) {
                modified = true;
            }
            if (modified) {
                checkableGroup.notifyChanged();
            }
        }
        // The chip's own listener runs after the group update, and it also runs for chips outside
        // any group.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
