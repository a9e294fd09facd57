/*
 * Creates two executors at construction: one runs tasks one at a time, the other runs them on a
 * fixed pool of three threads.
 */
package billing.base;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    public Executor singleExecutor;
    public Executor poolExecutor;

    public AppExecutors() {
        singleExecutor = Executors.newSingleThreadExecutor();
        poolExecutor = Executors.newFixedThreadPool(3);
    }
}
