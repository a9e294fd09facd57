/*
 * Builds the dependency graph for ad signal collection: the constructor creates each signal
 * factory from the runtime component and request context, wraps four pipeline stages and indexes
 * them by SignalStage, then chains that map into a stage listener set, a dispatcher and finally
 * the signals pipeline. All providers are created once in the constructor and kept in public
 * fields, so getSignals must only be called after construction. Two helper methods build
 * request-specific info objects straight from the request context instead of through a provider.
 */
package ads.inject;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the signal providers from the runtime component and the request context.
 */
public final class AdSignalsModule {

  public final RuntimeComponent runtimeComponents;

  /**
   * The order of construction matters because later factories take earlier fields as arguments. An
   * unassigned field is still null at that point, so moving a line above the one it reads from
   * would pass null. For example, versionProvider must exist before settingsProvider and
   * networkProvider, and enabledProvider and appInfoProvider must exist before cacheProvider.
   */
  public AdSignalsModule (final RuntimeComponent runtimeComponents,
      final RequestContextModule appContext, final ComponentScope scope) {
    this.runtimeComponents = runtimeComponents;
    this.appContext = appContext;

	  // Several factories share the same contextProvider and scheduledExecutorProvider from the
	  // runtime component, so they all draw on one context and executor source.
	  packageInfoProvider = new PackageInfoSignalFactory(DefaultSignalSourceFactory.INSTANCE, runtimeComponents.contextProvider,
			  runtimeComponents.scheduledExecutorProvider, ExecutorFactoryHolder.INSTANCE);
	  versionProvider = new VersionFactory(appContext);
	  settingsProvider = new SettingsSignalFactory(SettingsSourceFactory.INSTANCE, runtimeComponents.contextProvider,
			  versionProvider ,ExecutorFactoryHolder.INSTANCE);
	  scheduledExecutor = new ConfigIntegerFactory(appContext);
	  bundleProvider = new BundleSignalFactory(DefaultSignalSourceFactory.INSTANCE, scheduledExecutor,
			  runtimeComponents.contextProvider, runtimeComponents.runtimeServiceProvider,
			  runtimeComponents.scheduledExecutorProvider, ExecutorFactoryHolder.INSTANCE);
	  deviceProvider = new DeviceSignalFactory(DeviceSourceFactory.INSTANCE, ExecutorFactoryHolder.INSTANCE, runtimeComponents.contextProvider);
	  networkProvider = new NetworkSignalFactory(NetworkSourceFactory.INSTANCE, ExecutorFactoryHolder.INSTANCE, versionProvider);
	  enabledProvider = new EnabledFlagFactory(appContext);
	  appInfoProvider = new ApplicationInfoFactory(appContext);
	  cacheProvider = new CacheSignalFactory(ServiceLocator.defaultHub,
			  runtimeComponents.scheduledExecutorProvider, enabledProvider, appInfoProvider);
	  clockProvider = new ClockSignalFactory( ClockSourceFactory.INSTANCE , runtimeComponents.scheduledExecutorProvider, runtimeComponents.contextProvider);
	  userAgentProvider = new UserAgentSignalFactory( ExecutorFactoryHolder.INSTANCE );
	  tokenProvider = new TokenFactory( appContext );
	  Provider gmsSignals = GmsSignalsStage.INSTANCE;
	  Object uninitialized = SingleCheck.UNINITIALIZED;
	  // Each stage provider is wrapped in SingleCheck only if it is not already one, so a provider
	  // is never wrapped twice.
	  gmsSignalsProvider = !(gmsSignals instanceof SingleCheck) ? new SingleCheck<>(gmsSignals) : gmsSignals;
	  Provider buildUrl = BuildUrlStage.INSTANCE;
	  buildUrlProvider = !(buildUrl instanceof SingleCheck) ? new SingleCheck<>(buildUrl) : buildUrl;
	  Provider http = HttpStage.INSTANCE;
	  httpProvider = !(http instanceof SingleCheck) ? new SingleCheck<>(http) : http;
	  Provider preProcess = PreProcessStage.INSTANCE;
	  preProcessProvider = !(preProcess instanceof SingleCheck) ? new SingleCheck<>(preProcess) : preProcess;
	  // The argument 4 matches the four stage entries put below. Each entry is null-checked first,
	  // so a missing stage fails here with "provider" instead of later in the pipeline.
	  ProviderMapBuilder mapBuilder = ProviderMapFactory.builder(4);
	  Objects.requireNonNull(gmsSignalsProvider, "provider");
	  mapBuilder.map.put(SignalStage.GMS_SIGNALS, gmsSignalsProvider);
	  Objects.requireNonNull(buildUrlProvider, "provider");
	  mapBuilder.map.put(SignalStage.BUILD_URL, buildUrlProvider);
	  Objects.requireNonNull(httpProvider, "provider");
	  mapBuilder.map.put(SignalStage.HTTP, httpProvider);
	  Objects.requireNonNull(preProcessProvider, "provider");
	  mapBuilder.map.put(SignalStage.PRE_PROCESS, preProcessProvider);
	  // The built map is kept in providerMap and also cast to ProviderMapFactory, because
	  // StageListenerSetFactory takes that concrete type.
	  ProviderMapFactory stageProviders = (ProviderMapFactory) (providerMap = mapBuilder.build());

	  // The listener set factory receives the token, context, executor factory and stage map, so
	  // each listener can reach the stage handlers by SignalStage.
	  Provider stageListeners = new StageListenerSetFactory( tokenProvider
					  , runtimeComponents.contextProvider , ExecutorFactoryHolder.INSTANCE, stageProviders);
	  requestSet = !(stageListeners instanceof SingleCheck) ? new SingleCheck<>(stageListeners) : stageListeners;

	  // A set builder is created with the single listener-set provider as its one collection
	  // provider, and the result is stored in requestSetHolder. The cast to SetBuilder is what the
	  // dispatcher factory expects.
	  SetProviderBuilder setBuilder = SetBuilder.builder(0, 1);
	  setBuilder.collectionProviders.add(requestSet);
	  SetBuilder listenerSet = (SetBuilder) (requestSetHolder = setBuilder.build());


  	  StageListenerDispatcherFactory dispatcherFactory =
			  (StageListenerDispatcherFactory) (requestDispatcher = new StageListenerDispatcherFactory(listenerSet));

  	 // The pipeline is the last step in the chain (stage map, listener set, dispatcher, pipeline)
  	 // and is wrapped the same way as the stages.
  	 Provider pipeline = new SignalsPipelineFactory(ExecutorFactoryHolder.INSTANCE, runtimeComponents.scheduledExecutorProvider, dispatcherFactory);
  	 signalsProvider = !(pipeline instanceof SingleCheck) ? new SingleCheck<>(pipeline) : pipeline;
  }

