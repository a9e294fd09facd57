/*
 * Builds and holds the object graph for one ad request. The constructor turns the parent
 * component, a context module and a client module into a chain of providers, and the overridden
 * accessors hand out what those providers give. Most providers are wrapped in SingleCheck, so
 * repeated calls to them return one instance for the life of this component; a few factories are
 * left bare. For each listener type, single entries and whole sets from the parent and from this
 * component are pooled by a SetBuilder and fed into one dispatcher provider, and later providers
 * read those dispatchers. Each factory captures the provider fields handed to it at the moment it
 * is built, so the order of assignments in the constructor is what makes the graph complete.
 */
package ads.inject;

import android.view.View;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Per-request component that collects listener sets and wires them into their dispatchers.
 */
public final class AdComponent3 extends AdComponent {
    /**
     * Source of the graph-wide inputs: app context, shared component, device state, and the
     * parent-level listener entries and sets that are merged with this component's own.
     */
    public final ParentComponent parent;
    /**
     * Created per component and shared by the cache-backed placement, metadata and task entries,
     * so all three work against one registry.
     */
    public final CacheRegistry signalStore;
    /**
     * Read only by the clock listener entry factory.
     */
    public final ListenerRegistry requestStore;
    /**
     * Read only by the storage handle factory.
     */
    public final RequestRegistry responseStore;
    /**
     * Passed only to StorageFactory.
     */
    public final PageRegistry hostBridge;
    /**
     * Used by the config and session factories, and also read directly in createAdSignals through
     * the static provide helpers.
     */
    public final ContextModule contextHolder; 
    /**
     * Supplies the clock and signals used in createAdSignals, and is passed to each Client*
     * factory in the constructor.
     */
    public final ClientModule clientHolder;
    /**
     * Not wrapped in SingleCheck, so every get goes straight to AdConfigFactory. It is the input
     * shared most widely in the constructor.
     */
    public Provider<AdConfig> configProvider;
    public Provider cacheProvider;
    public Provider<ListenerEntry<PlacementListener>> adListProvider;
    public Provider<JsonSource> jsonProvider;
    public Provider<JSONObject> contextProvider;
    public Provider<Loader> loaderProvider;
    public Provider<Request> requestProvider;
    public Provider<Response> responseProvider;
    /**
     * One cached dispatch, shared by the placement, ad-settings, task and bid listener sets and by
     * the loader state.
     */
    public Provider<Dispatch> dispatchProvider;
    public Provider<Set<ListenerEntry<PlacementListener>>> listenerSetProvider;
    public Provider<Clock> clockProvider;
    public Provider<ClockTicker> clockFactory;
    public Provider<ListenerEntry<PlacementListener>> eventListProvider;
    /**
     * Merged placement listeners: two parent sets, this component's dispatch-backed set, and the
     * cache and clock entries.
     */
    public Provider<Set<ListenerEntry<PlacementListener>>> listenerSetA;
    public Provider<PlacementDispatcher> placementProvider;
    public Provider<AdSession> sessionProvider;
    public Provider<View> viewProvider;
    public Provider<Settings> settingsProvider;
    public Provider<ListenerEntry<SessionInfoListener>> trackerProvider;
    public Provider<Network> networkProvider;
    public Provider<ListenerEntry<AdSettingsListener>> sinkProvider;
    public Provider<Set<ListenerEntry<CacheSetListener>>> sinkSetProvider;
    public Provider<CacheSetDispatcher> cacheSetProvider;
    public Provider<ListenerEntry<AdSettingsListener>> pipelineProvider;
    public Provider<ListenerEntry<AdSettingsListener>> reporterProvider;
    public Provider<Set<ListenerEntry<AdSettingsListener>>> reporterSetProvider;
    public Provider<Set<ListenerEntry<AdSettingsListener>>> reporterListProvider;
    public Provider<AdSettingsDispatcher> adSettingsProvider;
    public Provider<AdSettingsChain> adSettingsChain;
    public Provider<Set<ListenerEntry<SessionInfoListener>>> schedulerProvider;
    public Provider<Scheduler> schedulerHolder;
    public Provider<View> viewHolder;
    public Provider<Fetcher> fetcherProvider;
    public Provider<ListenerEntry<SessionInfoListener>> fetcherHolder;
    public Provider<Set<ListenerEntry<SessionInfoListener>>> rendererListProvider;
    public Provider<SessionInfoDispatcher> sessionInfoProvider;
    public Provider<ListenerEntry<RewardListener>> sessionHolder;
    public Provider<Set<ListenerEntry<RewardListener>>> linkSetHolder;
    public Provider<RewardDispatcher> rewardProvider;
    public Provider<LoaderSource> loaderFactoryProvider;
    public Provider<ListenerEntry<LoaderListener>> loaderHolder;
    public Provider<Set<ListenerEntry<LoaderListener>>> loaderListProvider;
    public Provider<LoaderDispatcher> loaderSetProvider;
    public Provider<ListenerEntry<MetadataListener>> stateProvider;
    public Provider<ListenerEntry<MetadataListener>> stateHolder;
    public Provider<Signal> signalProvider;
    public Provider<ListenerEntry<MetadataListener>> statsProvider;
    public Provider<ListenerEntry<MetadataListener>> statsHolder;
    public Provider<Set<ListenerEntry<MetadataListener>>> eventSetProvider;
    public Provider<MetadataDispatcher> metadataProvider;
    public Provider<SessionInfoHandle> metadataHolder;
    public Provider<ListenerEntry<ads.api.storage.tasks.TaskListener>> trackerHolder;
    public Provider<Set<ListenerEntry<ads.api.storage.tasks.TaskListener>>> trackerSetProvider;
    public Provider<ListenerEntry<ads.api.storage.tasks.TaskListener>> trackerHolderB;
    public Provider<Set<ListenerEntry<ads.api.storage.tasks.TaskListener>>> trackerSetHolder;
    public Provider<TaskDispatcher> taskProvider;
    public Provider<Set<ListenerEntry<ads.api.tickets.TicketListener>>> ticketSetProvider;
    public Provider<TicketDispatcher> ticketProvider;
    public Provider<ListenerEntry<UrlListener>> urlHolder;
    public Provider<Set<ListenerEntry<UrlListener>>> urlListProvider;
    public Provider<UrlDispatcher> urlProvider;
    public Provider<Set<ListenerEntry<KeyListener>>> keySetProvider;
    public Provider<KeyDispatcher> keyProvider;
    public Provider<Timer> timerProvider;
    public Provider<Set<ListenerEntry<HookListener>>> hookSetProvider;
    public Provider<Set<ListenerEntry<HookListener>>> hookSetHolder;
    public Provider<HookDispatcher> hookProvider;
    public Provider<FetchTask> fetchProvider;
    public Provider<AdContext> contextFactory;
    public Provider<ListenerEntry<RendererListener>> bannerHolder;
    public Provider<Set<ListenerEntry<RendererListener>>> bannerSetProvider;
    public Provider<RendererDispatcher> rendererProvider;
    public Provider<Set<ListenerEntry<BidListener>>> bidSetProvider;
    public Provider<Set<ListenerEntry<BidListener>>> bidSetHolder;
    public Provider<BidDispatcher> bidProvider;
    public Provider<Storage> storageProvider;
    public Provider<ads.api.storage.StorageHandle> storageHolder;
    public Provider<ListenerEntry<ExecutorListener>> executorHolder;
    public Provider<Set<ListenerEntry<ExecutorListener>>> executorSetProvider;
    public Provider<ExecutorDispatcher> executorProvider;
    public Provider<LoaderState> builderProvider;
    public Provider<Reporter> reporterProviderB;

