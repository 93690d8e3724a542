/*
 * Two grade values, NONE and GRADE_19, plus a shared static SystemClockTimeSource instance named
 * converter.
 */
package unnamed;

public enum Grade {
    NONE,
    GRADE_19;

    public static final SystemClockTimeSource converter = new SystemClockTimeSource();
}
