/*
 * Holds the three pending-work flags that CollageBuildTask checks and clears. All three start true
 * so the first build runs every stage. The constructor registers this tracker as the state's
 * listener so the CollageState setters can raise them.
 */
package app.cache;

public class StateTracker {
    public boolean reloadPending;
    public boolean rebuildPending;
    public boolean redrawPending;

    public CollageState state;

    public StateTracker(CollageState state) {
        this.state = state;

        reloadPending = true;
        rebuildPending = true;
        redrawPending = true;

        // given this listener, CollageState is able to modify the flags
        state.listener = new CollageState.StateListener() {
            @Override
            public StateTracker tracker() {
                return StateTracker.this;
            }
        };
    }
}