    /**
     * Builds a new AdSignals on each call instead of caching it. AdConfigFactory.provide runs
     * three times per call: once for the inputs, once for the descriptor and once as the last
     * argument. The fetcher is wrapped in a one-element set bound to AdExecutors.SHARED directly,
     * not through a SetBuilder. If clientHolder.signals is null, Objects.requireNonNull throws
     * NullPointerException with the quoted message before AdSignals is constructed.
     */
    @Override
    public AdSignals createAdSignals() {
        return new AdSignals(
        new SignalInputs(AdSessionFactory.provide(contextHolder), AdConfigFactory.provide(contextHolder), placementProvider.get(), metadataProvider.get(),
        parent.signalModule.environment, new ConfigDescriptor(AdConfigFactory.provide(contextHolder), AdConfigNameFactory.provide(contextHolder))),
        parent.appContext.get(), clientHolder.clock,
        Objects.requireNonNull(clientHolder.signals, "Cannot return null from a non-@Nullable @Provides method"),
        new FetcherListenerGroup(new SingletonSet(new ListenerEntry(fetcherProvider.get(), AdExecutors.SHARED))),
        keyProvider.get(), parent.sharedState.get(), metadataHolder.get(), AdConfigFactory.provide(contextHolder), parent.shared.usageTracker.get());
    }

