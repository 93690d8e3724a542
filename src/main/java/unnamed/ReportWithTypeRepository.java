package unnamed;

/** Companion lookup object held by enums and converters. */
public final class ReportWithTypeRepository {
}
