package f.a.d1;

import io.grpc.internal.LongCounter;

import java.util.concurrent.atomic.LongAdder;

/**
 * gRPC's LongAdder counter (short name; the served class hides its constructor): a LongCounter on
 * a LongAdder. {@code e} is the error met while making one available: none, LongAdder is always there.
 */
public final class e2 implements LongCounter {
    public static Throwable e;
    private final LongAdder adder = new LongAdder();

    @Override
    public void add(long delta) {
        adder.add(delta);
    }

    @Override
    public long value() {
        return adder.sum();
    }
}
