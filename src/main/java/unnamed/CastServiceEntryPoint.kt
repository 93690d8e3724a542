package unnamed

// The service component's injectors of CastContinuePlayService and TvingDownloadService.
interface CastServiceEntryPoint
