package unnamed

/**
 * SwitchingProvider case 24 hands LiveMenuViewModel's live board source (its third slot, the
 * [LiveBoardFetcher]) as viewModelComponent.colorSpecRepository(): the same class under the DI's name.
 */
typealias ColorSpecRepository = LiveBoardFetcher

/** SwitchingProvider case 24's seventh LiveMenuViewModel slot (its [Counter]) under the DI's name. */
typealias LiveChannelSource = Counter
