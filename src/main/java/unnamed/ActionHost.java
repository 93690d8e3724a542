package unnamed;

/** Receives an action, as UnitCallback forwards it. */
public interface ActionHost {
    void onAction();
}
