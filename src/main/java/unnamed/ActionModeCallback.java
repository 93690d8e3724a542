/*
 * Supplies a support ActionMode for a given callback and is told when such a mode starts or
 * finishes.
 */
package unnamed;

public interface ActionModeCallback {
    androidx.appcompat.view.ActionMode onWindowStartingSupportActionMode(androidx.appcompat.view.ActionMode.Callback actionModeConfig);

    void onSupportActionModeFinished(androidx.appcompat.view.ActionMode mode);

    void onSupportActionModeStarted(androidx.appcompat.view.ActionMode mode);
}
