// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class AdComponent {
    abstract AdSignals createAdSignals();
    abstract LoaderDispatcher getTrackingSink();
    abstract FetchTask getFetcher();
    abstract RendererDispatcher getRenderer();
    abstract LoaderState getLoaderState();
    abstract PlacementDispatcher getPlacement();
    abstract SignalHolder buildSignalHolder();
    abstract SignalBundle buildSignalBundle();
    abstract SignalSnapshot buildSignalSnapshot();
    abstract AdSettingsDispatcher getAdSettings();
    abstract RewardDispatcher getReward();
    abstract TaskDispatcher getScheduler();
    abstract Reporter getReporter();
    abstract SessionInfoDispatcher getSessionInfo();
}
