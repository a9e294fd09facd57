package ads.inject;

import java.lang.reflect.InvocationTargetException;

public final class lt1 extends eu1 {

    public static volatile Long i;
    public static final Object j = new Object();

    public lt1(
            rs1 taskConfig,
            String endpoint,
            String configPath,
            l30.b_2 callback,
            int id) {
        super(taskConfig, endpoint, configPath, callback, id, 44);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {

        // Double-checked locking on the volatile static i: f is invoked with a null receiver once
        // per process, and every lt1 reuses the result. A null result leaves i unset and writes
        // nothing, so a later call invokes f again.
        if (i == null) {
            synchronized (j) {
                if (i == null) {
                    i = (Long) f.invoke(null);
                }
            }
        }
        if (i == null) {
            return;
        }

        // Holding the e_3 lock keeps the d check, the o() call and the reset of d together with
        // the write.
        synchronized (this.e_3) {
            pn1.a_2 anchorHolder = this.e_3;

            long advertisingId = i;

            if (anchorHolder.d) {
                anchorHolder.o();
                anchorHolder.d = false;
            }

            l30.A0((l30) anchorHolder.c, advertisingId);
        }
    }


}
