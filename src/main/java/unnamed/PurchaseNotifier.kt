package unnamed

/** Tells the billing data source (AppDataManager kind 13) about purchases. */
interface PurchaseNotifier
