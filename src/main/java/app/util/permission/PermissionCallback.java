package app.util.permission;

/** The answer to a runtime permission request. */
public interface PermissionCallback {
    /** The permission was granted. */
    void onGranted();

    /** The permission was refused; the settings dialog is showing. */
    void onRefused();
}
