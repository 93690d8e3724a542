package unnamed;

/** The colour roles of the theme's colour scheme that the component tokens name. */
public enum ColorRole {
    Primary,
    OnPrimary,
    OnSurface,
    OnSurfaceVariant,
    InverseOnSurface
}
