package unnamed;

/** The two outcomes of a confirm prompt. */
public interface ConfirmCallbacks {
    void onConfirm();

    void onCancel();
}
