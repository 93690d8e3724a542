/*
 * Gives access to a screen's session, theme, analytics handle and registry.
 */
package unnamed;

public interface ScreenHost extends Labeled, MemberDescriptor2 {
   SessionState getSession();

   ScreenTheme getTheme();

   Handle getAnalytics();

   ScreenRegistry getRegistry();
}
