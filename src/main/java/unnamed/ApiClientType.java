package unnamed;

/**
 * The kind of HTTP client an API service is built with (ApiServiceFactory.create): its ordinal
 * picks the host group, the timeout and whether the retry and auth interceptors are added.
 * 0 has its own host and a 1 second timeout, 2 the fallback host, 6 a 5 second timeout; 8 to 11
 * and 13 share a host, and 11 and 13 always carry the auth interceptor.
 */
public enum ApiClientType {
    ADVERTISEMENT,
    BFF,
    TVING_TALK,
    LEGACY_WITH_COOKIE,
    COMMON,
    LEGACY,
    PROVISION,
    VOTE,
    AUTH,
    AFFILIATION,
    OPERATOR,
    AUTH_TOKEN_CLIENT,
    LEGACY_WITH_TOKEN,
    ACCESS_TOKEN_WITH_TVING_TOKEN,
    LEGACY_WITH_MASTER_TOKEN
}
