package unnamed;

/**
 * Library code that R8 merged into CoroutineHelper (media3 DownloadHelper's default entry, a
 * Crashlytics report batch copy, a concurrent set); kept out of
 * the build. (CoroutineHelperLibraryCopy.kt holds the earlier moves.)
 */
final class CoroutineHelperLibraryCopy2 {
    // reset, default case
      default:
        ConfigEntry configEntry = ConfigHolder.defaultEntry;
        break;
    // apply, case 12
      case 12:
        return ImmutableList.p(((ReportBatch)cue).reports);
    // collection factory, case 2
      case 2:
        return new ConcurrentSet(true);
}