    /**
     * Returns the cached loader dispatcher. Its listeners are the parent's loader set plus the
     * LoaderSource entry.
     */
    @Override
    public LoaderDispatcher getTrackingSink() {
        return loaderSetProvider.get();
    }

    /**
     * Cached fetch task, built from the task dispatcher and the timer-driven hook dispatcher.
     */
    @Override
    public FetchTask getFetcher() {
        return fetchProvider.get();
    }

    /**
     * Renderer dispatcher whose only listener is the client renderer entry built on the cached
     * AdContext.
     */
    @Override
    public RendererDispatcher getRenderer() {
        return rendererProvider.get();
    }

    /**
     * Cached loader state. The provider was wrapped only when LoaderStateFactory did not already
     * return a SingleCheck.
     */
    @Override
    public LoaderState getLoaderState() {
        return builderProvider.get();
    }

    /**
     * The same cached instance also feeds TimerFactory and LoaderStateFactory.
     */
    @Override
    public PlacementDispatcher getPlacement() {
        return placementProvider.get();
    }

    /**
     * Builds a new holder on each call, filled from cached dispatchers, so separate holders share
     * the same dispatcher instances. It takes ten values: the eight of the bundle and snapshot
     * plus the key and renderer dispatchers. It passes ticket before task, the reverse of those
     * two.
     */
    @Override
    public SignalHolder buildSignalHolder() {
        return new SignalHolder(
        rewardProvider.get(), adSettingsProvider.get(), sessionInfoProvider.get(), metadataProvider.get(), keyProvider.get(),
        parent.adRegistry.get(), ticketProvider.get(), taskProvider.get(), rendererProvider.get(), urlProvider.get());
    }

    /**
     * Same eight arguments, in the same order, as buildSignalSnapshot; only the type being built
     * differs.
     */
    @Override
    public SignalBundle buildSignalBundle() {
        return new SignalBundle(
        rewardProvider.get(), adSettingsProvider.get(), sessionInfoProvider.get(), metadataProvider.get(),
        parent.adRegistry.get(), taskProvider.get(), ticketProvider.get(), urlProvider.get());
    }

    /**
     * A new object on each call, over the same shared cached dispatchers as the bundle.
     */
    @Override
    public SignalSnapshot buildSignalSnapshot() {
        return new SignalSnapshot(
        rewardProvider.get(), adSettingsProvider.get(), sessionInfoProvider.get(), metadataProvider.get(),
        parent.adRegistry.get(), taskProvider.get(), ticketProvider.get(), urlProvider.get());
    }

    /**
     * Ad-settings dispatcher over five single entries and three sets.
     */
    @Override
    public AdSettingsDispatcher getAdSettings() {
        return adSettingsProvider.get();
    }

    /**
     * Reward dispatcher over the parent's reward entries and sets plus the settings reward entry.
     */
    @Override
    public RewardDispatcher getReward() {
        return rewardProvider.get();
    }

