// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.api.storage.tasks;

public interface TaskListener {
}
