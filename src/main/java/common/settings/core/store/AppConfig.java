package common.settings.core.store;

/**
 * The app's feature switch. It guards the optional map panels: the bottom panel of the map and
 * surveying screens and the spot list of the POI map. Nothing in the app turns them off, so they
 * are shown.
 */
public class AppConfig {

    public static boolean isFeatureEnabled() {
        return true;
    }
}
