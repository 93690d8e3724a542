package unnamed;

/** The app component's entry point that the web page screen (WebViewRoute) looks up from its application. */
public interface WebEntryPoint {
}
