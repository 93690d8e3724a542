package unnamed

/**
 * SwitchingProvider case 24 hands LiveMenuViewModel's live board source (its third slot, a
 * [LiveBoardFetcher]) as viewModelComponent.colorSpecRepository(): the live board fetcher under the DI's name.
 */
class ColorSpecRepository(client: ApiClient, boardStore: AnalyticsTracker2) : LiveBoardFetcher(client, boardStore)
