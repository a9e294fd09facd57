/*
 * Updates a message builder field from a value read by a reflected static method, whose arguments
 * are the target's source and the config's enabled flag.
 */
package ads.inject;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads a long value through the reflected method and stores it in the message builder.
 */
public final class DynamicValueUpdater extends BaseTask {

  public final boolean enabled;

  public DynamicValueUpdater(final TaskConfig config,
      final String key, final String name,
      final AdSignalsMessage.Builder target, int defaultValue) {
    super(config, key, name, target, defaultValue, 61);
    this.enabled = config.enabled;
  }
  
  @Override
  public final void updateValue () 
		  throws IllegalAccessException, InvocationTargetException {
    // A null receiver means a static method is called. The result is cast to long, so a non-Long
    // return fails with ClassCastException.
    long value = (long)this.method.invoke(null, super.target.source, enabled);
    // The builder is copied before its first write while holding its lock. needsCopy is then
    // cleared, so later updates write to the same instance.
    synchronized (this.builder) {
      if (this.builder.needsCopy) {
        this.builder.copyOnWrite();
        this.builder.needsCopy = false;
      }
      AdSignalsMessage.setLongValue((AdSignalsMessage) this.builder.instance, value);
    }
  }

}
