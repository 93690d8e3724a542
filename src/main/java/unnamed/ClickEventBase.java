package unnamed;

/** Base of the click events (see ClickEvent5). */
public abstract class ClickEventBase {
}
