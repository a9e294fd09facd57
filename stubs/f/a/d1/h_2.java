package f.a.d1;

import io.grpc.internal.LongCounter;

import java.util.concurrent.atomic.AtomicLong;

/** gRPC's atomic counter (short name; the served class is package-private): a LongCounter on an AtomicLong. */
public final class h_2 implements LongCounter {
    private final AtomicLong count = new AtomicLong();

    @Override
    public void add(long delta) {
        count.getAndAdd(delta);
    }

    @Override
    public long value() {
        return count.get();
    }
}
