/*
 * Builds an iu0 on demand: the constructor only stores four providers, and get() reads them only
 * when it is called.
 */
package ads.inject;

import android.content.Context;

public final class lu0 implements es1 {

    public final os1<wr> a;
    public final os1<Context> b;
    public final os1<gf1> c;
    public final os1<cl> d;

    public lu0(
            os1<wr> wrProvider,
            os1<Context> contextProvider,
            os1<gf1> clockSource,
            os1<cl> cacheSource) {

        this.a = wrProvider;
        this.b = contextProvider;
        this.c = clockSource;
        this.d = cacheSource;
    }

    @Override
    public final Object get() {

        final wr manager = a.get();

        final Context context = b.get();

        final gf1 clock = c.get();

        final cl cache = d.get();

        // Every get() call creates a new iu0 from values read in the order a, b, c, d; nothing is
        // cached here.
        return new iu0(manager, context, clock, cache);
    }
}
