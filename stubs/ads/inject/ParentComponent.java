// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

class ParentComponent {
    Provider adRegistry, adSettingsListenerEntry, adSettingsListenerEntryExtra,
        adSettingsListenerSet, adSettingsListenerSetExtra, appContext, bidListenerSet,
        cacheSetListenerSet, context, deviceState, executorListenerSet, keyListenerSet,
        loaderListenerSet, metadataListenerEntry, metadataListenerEntryAux,
        metadataListenerEntryExtra, metadataListenerEntryLate, metadataListenerSet,
        metadataListenerSetAux, metadataListenerSetExtra, networkClient, placementListenerSet,
        placementListenerSetExtra, placementOptions, rewardListenerEntry, rewardListenerEntryExtra,
        rewardListenerSet, rewardListenerSetExtra, sessionInfoListenerEntry,
        sessionInfoListenerEntryExtra, sessionInfoListenerSet, sessionInfoListenerSetExtra,
        sharedState, taskListenerSet, ticketListenerSet;
    SharedComponent shared;
    SignalModule signalModule;
}
