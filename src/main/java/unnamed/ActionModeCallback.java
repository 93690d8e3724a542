package unnamed;

/**
 * Callbacks around a support action mode: one may supply the mode, the others observe its start
 * and end.
 */
public interface ActionModeCallback {
    ActionModeHandle onWindowStartingSupportActionMode(ActionModeConfig actionModeConfig);

    void onSupportActionModeFinished(ActionModeHandle mode);

    void onSupportActionModeStarted(ActionModeHandle mode);
}
