// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

class AppComponent {
    Provider adEventRegistryProvider, adUnitInfoProvider, applicationContextProvider,
        cacheSettingsProvider, clickListeners, consentStoreProvider, contextProvider,
        extraAdapterListener, layoutSettingsProvider, loggerListeners, mediaSettingsProvider,
        mediationRegistryProvider, pendingListeners, primaryAdapterListener,
        primaryAdapterListeners, primaryBannerListener, primaryBannerListeners,
        primaryEventListeners, primaryImpressionListener, primaryImpressionListeners,
        primarySignalListener, primarySignalListeners, secondaryAdapterListener,
        secondaryAdapterListeners, secondaryBannerListener, secondaryBannerListeners,
        secondaryEventListeners, secondaryImpressionListeners, secondarySignalListener,
        secondarySignalListeners, serverConfigProvider, signalCacheListeners, signalSetListeners,
        statusSourceProvider, tertiaryAdapterListener, tertiaryAdapterListeners;
    CoreComponent core;
}
