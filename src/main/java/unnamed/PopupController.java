package unnamed;

/**
 * A popup that can be shown, dismissed and queried.
 */
public interface PopupController {
    boolean isShowing();

    void dismiss();

    void show();

    SelectableViewGroup getContentView();
}
