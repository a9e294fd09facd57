// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

class SharedComponent {
    Provider usageTracker, sharedCache, jsonFetcher, hostSettings, executor, dispatchHandler,
        settingsStore, viewportInfo, storageConfig, networkConfig;
}
