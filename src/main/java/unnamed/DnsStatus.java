/*
 * Outcome of a lookup: never tried, or success or failure after default or fallback DNS.
 */
package unnamed;

public enum DnsStatus {
    NEVER_TRIED,
    SUCCEEDED_WITH_DEFAULT_DNS,
    SUCCEEDED_WITH_FALLBACK_DNS,
    FAILED_AFTER_DEFAULT_DNS,
    FAILED_AFTER_FALLBACK_DNS,
}
