package config;

/** The category settings the older developer settings screen resets; each is kept under its own name. */
public enum Category {
    CATEGORY_VERSION
}
