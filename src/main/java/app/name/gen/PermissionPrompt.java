package app.name.gen;

/**
 * Decides whether the "go to settings" prompt for a refused permission may be shown. It is offered
 * once per run of the app, so a user who turned it down is not asked again at every locate.
 */
public class PermissionPrompt {
    private static boolean shown;

    public static boolean canShow() {
        if (shown) {
            return false;
        }
        shown = true;
        return true;
    }
}
