/*
 * Callback: a(result) casts the result to oy, copies its f into the target vt0's c and calls its
 * b(), all under the target's lock.
 */
package ads.inject;

import java.util.Objects;

public final class yt0 implements bu0 {
  public final vt0 a;

  public yt0(vt0 target)
  {
    this.a = target;
  }

    @Override
    public final void a(Object result) {
      oy loaded = (oy) result;

      synchronized (a) {
          Objects.requireNonNull(a);
          a.c = loaded.f;
          loaded.b();
      }
    }

    @Override
    public final void b() {
        synchronized (a) {
            Objects.requireNonNull(a);
        }
        return;
    }
}
