package library.startup.app.init;

import android.content.Context;

/**
 * Start-up of the app's helper libraries: they keep the application context from here, so their
 * static calls need none passed in.
 */
public class AppInitializer {
    private static Context app;

    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    /** The application context given to init. */
    public static Context getApp() {
        return app;
    }
}
