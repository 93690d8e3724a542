package unnamed

/**
 * The information pages that [InfoPageNavigator.openInfoPage] opens.
 */
enum class InfoPageType {
    NOTICE_LIST,
    CUSTOMER_SUPPORT,
    TEAM_POLICY,
    LEGAL_POLICY,
    PROVIDER_INFO,
    RECRUITMENT,
}
