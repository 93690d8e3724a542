package unnamed;

/** A navigation request sent from a view model to its screen. */
public class NavigationEvent {
}
