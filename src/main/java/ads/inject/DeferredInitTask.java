/*
 * Runs Initializer.init on the config's target whenever an executor runs this task.
 */
package ads.inject;

public final class DeferredInitTask implements Runnable {

  public final TaskConfig config;

  public DeferredInitTask(TaskConfig config) {
    this.config = config;
  }

  @Override
  public final void run() {
    Initializer.init(config.target);
  }
}
