/*
 * A single no-argument callback; MainActivity implements it with its refusal message.
 */
package app.util.permission;

/** Runs when the user leaves the refused-permission dialog without opening the settings. */
public interface DenialCallback {
    void onDenied();
}
