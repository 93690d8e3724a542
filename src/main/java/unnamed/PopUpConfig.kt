package unnamed

/** The back-office pop-up data source's settings (AppDataManager kind 16). */
class PopUpConfig
