package unnamed

/**
 * The event bus the DI hands each LiveDetailViewModel (a new one per view model, so none is shared).
 * The view model reads no member of it yet.
 */
class UiEventBus
