package ads.inject;

/**
 * Holds the event bus and the adapter built on it.
 */
public final class AdComponentFactory {
	public final AdEventBus eventBus;
	
	public final AdAppConfig appConfig;
	public final AdAdapter adapter;
	
	public AdComponentFactory(final AdAppConfig appConfig) {
		this.eventBus = new AdEventBus();
		// The adapter is built on the bus created just above. A null appConfig fails here.
		this.adapter = new EventBusAdapter(this.eventBus, appConfig.eventSource);
		this.appConfig = appConfig;
	}
}
