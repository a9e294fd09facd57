/*
 * A single no-argument callback for the granted case, implemented by the caller.
 */
package app.util.permission;

/** Runs once the permission is held. */
public interface GrantedCallback {
    void onGranted();
}
