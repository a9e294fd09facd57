/*
 * Builds the object graph for one ad session. The constructor takes the app component's shared
 * providers and its own arguments, builds a chain of factories that each consume providers made
 * earlier, and stores every result in a public field. Most factories are wrapped in DoubleCheck.
 * Listener sets come from SetFactory builders that merge app-level collections with session-level
 * entries. The signal store depends on providers that themselves depend on it, so it starts as a
 * DelegateProvider and is filled in at the end of the constructor. The overridden accessors then
 * pull objects from these fields, so construction must finish before any accessor is used.
 */
package ads.inject;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class SessionComponent extends BaseSessionComponent {
  public final AppComponent appComponent;

  /**
   * Created once per component and passed to EventHandlerFactory, AdapterFactory and
   * PendingListenerFactory, so those three factories share this session's single registry.
   */
  public final CacheRegistry cacheRegistry = new CacheRegistry();

  public final SessionSource sessionSource;

  public final DispatcherModule dispatcher;

  public Provider<SessionParams> sessionParamsProvider;

  public Provider<SessionToken> tokenProvider;

  public Provider<JSONObject> jsonSource;

  public Provider<AdRequest> adRequestProvider;

  public Provider<AdLoader> adLoaderProvider;

  public Provider<JSONObject> jsonConfigProvider;

  public Provider<Scheduler> schedulerProvider;

  public Provider<SessionTracker> sessionTrackerProvider;

  public Provider<SessionInfo> sessionInfoProvider;

  public Provider<SessionData> sessionDataProvider;

  public Provider<Set<ListenerEntry<EventListener>>> sessionListenersProvider;

  /**
   * Raw-typed field holding the wrapped AppContextFactory. It is passed on to EventHandlerFactory
   * and AdapterFactory.
   */
  public Provider appContextProvider;

  public Provider<ListenerEntry<EventListener>> eventHandlerProvider;

  public Provider<Set<ListenerEntry<EventListener>>> eventListenersProvider;

  public Provider<RequestScheduler> requestSchedulerProvider;

  public Provider<SessionStore> sessionStoreProvider;

  public Provider<View> viewProvider;

  public Provider<BannerController> bannerProvider;

  public Provider<ListenerEntry<ImpressionListener>> impressionProvider;

  public Provider<Set<ListenerEntry<ImpressionListener>>> impressionListenersProvider;

  public Provider<RequestSettings> requestSettingsProvider;

  /**
   * Holds the banner listener entry placed in the banner listener set, not the BannerSession
   * itself; that one is bannerSessionProviderRef.
   */
  public Provider<ListenerEntry<BannerListener>> bannerSessionProvider;

  public Provider<Set<ListenerEntry<BannerListener>>> bannerListenersProvider;

  /**
   * Supplies the BannerSession built from the merged banner listener set. Both adListenerGroup and
   * adListenerBundle read it.
   */
  public Provider<BannerSession> bannerSessionProviderRef;

  public Provider<Set<ListenerEntry<SignalListener>>> signalListenersProvider;

  public Provider<ConsentManager> consentProvider;

  public Provider<ListenerEntry<SignalListener>> signalHandlerProvider;

  public Provider<SignalBuilder> signalBuilderProvider;

  public Provider<ListenerEntry<SignalCacheListener>> signalCacheProvider;

  public Provider<Set<ListenerEntry<SignalCacheListener>>> signalCacheListenersProvider;

  public Provider<SignalStoreBuilder> signalStoreBuilderProvider;

  public Provider<ListenerEntry<SignalListener>> signalSinkProvider;

  public Provider<ListenerEntry<SignalListener>> signalSignerProvider;

  public Provider<ContextHolder> contextHolderProvider;

  public Provider<SignalReader> signalReaderProvider;

  public Provider<ListenerEntry<SignalListener>> signalFilterProvider;

  public Provider<Set<ListenerEntry<SignalListener>>> signalFilterListenersProvider;

  public Provider<SignalFactory> signalFactoryProvider;

  public Provider<Signal> signalProvider;

  public Provider<ListenerEntry<SignalSetListener>> signalListenerProvider;

  public Provider<Set<ListenerEntry<SignalSetListener>>> signalSetProvider;

  public Provider<BannerSource> bannerSourceProvider;

  public Provider<ListenerEntry<AdapterListener>> adapterProvider;

  public Provider<ListenerEntry<AdapterListener>> adapterHandlerProvider;

  public Provider<Set<ListenerEntry<AdapterListener>>> adapterListenersProvider;

  public Provider<AdapterSession> adapterSessionProvider;

  public Provider<SessionDataHolder> sessionDataHolderProvider;

  public Provider<ListenerEntry<ads.client.events.PendingListener>> pendingProvider;

  public Provider<Set<ListenerEntry<ads.client.events.PendingListener>>> pendingListenersProvider;

  public Provider<SessionResult> sessionResultProvider;

  public Provider<Set<ListenerEntry<ads.client.logging.LoggerListener>>> loggerListenersProvider;

  public Provider<Gateway> gatewayProvider;

  public Provider<ListenerEntry<StorageListener>> storageHandlerProvider;

  public Provider<Set<ListenerEntry<StorageListener>>> storageListenersProvider;

  public Provider<Storage> storageProvider;

  public Provider<String> tokenSourceProvider;

  public Provider<RequestInfo> requestProvider;

  public Provider<SessionCache> cacheProvider;

  public Provider<DeviceInfo> deviceProvider;

  public Provider<Analytics> analyticsProvider;

  public Provider<Set<ListenerEntry<ClickListener>>> clickListenersProvider;

  public Provider<Set<ListenerEntry<ClickListener>>> clickHandlersProvider;

  public Provider<ClickTracker> clickProvider;

  public Provider<AdSession> adSessionProvider;

  public Provider<SessionTimer> timerProvider;

  /**
   * Typed as a Scheduler provider but filled from TimeoutFactory, which uses the same
   * TimeoutModule instance as schedulerProvider. It feeds AdBundleFactory.
   */
  public Provider<Scheduler> timeoutProvider;

  public Provider<AdBundle> bundleProvider;

  public Provider<EventDispatcher> dispatcherProvider;

  public Provider<SessionContext> contextProvider;

  public Provider<SessionLogger> loggerProvider;

  public Provider<SessionStatus> statusProvider;

  /**
   * Holds a DelegateProvider rather than a factory, so that providers built before the store can
   * already be given it. The real provider is set into it at the end of the constructor.
   */
  public Provider<SignalStore> signalStoreProvider;

  public Provider<AppId> appIdProvider;

  public Provider<AppName> appNameProvider;

  public Provider<AppVersion> appVersionProvider;

  public Provider<AppStatus> appStatusProvider;

  public Provider<AppSession> appSessionProvider;

  public Provider<AppReader> appReaderProvider;

  public Provider<AppConfig> appConfigProvider;

  public Provider<ClickTracker> appWriterProvider;

  public Provider<AppSink> appSinkProvider;

  /**
   * Statements must stay in dependency order: each factory reads fields or locals assigned above
   * it, and a field read before its assignment is still null. The one forward reference, the
   * signal store, is bridged by a delegate.
   */
  public SessionComponent(
      AppComponent appComponent,
      ContextModule contextModule,
      SessionSource sessionSource,
      DispatcherModule dispatcher,
      ScopeModule scopeModule) {
    this.appComponent = appComponent;
    this.sessionSource = sessionSource;
    this.dispatcher = dispatcher;

    // Most providers below follow one pattern. A factory is built from earlier providers, wrapped
    // in DoubleCheck unless it already is one, then stored in its field. The guard means no
    // provider is wrapped twice.
    Provider<ParamsSource> paramsSource = appComponent.core.paramsSourceProvider;
    Provider paramsFactory = new SessionParamsFactory(paramsSource);
    // reads the shared sentinel; the value is not used
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    this.sessionParamsProvider =
        !(paramsFactory instanceof DoubleCheck) ? new DoubleCheck<>(paramsFactory) : paramsFactory;

    // The parenthesised assignment stores the factory in the field and also keeps it as a typed
    // local for later factories. The token, JSON source, store, view, context holder, token
    // source, request info and device providers are all left unwrapped this way.
    SessionTokenFactory tokenFactory =
        (SessionTokenFactory) (this.tokenProvider = new SessionTokenFactory(contextModule));

    JsonSourceFactory jsonFactory =
        (JsonSourceFactory) (this.jsonSource = new JsonSourceFactory(dispatcher));

    // AdRequestFactory receives the unwrapped token and JSON source factories. AdLoaderFactory
    // below receives the wrapped request provider, not the raw factory.
    Provider adRequestFactory = new AdRequestFactory(tokenFactory, jsonFactory);
    if (!(adRequestFactory instanceof DoubleCheck)) {
      adRequestFactory = new DoubleCheck<>(adRequestFactory);
    }
    this.adRequestProvider = adRequestFactory;

    AdLoaderFactory adLoaderFactory =
        (AdLoaderFactory) (this.adLoaderProvider = new AdLoaderFactory(dispatcher, adRequestFactory));

    Provider jsonConfigFactory = new JsonConfigFactory(dispatcher, adLoaderFactory);
    if (!(jsonConfigFactory instanceof DoubleCheck)) {
      jsonConfigFactory = new DoubleCheck<>(jsonConfigFactory);
    }
    this.jsonConfigProvider = jsonConfigFactory;

    // The same TimeoutModule instance is reused near the end by TimeoutFactory, so the scheduler
    // and timeout providers read one shared setting.
    TimeoutSetting timeout = TimeoutModule.INSTANCE;
    Provider schedulerFactory =
        new SchedulerFactory(
            this.tokenProvider, appComponent.core.taskRunnerProvider, jsonConfigFactory, timeout);
    if (!(schedulerFactory instanceof DoubleCheck)) {
      schedulerFactory = new DoubleCheck<>(schedulerFactory);
    }
    this.schedulerProvider = schedulerFactory;

    Provider trackerFactory = new SessionTrackerFactory(appComponent.contextProvider, schedulerFactory);
    this.sessionTrackerProvider =
        !(trackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerFactory) : trackerFactory;

    // The background executor singleton is cast to a raw Provider to fit SessionInfoFactory's
    // parameter. The UI executor below is cast the same way every time it is passed on.
    BackgroundExecutorFactory backgroundExecutor = BackgroundExecutorModule.INSTANCE;
    Provider infoFactory =
        new SessionInfoFactory(
            this.schedulerProvider, this.sessionParamsProvider, (Provider) backgroundExecutor);
    if (!(infoFactory instanceof DoubleCheck)) {
      infoFactory = new DoubleCheck<>(infoFactory);
    }
    this.sessionInfoProvider = infoFactory;

    // A static create call rather than a constructor. The instanceof guard leaves its result
    // unwrapped if it already returns a DoubleCheck. The info factory passed here is the wrapped
    // one from just above.
    Provider dataFactory =
        SessionDataFactory.create(
            this.sessionParamsProvider,
            this.sessionTrackerProvider,
            appComponent.core.executorProvider,
            infoFactory,
            appComponent.core.timeSourceProvider);
    if (!(dataFactory instanceof DoubleCheck)) {
      dataFactory = new DoubleCheck<>(dataFactory);
    }
    this.sessionDataProvider = dataFactory;

    // Shared UI executor, handed to most listener-entry factories below and to
    // SessionStatusFactory.
    UiExecutorFactory uiExecutor = UiExecutorModule.INSTANCE;
    // dataFactory is the same wrapped provider just stored in sessionDataProvider. Signal and
    // click listener factories later take the same three inputs.
    Provider listenersFactory =
        new SessionListenersFactory(dataFactory, (Provider) uiExecutor, this.jsonConfigProvider);
    this.sessionListenersProvider =
        !(listenersFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(listenersFactory)
            : listenersFactory;

    Provider appContextFactory =
        new AppContextFactory(
            appComponent.applicationContextProvider,
            this.tokenProvider,
            appComponent.core.sdkInfoProvider);
    if (!(appContextFactory instanceof DoubleCheck)) {
      appContextFactory = new DoubleCheck<>(appContextFactory);
    }
    this.appContextProvider = appContextFactory;

    // The event handler entry takes the shared registry plus the wrapped app context provider. It
    // is then wrapped itself before joining the event listener set.
    Provider eventHandlerFactory = new EventHandlerFactory(this.cacheRegistry, appContextFactory);
    this.eventHandlerProvider =
        !(eventHandlerFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(eventHandlerFactory)
            : eventHandlerFactory;

    // The first builder argument counts individual providers and the second counts collection
    // providers. Here that is 1 (eventHandlerProvider) and 3 (two app-level sets plus
    // sessionListenersProvider). Every builder below keeps this rule, so adding or removing a
    // contributor means changing the matching number.
    SetBuilder eventSetBuilder = SetFactory.builder(1, 3);
    eventSetBuilder.collectionProviders.add(appComponent.primaryEventListeners);
    eventSetBuilder.collectionProviders.add(appComponent.secondaryEventListeners);
    eventSetBuilder.collectionProviders.add(this.sessionListenersProvider);
    eventSetBuilder.individualProviders.add(this.eventHandlerProvider);
    // The built set goes into the field and is kept as a SetFactory local for
    // RequestSchedulerFactory. The scheduler therefore sees app-level and session-level event
    // listeners together.
    SetFactory eventListeners =
        (SetFactory) (this.eventListenersProvider = eventSetBuilder.build());

    Provider requestSchedulerFactory = new RequestSchedulerFactory(eventListeners);
    this.requestSchedulerProvider =
        !(requestSchedulerFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(requestSchedulerFactory)
            : requestSchedulerFactory;

    SessionStoreFactory storeFactory =
        (SessionStoreFactory) (this.sessionStoreProvider = new SessionStoreFactory(contextModule));

    ViewFactory viewFactory = (ViewFactory) (this.viewProvider = new ViewFactory(sessionSource));

    // Six inputs, including the server config and request queue from the app component. The
    // wrapped banner provider becomes the source for the impression, banner, signal signer and
    // adapter handler entries below.
    Provider bannerFactory =
        BannerFactory.create(
            appComponent.contextProvider,
            storeFactory,
            this.tokenProvider,
            appComponent.serverConfigProvider,
            viewFactory,
            appComponent.core.requestQueueProvider);
    if (!(bannerFactory instanceof DoubleCheck)) {
      bannerFactory = new DoubleCheck<>(bannerFactory);
    }
    this.bannerProvider = bannerFactory;

    // Left unwrapped, so it is used as built each time the impression set asks for it.
    this.impressionProvider = new ImpressionFactory(bannerFactory, (Provider) uiExecutor);

    // Counts are 2 individual (the app's single impression listener and the session entry) and 2
    // collections (the app's two impression sets).
    SetBuilder impressionSetBuilder = SetFactory.builder(2, 2);
    impressionSetBuilder.individualProviders.add(appComponent.primaryImpressionListener);
    impressionSetBuilder.collectionProviders.add(appComponent.primaryImpressionListeners);
    impressionSetBuilder.collectionProviders.add(appComponent.secondaryImpressionListeners);
    impressionSetBuilder.individualProviders.add(this.impressionProvider);
    SetFactory impressionListeners =
        (SetFactory) (this.impressionListenersProvider = impressionSetBuilder.build());

    Provider settingsFactory = new RequestSettingsFactory(impressionListeners);
    this.requestSettingsProvider =
        !(settingsFactory instanceof DoubleCheck) ? new DoubleCheck<>(settingsFactory) : settingsFactory;

    this.bannerSessionProvider = new BannerListenerFactory(this.bannerProvider, (Provider) uiExecutor);

    // Counts are 3 individual (two app-level banner listeners plus bannerSessionProvider) and 2
    // collections (two app-level sets).
    SetBuilder bannerSetBuilder = SetFactory.builder(3, 2);
    bannerSetBuilder.individualProviders.add(appComponent.primaryBannerListener);
    bannerSetBuilder.individualProviders.add(appComponent.secondaryBannerListener);
    bannerSetBuilder.collectionProviders.add(appComponent.primaryBannerListeners);
    bannerSetBuilder.collectionProviders.add(appComponent.secondaryBannerListeners);
    bannerSetBuilder.individualProviders.add(this.bannerSessionProvider);
    SetFactory bannerListeners =
        (SetFactory) (this.bannerListenersProvider = bannerSetBuilder.build());

    Provider bannerSessionFactory = new BannerSessionFactory(bannerListeners);
    this.bannerSessionProviderRef =
        !(bannerSessionFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(bannerSessionFactory)
            : bannerSessionFactory;

    // Built from the same three inputs as the session and click listener factories. This set later
    // enters the signal filter set as a collection.
    Provider signalListenersFactory =
        new SignalListenersFactory(
            this.sessionDataProvider, (Provider) uiExecutor, this.jsonConfigProvider);
    this.signalListenersProvider =
        !(signalListenersFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(signalListenersFactory)
            : signalListenersFactory;

    // The consent manager is shared by the signal handler entry and the storage handler entry.
    // Both pair it with the UI executor.
    Provider consentFactory =
        new ConsentManagerFactory(
            appComponent.consentStoreProvider,
            appComponent.core.consentConfigProvider,
            this.tokenProvider,
            appComponent.contextProvider);
    if (!(consentFactory instanceof DoubleCheck)) {
      consentFactory = new DoubleCheck<>(consentFactory);
    }
    this.consentProvider = consentFactory;

    Provider signalHandlerFactory = new SignalHandlerFactory(consentFactory, (Provider) uiExecutor);
    this.signalHandlerProvider =
        !(signalHandlerFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(signalHandlerFactory)
            : signalHandlerFactory;

    // A static singleton factory. Each component builds its own DoubleCheck around it unless the
    // singleton is already one.
    Provider signalBuilderFactory = SignalBuilderFactory.INSTANCE;
    if (!(signalBuilderFactory instanceof DoubleCheck)) {
      signalBuilderFactory = new DoubleCheck<>(signalBuilderFactory);
    }
    this.signalBuilderProvider = signalBuilderFactory;

    this.signalCacheProvider = new SignalCacheFactory(signalBuilderFactory, (Provider) uiExecutor);

    // Counts are 1 individual (signalCacheProvider) and 1 collection
    // (appComponent.signalCacheListeners). The same 1,1 shape is used for the signal set and the
    // pending set below.
    SetBuilder signalCacheSetBuilder = SetFactory.builder(1, 1);
    signalCacheSetBuilder.collectionProviders.add(appComponent.signalCacheListeners);
    signalCacheSetBuilder.individualProviders.add(this.signalCacheProvider);
    SetFactory signalCacheListeners =
        (SetFactory) (this.signalCacheListenersProvider = signalCacheSetBuilder.build());

    // The signal store builder takes the merged cache listener set and the token provider. It then
    // feeds the signal sink entry.
    Provider signalStoreBuilderFactory =
        new SignalStoreBuilderFactory(signalCacheListeners, this.tokenProvider);
    if (!(signalStoreBuilderFactory instanceof DoubleCheck)) {
      signalStoreBuilderFactory = new DoubleCheck<>(signalStoreBuilderFactory);
    }
    this.signalStoreBuilderProvider = signalStoreBuilderFactory;

    this.signalSinkProvider = new SignalSinkFactory(signalStoreBuilderFactory, (Provider) uiExecutor);

    this.signalSignerProvider = new SignalSignerFactory(this.bannerProvider, (Provider) uiExecutor);

    // The context holder is read widely: by the signal reader, ad session, session status, session
    // context, the four app info factories, app session and signal store.
    ContextHolderFactory contextHolderFactory =
        (ContextHolderFactory) (this.contextHolderProvider = new ContextHolderFactory(sessionSource));

    // The signal reader uses the unwrapped adLoaderProvider. Its wrapped result backs the signal
    // filter entry.
    Provider signalReaderFactory = new SignalReaderFactory(contextHolderFactory, this.adLoaderProvider);
    if (!(signalReaderFactory instanceof DoubleCheck)) {
      signalReaderFactory = new DoubleCheck<>(signalReaderFactory);
    }
    this.signalReaderProvider = signalReaderFactory;

    this.signalFilterProvider = new SignalFilterFactory(dispatcher, signalReaderFactory);

    // Counts are 6 individual and 3 collections. The individual ones are two app-level signal
    // listeners plus the handler, sink, signer and filter entries. The collections are two
    // app-level sets plus signalListenersProvider.
    SetBuilder signalFilterBuilder = SetFactory.builder(6, 3);
    signalFilterBuilder.individualProviders.add(appComponent.primarySignalListener);
    signalFilterBuilder.individualProviders.add(appComponent.secondarySignalListener);
    signalFilterBuilder.collectionProviders.add(appComponent.primarySignalListeners);
    signalFilterBuilder.collectionProviders.add(appComponent.secondarySignalListeners);
    signalFilterBuilder.collectionProviders.add(this.signalListenersProvider);
    signalFilterBuilder.individualProviders.add(this.signalHandlerProvider);
    signalFilterBuilder.individualProviders.add(this.signalSinkProvider);
    signalFilterBuilder.individualProviders.add(this.signalSignerProvider);
    signalFilterBuilder.individualProviders.add(this.signalFilterProvider);
    SetFactory signalFilterListeners =
        (SetFactory) (this.signalFilterListenersProvider = signalFilterBuilder.build());

    // SignalFactory receives the nine-contributor set built above. Its wrapped provider is read by
    // adListenerGroup, adListenerBundle and AdSessionFactory.
    Provider signalFactoryFactory = new SignalFactoryFactory(signalFilterListeners);
    this.signalFactoryProvider =
        !(signalFactoryFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(signalFactoryFactory)
            : signalFactoryFactory;

    // SignalCreator combines the token and server config providers. The wrapped result backs the
    // signal set entry that BannerSourceFactory consumes.
    Provider signalCreator = new SignalCreator(this.tokenProvider, appComponent.serverConfigProvider);
    if (!(signalCreator instanceof DoubleCheck)) {
      signalCreator = new DoubleCheck<>(signalCreator);
    }
    this.signalProvider = signalCreator;

    this.signalListenerProvider = new SignalListenerFactory(signalCreator, (Provider) uiExecutor);

    SetBuilder signalSetBuilder = SetFactory.builder(1, 1);
    signalSetBuilder.collectionProviders.add(appComponent.signalSetListeners);
    signalSetBuilder.individualProviders.add(this.signalListenerProvider);
    SetFactory signalSet = (SetFactory) (this.signalSetProvider = signalSetBuilder.build());

    Provider bannerSourceFactory = new BannerSourceFactory(signalSet);
    this.bannerSourceProvider =
        !(bannerSourceFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(bannerSourceFactory)
            : bannerSourceFactory;

    // Unlike most entry factories here, this adapter entry is wrapped in DoubleCheck. The adapter
    // handler entry on the next statement is not.
    Provider adapterFactory = new AdapterFactory(this.cacheRegistry, this.appContextProvider);
    this.adapterProvider =
        !(adapterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adapterFactory) : adapterFactory;

    this.adapterHandlerProvider = new AdapterHandlerFactory(this.bannerProvider, (Provider) uiExecutor);

    // Counts are 6 individual and 3 collections. The individual ones are four app-level adapter
    // listeners plus adapterProvider and adapterHandlerProvider. The collections are the app's
    // three adapter sets.
    SetBuilder adapterSetBuilder = SetFactory.builder(6, 3);
    adapterSetBuilder.individualProviders.add(appComponent.primaryAdapterListener);
    adapterSetBuilder.individualProviders.add(appComponent.secondaryAdapterListener);
    adapterSetBuilder.individualProviders.add(appComponent.tertiaryAdapterListener);
    adapterSetBuilder.collectionProviders.add(appComponent.primaryAdapterListeners);
    adapterSetBuilder.collectionProviders.add(appComponent.secondaryAdapterListeners);
    adapterSetBuilder.collectionProviders.add(appComponent.tertiaryAdapterListeners);
    adapterSetBuilder.individualProviders.add(appComponent.extraAdapterListener);
    adapterSetBuilder.individualProviders.add(this.adapterProvider);
    adapterSetBuilder.individualProviders.add(this.adapterHandlerProvider);
    SetFactory adapterListeners =
        (SetFactory) (this.adapterListenersProvider = adapterSetBuilder.build());

    Provider adapterSessionFactory = new AdapterSessionFactory(adapterListeners);
    this.adapterSessionProvider =
        !(adapterSessionFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(adapterSessionFactory)
            : adapterSessionFactory;

    // The data holder is derived from the wrapped requestSettingsProvider. It feeds the pending
    // entry, which also shares the component's cache registry.
    Provider dataHolderFactory = new SessionDataHolderFactory(this.requestSettingsProvider);
    if (!(dataHolderFactory instanceof DoubleCheck)) {
      dataHolderFactory = new DoubleCheck<>(dataHolderFactory);
    }
    this.sessionDataHolderProvider = dataHolderFactory;

    this.pendingProvider = new PendingListenerFactory(this.cacheRegistry, dataHolderFactory);

    SetBuilder pendingSetBuilder = SetFactory.builder(1, 1);
    pendingSetBuilder.collectionProviders.add(appComponent.pendingListeners);
    pendingSetBuilder.individualProviders.add(this.pendingProvider);
    SetFactory pendingListeners =
        (SetFactory) (this.pendingListenersProvider = pendingSetBuilder.build());

    Provider sessionResultFactory = new SessionResultFactory(pendingListeners);
    this.sessionResultProvider =
        !(sessionResultFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(sessionResultFactory)
            : sessionResultFactory;

    // Counts are 0 individual and 1 collection. The logger set holds only the app-level logger
    // listeners, with no session entry.
    SetBuilder loggerSetBuilder = SetFactory.builder(0, 1);
    loggerSetBuilder.collectionProviders.add(appComponent.loggerListeners);
    SetFactory loggerListeners =
        (SetFactory) (this.loggerListenersProvider = loggerSetBuilder.build());

    Provider gatewayFactory = new GatewayFactory(loggerListeners);
    this.gatewayProvider =
        !(gatewayFactory instanceof DoubleCheck) ? new DoubleCheck<>(gatewayFactory) : gatewayFactory;

    Provider storageHandlerFactory =
        new StorageHandlerFactory(this.consentProvider, (Provider) uiExecutor);
    this.storageHandlerProvider =
        !(storageHandlerFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(storageHandlerFactory)
            : storageHandlerFactory;

    // Counts are 1 individual and 0 collections. The storage set holds only this session's storage
    // handler.
    SetBuilder storageSetBuilder = SetFactory.builder(1, 0);
    storageSetBuilder.individualProviders.add(this.storageHandlerProvider);
    SetFactory storageListeners =
        (SetFactory) (this.storageListenersProvider = storageSetBuilder.build());

    Provider storageFactory = new StorageFactory(storageListeners);
    this.storageProvider =
        !(storageFactory instanceof DoubleCheck) ? new DoubleCheck<>(storageFactory) : storageFactory;

    TokenSourceFactory tokenSourceFactory =
        (TokenSourceFactory) (this.tokenSourceProvider = new TokenSourceFactory(contextModule));

    // Local alias of the unwrapped token provider, passed to both RequestInfoFactory and
    // SessionCacheFactory.
    Provider<SessionToken> sessionToken = this.tokenProvider;
    RequestInfoFactory requestInfoFactory =
        (RequestInfoFactory) (this.requestProvider = new RequestInfoFactory(sessionToken, tokenSourceFactory));

    // The value from SessionCacheFactory.create is stored as returned, with no DoubleCheck guard.
    // It is later the first input of the signal store.
    this.cacheProvider =
        SessionCacheFactory.create(
            this.sessionStoreProvider,
            sessionToken,
            this.requestSchedulerProvider,
            this.adapterSessionProvider,
            appComponent.cacheSettingsProvider,
            requestInfoFactory);

    DeviceInfoFactory deviceFactory =
        (DeviceInfoFactory) (this.deviceProvider = new DeviceInfoFactory(dispatcher));

    // Analytics pairs the unwrapped device info provider with the app's time source.
    Provider analyticsFactory =
        new AnalyticsFactory(deviceFactory, appComponent.core.timeSourceProvider);
    this.analyticsProvider =
        !(analyticsFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(analyticsFactory)
            : analyticsFactory;

    Provider clickListenersFactory =
        new ClickListenersFactory(
            this.sessionDataProvider, (Provider) uiExecutor, this.jsonConfigProvider);
    this.clickListenersProvider =
        !(clickListenersFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(clickListenersFactory)
            : clickListenersFactory;

    // Counts are 0 individual and 2 collections: the app-level click listeners and this session's
    // click listener set.
    SetBuilder clickSetBuilder = SetFactory.builder(0, 2);
    clickSetBuilder.collectionProviders.add(appComponent.clickListeners);
    clickSetBuilder.collectionProviders.add(this.clickListenersProvider);
    SetFactory clickHandlers = (SetFactory) (this.clickHandlersProvider = clickSetBuilder.build());

    ClickTrackerFactory clickTrackerFactory =
        new ClickTrackerFactory(
            appComponent.applicationContextProvider, clickHandlers, this.tokenProvider);
    Provider clickTracker;
    // The cast to Object keeps this instanceof legal in Java whatever the class relation between
    // ClickTrackerFactory and DoubleCheck. The bundle and app session steps below use the same
    // form.
    if ((Object) clickTrackerFactory instanceof DoubleCheck) {
      clickTracker = clickTrackerFactory;
    } else {
      clickTracker = new DoubleCheck<>(clickTrackerFactory);
    }
    this.clickProvider = clickTracker;

    // The sixteen arguments are positional and several are plain Provider values, so keep their
    // order when editing. The click tracker passed here is the wrapped one, not the raw factory.
    Provider adSessionFactory =
        new AdSessionFactory(
            appComponent.applicationContextProvider,
            appComponent.adEventRegistryProvider,
            this.jsonSource,
            this.deviceProvider,
            this.contextHolderProvider,
            appComponent.core.requestQueueProvider,
            this.signalFactoryProvider,
            this.bannerSessionProviderRef,
            this.tokenProvider,
            appComponent.core.taskRunnerProvider,
            appComponent.adUnitInfoProvider,
            this.sessionDataProvider,
            this.analyticsProvider,
            appComponent.core.timeSourceProvider,
            clickTracker,
            appComponent.serverConfigProvider);
    if (!(adSessionFactory instanceof DoubleCheck)) {
      adSessionFactory = new DoubleCheck<>(adSessionFactory);
    }
    this.adSessionProvider = adSessionFactory;

    // The timer is built on the wrapped ad session provider. It is left unwrapped and feeds both
    // EventDispatcherFactory and SignalStoreFactory.
    this.timerProvider = new TimerFactory(dispatcher, adSessionFactory);

    Provider timeoutFactory = new TimeoutFactory(appComponent.core.taskRunnerProvider, timeout);
    if (!(timeoutFactory instanceof DoubleCheck)) {
      timeoutFactory = new DoubleCheck<>(timeoutFactory);
    }
    this.timeoutProvider = timeoutFactory;

    // The bundle combines the wrapped timeout provider with the app's executor, application
    // context and time source. It feeds the event dispatcher and the app sink.
    AdBundleFactory bundleFactory =
        new AdBundleFactory(
            timeoutFactory,
            appComponent.core.executorProvider,
            appComponent.applicationContextProvider,
            appComponent.core.timeSourceProvider);
    Provider bundle;
    if ((Object) bundleFactory instanceof DoubleCheck) {
      bundle = bundleFactory;
    } else {
      bundle = new DoubleCheck<>(bundleFactory);
    }
    this.bundleProvider = bundle;

    // The dispatcher stays unwrapped. Its only consumer here is SessionStatusFactory.
    this.dispatcherProvider =
        new EventDispatcherFactory(
            appComponent.contextProvider,
            appComponent.mediationRegistryProvider,
            this.deviceProvider,
            bundle,
            this.timerProvider);

    SessionContextFactory sessionContextFactory =
        (SessionContextFactory) (this.contextProvider = new SessionContextFactory(this.contextHolderProvider));

    // The logger is built from the unwrapped session context factory. Its wrapped provider goes to
    // both SessionStatusFactory and SignalStoreFactory.
    Provider loggerFactory = new SessionLoggerFactory(sessionContextFactory);
    if (!(loggerFactory instanceof DoubleCheck)) {
      loggerFactory = new DoubleCheck<>(loggerFactory);
    }
    this.loggerProvider = loggerFactory;

    // Stored as returned from create, like the session cache. App session and signal store both
    // read it.
    this.statusProvider =
        SessionStatusFactory.create(
            appComponent.statusSourceProvider,
            appComponent.adUnitInfoProvider,
            this.adLoaderProvider,
            this.contextHolderProvider,
            this.dispatcherProvider,
            appComponent.core.executorProvider,
            (Provider) uiExecutor,
            loggerFactory);

    // the signal store is wired up below, once everything that depends on it exists
    DelegateProvider signalStoreDelegate =
        (DelegateProvider) (this.signalStoreProvider = new DelegateProvider<>());

    // AppIdFactory takes the local delegate. The next three factories read
    // this.signalStoreProvider, which is the same delegate object, so all four reach the store
    // only through it.
    Provider appIdFactory =
        new AppIdFactory(this.tokenSourceProvider, signalStoreDelegate, this.contextHolderProvider);
    this.appIdProvider =
        !(appIdFactory instanceof DoubleCheck) ? new DoubleCheck<>(appIdFactory) : appIdFactory;

    Provider appNameFactory =
        new AppNameFactory(
            this.tokenSourceProvider, this.signalStoreProvider, this.contextHolderProvider);
    this.appNameProvider =
        !(appNameFactory instanceof DoubleCheck) ? new DoubleCheck<>(appNameFactory) : appNameFactory;

    Provider appVersionFactory =
        new AppVersionFactory(
            this.tokenSourceProvider, this.signalStoreProvider, this.contextHolderProvider);
    this.appVersionProvider =
        !(appVersionFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(appVersionFactory)
            : appVersionFactory;

    Provider appStatusFactory =
        new AppStatusFactory(this.signalStoreProvider, this.contextHolderProvider);
    this.appStatusProvider =
        !(appStatusFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(appStatusFactory)
            : appStatusFactory;

    // App session joins the same cycle: it takes the delegate, and its wrapped provider is then an
    // input of SignalStoreFactory.
    AppSessionFactory appSessionFactory =
        new AppSessionFactory(
            appComponent.contextProvider,
            this.contextHolderProvider,
            this.statusProvider,
            this.signalStoreProvider);
    Provider appSession;
    if ((Object) appSessionFactory instanceof DoubleCheck) {
      appSession = appSessionFactory;
    } else {
      appSession = new DoubleCheck<>(appSessionFactory);
    }
    this.appSessionProvider = appSession;

    Provider<Context> context = appComponent.contextProvider;
    AppReaderFactory appReaderFactory;
    // The chained assignment stores an unwrapped AppReaderFactory in the field and in a typed
    // local for SignalStoreFactory.
    this.appReaderProvider =
        appReaderFactory =
            new AppReaderFactory(sessionSource, context, appComponent.adUnitInfoProvider);

    // Eighteen positional inputs, including the app info providers and app session that were given
    // the delegate. This is what closes the dependency cycle.
    Provider signalStoreFactory =
        SignalStoreFactory.create(
            this.cacheProvider,
            appComponent.core.executorProvider,
            this.contextHolderProvider,
            this.timerProvider,
            this.statusProvider,
            this.adLoaderProvider,
            appComponent.adEventRegistryProvider,
            this.appIdProvider,
            this.appNameProvider,
            this.appVersionProvider,
            this.appStatusProvider,
            appSession,
            appReaderFactory,
            appComponent.core.requestQueueProvider,
            appComponent.core.taskRunnerProvider,
            context,
            this.loggerProvider,
            this.signalBuilderProvider);
    // Sets the wrapped store provider into the delegate made above. This is the last step of the
    // cycle and must stay after SignalStoreFactory.create. It also has to run inside the
    // constructor, so the store is in place before signalStore() or any provider holding the
    // delegate is used.
    DelegateProvider.setDelegate(
        this.signalStoreProvider,
        !(signalStoreFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(signalStoreFactory)
            : signalStoreFactory);

    // App config combines the banner session, request settings and session result providers with
    // two app-level settings providers.
    Provider appConfigFactory =
        new AppConfigFactory(
            this.bannerSessionProviderRef,
            this.requestSettingsProvider,
            appComponent.layoutSettingsProvider,
            this.sessionResultProvider,
            appComponent.mediaSettingsProvider);
    this.appConfigProvider =
        !(appConfigFactory instanceof DoubleCheck)
            ? new DoubleCheck<>(appConfigFactory)
            : appConfigFactory;

    Provider appWriterFactory =
        new AppWriterFactory(appComponent.applicationContextProvider, this.tokenProvider);
    if (!(appWriterFactory instanceof DoubleCheck)) {
      appWriterFactory = new DoubleCheck<>(appWriterFactory);
    }
    this.appWriterProvider = appWriterFactory;

    // The app sink combines the app executor, the wrapped bundle and the wrapped app writer
    // provider.
    Provider appSinkFactory =
        new AppSinkFactory(
            appComponent.core.executorProvider, this.bundleProvider, appWriterFactory);
    this.appSinkProvider =
        !(appSinkFactory instanceof DoubleCheck) ? new DoubleCheck<>(appSinkFactory) : appSinkFactory;
  }

  @Override
  public final RequestScheduler requestScheduler() {
    // Returns the scheduler built on the merged event listener set.
    return requestSchedulerProvider.get();
  }

  @Override
  public final RequestSettings requestSettings() {
    return requestSettingsProvider.get();
  }

  @Override
  public final BannerSession bannerSession() {
    return bannerSessionProviderRef.get();
  }

  @Override
  public final SignalFactory signalFactory() {
    return signalFactoryProvider.get();
  }

  @Override
  public final BannerSource bannerSource() {
    return bannerSourceProvider.get();
  }

  /**
   * Builds a new group on each call from eight values. adListenerBundle passes the same eight
   * values in the same order.
   */
  @Override
  public final AdListenerGroup adListenerGroup() {
    return new AdListenerGroup(
        bannerSessionProviderRef.get(),
        signalFactoryProvider.get(),
        requestSettingsProvider.get(),
        adapterSessionProvider.get(),
        appComponent.mediaSettingsProvider.get(),
        sessionResultProvider.get(),
        gatewayProvider.get(),
        storageProvider.get());
  }

  @Override
  public final AdListenerBundle adListenerBundle() {
    // Builds a new bundle on each call from the same eight provider reads as adListenerGroup.
    return new AdListenerBundle(
        bannerSessionProviderRef.get(),
        signalFactoryProvider.get(),
        requestSettingsProvider.get(),
        adapterSessionProvider.get(),
        appComponent.mediaSettingsProvider.get(),
        sessionResultProvider.get(),
        gatewayProvider.get(),
        storageProvider.get());
  }

  @Override
  public final SignalStore signalStore() {
    // Reads through the delegate set at the end of the constructor.
    return signalStoreProvider.get();
  }
}