  public final RequestContextModule appContext;

  /**
   * Each call builds a new AdditionalInfo from a fresh source, an executor from ExecutorFactory
   * and the request's additional values.
   */
  public final AdditionalInfo createAdditionalInfo() {
    AdditionalInfoSource source = new AdditionalInfoSource();
    ListeningExecutor executor = ExecutorFactory.executor();
    List<String> values = appContext.requestContext.additionalValues;
    // A null list in the request context throws NullPointerException here with this message
    // instead of reaching the AdditionalInfo constructor.
    Objects.requireNonNull(values, "Cannot return null from a non-@Nullable @Provides method");
    return new AdditionalInfo(source, executor, values);
  }

  public final PackageDetails createPackageDetails() {
    PackageDetailsSource source = new PackageDetailsSource();
    ListeningExecutor executor = ExecutorFactory.executor();
    // If the extras have no "ms" string, getString returns null and the check on the next line
    // throws NullPointerException. The packageInfo is passed on without any null check.
    String value = appContext.requestContext.extras.getString("ms");
    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    PackageInfo packageInfo = appContext.requestContext.packageInfo;
    return new PackageDetails(source, executor, value, packageInfo);
  }


  public Provider<PackageInfoSignal> packageInfoProvider;
  public Provider<SettingsSignal> settingsProvider;
  public Provider<Integer> scheduledExecutor;
  public Provider<BundleSignal> bundleProvider;
  public Provider<DeviceSignal> deviceProvider;
  public Provider<NetworkSignal> networkProvider;
  public Provider<UserAgentSignal> userAgentProvider;
  public Provider<Boolean> enabledProvider;
  public Provider<ApplicationInfo> appInfoProvider;
  public Provider<CacheSignal> cacheProvider;
  public Provider<ClockSignal> clockProvider;
  public Provider<String> tokenProvider;
  public Provider<StageHandler> gmsSignalsProvider;
  public Provider<StageHandler> buildUrlProvider;
  public Provider<StageHandler> httpProvider;
  public Provider<StageHandler> preProcessProvider;
  public Provider<Map<SignalStage, StageHandler>> providerMap;
  public Provider<Set<ListenerRegistration<StageListener>>> requestSet;
  public Provider<Set<ListenerRegistration<StageListener>>> requestSetHolder;
  public Provider requestDispatcher;
  public Provider<SignalsPipeline> signalsProvider;
  public Provider<String> versionProvider;

  /**
   * The pipeline is read through the stored provider each time, so this relies on the constructor
   * having assigned signalsProvider.
   */
  public final SignalsPipeline getSignals() { return signalsProvider.get(); }
  ;
}
