package unnamed;

/** Marks the kinds of controller a screen may hand out. */
public interface ControllerType {
}
