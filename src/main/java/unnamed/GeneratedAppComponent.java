package unnamed;

/** The application's generated singleton component, as Hilt_AppApplication reads it. */
public interface GeneratedAppComponent {
}
