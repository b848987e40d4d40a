package app.permission.request;

/**
 * The outcome of one PermissionRequester request, for all its permissions together.
 */
public class PermissionResult {
    /** Every permission asked for is held. */
    public boolean granted;
    /**
     * Some refused permission may still be explained and asked for again. False after a refusal
     * usually means the user chose not to be asked again, so only the app's settings can help.
     */
    public boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
