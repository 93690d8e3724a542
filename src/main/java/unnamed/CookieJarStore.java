package unnamed;

/** The cookie store that NetworkModule's client keeps its cookies in (CoreComponent.networkModule()). */
public interface CookieJarStore extends okhttp3.CookieJar {
}