    /**
     * Returns the task dispatcher. Its listeners are the parent task set, the cache task entry,
     * the dispatch-backed task set and the client signal task entry.
     */
    @Override
    public TaskDispatcher getScheduler() {
        return taskProvider.get();
    }

    /**
     * The reporter is cached and built from the same ten dispatchers, in the same order, as
     * buildSignalHolder.
     */
    @Override
    public Reporter getReporter() {
        return reporterProviderB.get();
    }

    /**
     * Session-info dispatcher; also read by the session-info handle and by AdContextFactory.
     */
    @Override
    public SessionInfoDispatcher getSessionInfo() {
        return sessionInfoProvider.get();
    }

    /**
     * Assigns every provider field in dependency order. A factory handed a field that is not yet
     * assigned receives null, so moving an assignment above the fields it reads breaks the graph.
     */
    public AdComponent3(ParentComponent parent, ContextModule contextModule, ClientModule client, ComponentScope scope) {
        // Per-component registries are created first, because several factories below take them as
        // arguments.
        this.signalStore = new CacheRegistry();
        this.requestStore = new ListenerRegistry();
        this.responseStore = new RequestRegistry();
        this.hostBridge = new PageRegistry();
        this.parent = parent;
        this.contextHolder = contextModule;
        this.clientHolder = client;
        // Bare config factory; every provider that reads config is given this one instance.
        this.configProvider = new AdConfigFactory(contextModule);
        // Cached cache built from the app context, the config and the shared cache; it feeds both
        // the placement and metadata cache entries.
        this.cacheProvider = new SingleCheck<>(new CacheFactory(parent.appContext, this.configProvider, parent.shared.sharedCache));
        this.adListProvider = new SingleCheck<>(new CachePlacementEntryFactory(signalStore, cacheProvider));
        this.jsonProvider = new SingleCheck<>(new JsonSourceFactory(parent.shared.jsonFetcher));
        this.contextProvider = new SingleCheck<>(new ContextJsonFactory(this.configProvider));
        // Needs contextProvider already assigned. The request and response providers that follow
        // both read this cached loader, so all of them share one loader.
        this.loaderProvider = new SingleCheck<>(new LoaderFactory(this.configProvider, parent.shared.hostSettings, this.contextProvider, LoaderDefaultsHolder.INSTANCE));
        this.requestProvider = new SingleCheck<>(new RequestFactory(parent.context, this.loaderProvider));
        // Response depends on both the loader and the JSON source, so it must come after both.
        this.responseProvider = new SingleCheck<>(new ResponseFactory(this.loaderProvider, jsonProvider, (Provider) RequestExecutorHolder.INSTANCE));
        // Factory methods may already return a caching provider; those are not wrapped again.
        Provider createdDispatch = DispatchFactory.create(this.jsonProvider, this.requestProvider, parent.shared.executor, this.responseProvider, parent.shared.dispatchHandler);
        // All four set factories and the loader state receive dispatchProvider, so wrapping here
        // gives them one shared dispatch.
        this.dispatchProvider = createdDispatch instanceof SingleCheck ? createdDispatch : new SingleCheck<>(createdDispatch);
        this.listenerSetProvider = new SingleCheck<>(new PlacementListenerSetFactory(this.dispatchProvider, (Provider) ListenerExecutorHolder.INSTANCE, this.contextProvider));
        // Unwrapped chain: a clock from the client, a ticker over that clock, and a clock listener
        // entry registered in requestStore. None of the three is cached here.
        this.clockProvider = new ClientClockFactory(client);
        this.clockFactory = new ClockTickerFactory(clockProvider);
        this.eventListProvider = new ClockListenerFactory(this.requestStore, clockFactory);
        // The arguments match the contributions added below: two single entries and three sets.
        SetContributions placementListeners = SetBuilder.builder(2, 3);
        placementListeners.collectionProviders.add(parent.placementListenerSet);
        placementListeners.collectionProviders.add(parent.placementListenerSetExtra);
        placementListeners.providers.add(adListProvider);
        placementListeners.collectionProviders.add(listenerSetProvider);
        placementListeners.providers.add(eventListProvider);
        // build() yields the merged set provider, which is cast to SetBuilder when handed to the
        // dispatcher factory.
        this.listenerSetA = placementListeners.build();
        this.placementProvider = new SingleCheck<>(new PlacementDispatcherFactory((SetBuilder) listenerSetA));
        this.sessionProvider = new AdSessionFactory(contextModule);
        this.viewProvider = new ClientViewFactory(client);
        // Settings combine session, config, placement options and the client view. The result
        // feeds the tracker, reporter, reward and metadata entries, so it must be assigned before
        // them.
        Provider createdSettings = SettingsFactory.create(parent.context, sessionProvider, configProvider, parent.placementOptions, viewProvider, parent.shared.settingsStore);
        this.settingsProvider = createdSettings instanceof SingleCheck ? createdSettings : new SingleCheck<>(createdSettings);
        this.trackerProvider = new SettingsSessionInfoEntryFactory(settingsProvider, (Provider) ListenerExecutorHolder.INSTANCE);
        Provider<NetworkClient> networkClient = parent.networkClient;
        SharedComponent shared = parent.shared;
        // Cached network, reused by both the ad-settings sink entry and the URL entry.
        this.networkProvider = 
        new SingleCheck<>(new NetworkFactory(networkClient, shared.networkConfig, configProvider, parent.context));
        Provider<Network> network = networkProvider;
        this.sinkProvider = 
        new SingleCheck<>(new NetworkAdSettingsEntryFactory(network, (Provider) ListenerExecutorHolder.INSTANCE));
        // No entries of its own: the cache-set listeners come only from the parent set.
        SetContributions cacheSetListeners = SetBuilder.builder(0, 1);
        cacheSetListeners.collectionProviders.add(parent.cacheSetListenerSet);
        this.sinkSetProvider = cacheSetListeners.build();
        this.cacheSetProvider = 
        new SingleCheck<>(new CacheSetDispatcherFactory((SetBuilder) sinkSetProvider, configProvider));
        // Two statements. The pipeline entry adapts the cache-set dispatcher into an ad-settings
        // listener entry; then settingsProvider is aliased for the reporter entry.
        this.pipelineProvider = new CacheSetAdSettingsEntryFactory(cacheSetProvider, (Provider) ListenerExecutorHolder.INSTANCE); Provider<Settings> settingsSource = settingsProvider;
        this.reporterProvider = new SettingsAdSettingsEntryFactory(settingsSource, (Provider) ListenerExecutorHolder.INSTANCE);
        this.reporterSetProvider = new SingleCheck<>(new AdSettingsListenerSetFactory(dispatchProvider, (Provider) ListenerExecutorHolder.INSTANCE, contextProvider));
        // Five single entries and three sets: the parent entries and sets, then the network,
        // cache-set and settings entries, and the dispatch-backed set.
        SetContributions adSettingsListeners = SetBuilder.builder(5, 3);
        adSettingsListeners.providers.add(parent.adSettingsListenerEntry);
        adSettingsListeners.providers.add(parent.adSettingsListenerEntryExtra);
        adSettingsListeners.collectionProviders.add(parent.adSettingsListenerSet);
        adSettingsListeners.collectionProviders.add(parent.adSettingsListenerSetExtra);
        adSettingsListeners.providers.add(sinkProvider);
        adSettingsListeners.providers.add(pipelineProvider);
        adSettingsListeners.providers.add(reporterProvider);
        adSettingsListeners.collectionProviders.add(reporterSetProvider);
        this.reporterListProvider = adSettingsListeners.build();
        this.adSettingsProvider = new SingleCheck<>(new AdSettingsDispatcherFactory((SetBuilder) reporterListProvider));
        // The chain wraps the ad-settings dispatcher and is then handed to the client's
        // session-info set. The ad-settings dispatcher must therefore exist before the
        // session-info listeners are gathered.
        this.adSettingsChain = new SingleCheck<>(new AdSettingsChainFactory(adSettingsProvider, configProvider));
        this.schedulerProvider = new ClientSessionInfoSetFactory(client, adSettingsChain);
        this.schedulerHolder = new ClientSchedulerFactory(client, parent.context, parent.deviceState);
        this.viewHolder = new ClientContainerViewFactory(client);
        // Cached fetcher over the client scheduler and container view. The same instance appears
        // as a session-info entry and inside createAdSignals.
        this.fetcherProvider = new SingleCheck<>(new FetcherFactory(schedulerHolder, parent.context, parent.shared.viewportInfo, viewHolder, DefaultClockHolder.INSTANCE));
        this.fetcherHolder = new ClientFetcherEntryFactory(client, fetcherProvider, (Provider) ListenerExecutorHolder.INSTANCE);
        // Four single entries and three sets, mixing parent contributions with the settings,
        // client-set and fetcher entries.
        SetContributions sessionInfoListeners = SetBuilder.builder(4, 3);
        sessionInfoListeners.providers.add(parent.sessionInfoListenerEntry);
        sessionInfoListeners.collectionProviders.add(parent.sessionInfoListenerSet);
        sessionInfoListeners.collectionProviders.add(parent.sessionInfoListenerSetExtra);
        sessionInfoListeners.providers.add(parent.sessionInfoListenerEntryExtra);
        sessionInfoListeners.providers.add(trackerProvider);
        sessionInfoListeners.collectionProviders.add(schedulerProvider);
        sessionInfoListeners.providers.add(fetcherHolder);
        this.rendererListProvider = sessionInfoListeners.build();
        this.sessionInfoProvider = new SingleCheck<>(new SessionInfoDispatcherFactory((SetBuilder) rendererListProvider));
        this.sessionHolder = new SettingsRewardEntryFactory(settingsProvider, (Provider) ListenerExecutorHolder.INSTANCE);
        // Three single entries and two sets; the only entry from this component is the settings
        // reward entry.
        SetContributions rewardListeners = SetBuilder.builder(3, 2);
        rewardListeners.providers.add(parent.rewardListenerEntry);
        rewardListeners.providers.add(parent.rewardListenerEntryExtra);
        rewardListeners.collectionProviders.add(parent.rewardListenerSet);
        rewardListeners.collectionProviders.add(parent.rewardListenerSetExtra);
        rewardListeners.providers.add(sessionHolder);
        this.linkSetHolder = rewardListeners.build();
        this.rewardProvider = new SingleCheck<>(new RewardDispatcherFactory((SetBuilder) linkSetHolder));
        this.loaderFactoryProvider = new SingleCheck<>(new LoaderSourceFactory(configProvider, parent.placementOptions));
        this.loaderHolder = new LoaderSourceEntryFactory(loaderFactoryProvider, (Provider) ListenerExecutorHolder.INSTANCE);
        // One single entry and one set: the parent loader set plus the LoaderSource entry.
        SetContributions loaderListeners = SetBuilder.builder(1, 1);
        loaderListeners.collectionProviders.add(parent.loaderListenerSet);
        loaderListeners.providers.add(loaderHolder);
        this.loaderListProvider = loaderListeners.build();
        this.loaderSetProvider = new SingleCheck<>(new LoaderDispatcherFactory((SetBuilder) loaderListProvider));
        // The cache metadata entry uses the same signalStore and cacheProvider as the placement
        // cache entry.
        this.stateProvider = new SingleCheck<>(new CacheMetadataEntryFactory(signalStore, cacheProvider));
        this.stateHolder = new SettingsMetadataEntryFactory(settingsProvider, (Provider) ListenerExecutorHolder.INSTANCE);
        // Cached signal built from context, client clock, config and host settings. It is shared
        // by the client signal metadata entry and the client signal task entry.
        this.signalProvider = new SingleCheck<>(new SignalFactory(parent.context, clockProvider, configProvider, parent.shared.hostSettings, DefaultClockHolder.INSTANCE));
        this.statsProvider = new ClientSignalEntryFactory(client, signalProvider);
        this.statsHolder = new ClientMetadataEntryFactory(client, parent.appContext, parent.shared.hostSettings, configProvider, parent.deviceState);
        // Eight single entries and three sets: four parent entries, three parent sets, then the
        // cache, settings, signal and client metadata entries.
        SetContributions metadataListeners = SetBuilder.builder(8, 3);
        metadataListeners.providers.add(parent.metadataListenerEntry);
        metadataListeners.providers.add(parent.metadataListenerEntryExtra);
        metadataListeners.providers.add(parent.metadataListenerEntryAux);
        metadataListeners.collectionProviders.add(parent.metadataListenerSet);
        metadataListeners.collectionProviders.add(parent.metadataListenerSetExtra);
        metadataListeners.collectionProviders.add(parent.metadataListenerSetAux);
        metadataListeners.providers.add(parent.metadataListenerEntryLate);
        metadataListeners.providers.add(stateProvider);
        metadataListeners.providers.add(stateHolder);
        metadataListeners.providers.add(statsProvider);
        metadataListeners.providers.add(statsHolder);
        this.eventSetProvider = metadataListeners.build();
        this.metadataProvider = new SingleCheck<>(new MetadataDispatcherFactory((SetBuilder) eventSetProvider));
        // Cached handle over the session-info dispatcher; read by the cache task entry and by
        // createAdSignals.
        this.metadataHolder = new SingleCheck<>(new SessionInfoHandleFactory(sessionInfoProvider));
        this.trackerHolder = new CacheTaskEntryFactory(signalStore, metadataHolder);
        this.trackerSetProvider = new SingleCheck<>(new TaskListenerSetFactory(dispatchProvider, (Provider) ListenerExecutorHolder.INSTANCE, contextProvider));
        this.trackerHolderB = new ClientSignalTaskEntryFactory(client, (Provider)signalProvider);
        // Two single entries and two sets, alternating parent and own contributions.
        SetContributions taskListeners = SetBuilder.builder(2, 2);
        taskListeners.collectionProviders.add(parent.taskListenerSet);
        taskListeners.providers.add(trackerHolder);
        taskListeners.collectionProviders.add(trackerSetProvider);
        taskListeners.providers.add(trackerHolderB);
        this.trackerSetHolder = taskListeners.build();
        this.taskProvider = new SingleCheck<>(new TaskDispatcherFactory((SetBuilder) trackerSetHolder));
        // Ticket listeners come only from the parent set.
        SetContributions ticketListeners = SetBuilder.builder(0, 1);
        ticketListeners.collectionProviders.add(parent.ticketListenerSet);
        this.ticketSetProvider = ticketListeners.build();
        this.ticketProvider = new SingleCheck<>(new TicketDispatcherFactory((SetBuilder) ticketSetProvider));
        this.urlHolder = new SingleCheck<>(new NetworkUrlEntryFactory(networkProvider, (Provider) ListenerExecutorHolder.INSTANCE));
        // A single URL entry backed by the cached network, with no sets.
        SetContributions urlListeners = SetBuilder.builder(1, 0);
        urlListeners.providers.add(urlHolder);
        this.urlListProvider = urlListeners.build();
        this.urlProvider = new SingleCheck<>(new UrlDispatcherFactory((SetBuilder) urlListProvider));
        // Key listeners come only from the parent set.
        SetContributions keyListeners = SetBuilder.builder(0, 1);
        keyListeners.collectionProviders.add(parent.keyListenerSet);
        this.keySetProvider = keyListeners.build();
        this.keyProvider = new SingleCheck<>(new KeyDispatcherFactory((SetBuilder) keySetProvider));
        // Cached timer over the placement dispatcher. Its hook set is the only contribution to the
        // hook dispatcher, so placementProvider must already be assigned.
        this.timerProvider = new SingleCheck<>(new TimerFactory(placementProvider));
        this.hookSetProvider = new TimerHookSetFactory(timerProvider);
        SetContributions hookListeners = SetBuilder.builder(0, 1);
        hookListeners.collectionProviders.add(hookSetProvider);
        this.hookSetHolder = hookListeners.build();
        this.hookProvider = new SingleCheck<>(new HookDispatcherFactory((SetBuilder) hookSetHolder));
        // Needs both the task and hook dispatchers, which is why it comes after both.
        this.fetchProvider = 
        new SingleCheck<>(new FetchTaskFactory((Provider)taskProvider, hookProvider));
        // Cached context over the session-info dispatcher and config; used only by the client
        // renderer entry.
        this.contextFactory = new SingleCheck<>(new AdContextFactory((Provider)sessionInfoProvider, configProvider));
        this.bannerHolder = new ClientRendererEntryFactory(client, contextFactory);
        SetContributions rendererListeners = SetBuilder.builder(1, 0);
        rendererListeners.providers.add(bannerHolder);
        this.bannerSetProvider = rendererListeners.build();
        
        this.rendererProvider = 
        new SingleCheck<>(new RendererDispatcherFactory((SetBuilder) bannerSetProvider));
        this.bidSetProvider = new SingleCheck<>(new BidListenerSetFactory(dispatchProvider, (Provider) ListenerExecutorHolder.INSTANCE, contextProvider));
        // No single entries: the parent bid set plus the dispatch-backed bid set.
        SetContributions bidListeners = SetBuilder.builder(0, 2);
        bidListeners.collectionProviders.add(parent.bidListenerSet);
        bidListeners.collectionProviders.add(bidSetProvider);
        this.bidSetHolder = bidListeners.build(); this.bidProvider = new SingleCheck<>(new BidDispatcherFactory(parent.appContext, (SetBuilder) bidSetHolder, configProvider));
        // Same wrap-unless-already-cached check as for dispatch and settings.
        Provider createdStorage = StorageFactory.create(hostBridge, parent.appContext, parent.shared.hostSettings, configProvider, parent.shared.storageConfig);
        this.storageProvider = createdStorage instanceof SingleCheck ? createdStorage : new SingleCheck<>(createdStorage);
        // The handle layers responseStore and the app context over the cached storage.
        this.storageHolder = new SingleCheck<>(new StorageHandleFactory(responseStore, parent.appContext, (Provider)storageProvider));
        this.executorHolder = new ClientExecutorEntryFactory(client, parent.shared.executor);
        // One single entry and one set: the parent executor set plus the client entry on the
        // shared executor.
        SetContributions executorListeners = SetBuilder.builder(1, 1);
        executorListeners.collectionProviders.add(parent.executorListenerSet);
        executorListeners.providers.add(executorHolder);
        this.executorSetProvider = executorListeners.build();
        this.executorProvider = new SingleCheck<>(new ExecutorDispatcherFactory((SetBuilder) executorSetProvider));
        Provider<SharedState> sharedState = parent.sharedState;
        SharedComponent sharedComponent = parent.shared;
        // Thirteen inputs, reading most of the dispatchers built above, so it can only be assigned
        // near the end.
        Provider createdBuilder = 
        LoaderStateFactory.create(rewardProvider, sessionInfoProvider, (Provider)sharedState, (Provider)taskProvider, (Provider)parent.adRegistry, sharedComponent.executor, (Provider)bidProvider, dispatchProvider, (Provider)storageHolder, (Provider)placementProvider, (Provider)storageProvider, sharedComponent.settingsStore, (Provider)executorProvider);
        this.builderProvider = createdBuilder instanceof SingleCheck ? createdBuilder : new SingleCheck<>(createdBuilder);
        // Assigned last. It reads ten dispatchers in the same order as buildSignalHolder.
        this.reporterProviderB = new SingleCheck<>(new ReporterFactory(rewardProvider, adSettingsProvider, sessionInfoProvider, metadataProvider, keyProvider, (Provider)parent.adRegistry, ticketProvider, (Provider)taskProvider, (Provider)rendererProvider, urlProvider));
    }
}
