/*
 * Factory that, on each get(), builds a new tt from the current values of eight injected
 * providers, passed in the order the constructor received them.
 */
package ads.inject;

import android.content.Context;

public final class yt implements es1
{
	public final os1<Context> a;
	public final os1<cl> b;
	public final os1<xo0> c;
	public final os1<on0<r51, yo0>> d;
	public final os1<bt0> e;
	public final os1<ej0> f;
	public final os1<og> g;
	public final os1<kg0> h;

  public yt(
          os1<Context> contextProvider,
          os1<cl> clProvider,
          os1<xo0> settingsProvider,
          os1<on0<r51, yo0>> listenerProvider,
          os1<bt0> btProvider,
          os1<ej0> ejProvider,
          os1<og> ogProvider,
          os1<kg0> kgProvider)
	{
      this.a = contextProvider;
      this.b = clProvider;
      this.c = settingsProvider;
      this.d = listenerProvider;
      this.e = btProvider;
      this.f = ejProvider;
      this.g = ogProvider;
      this.h = kgProvider;
	}

	@Override
	public final Object get()
	{
      // No result is kept, so every call to get() produces a separate tt and asks each provider
      // again.
      return new tt(
              this.a.get(),
			  b.get(),
			  this.c.get(),
			  this.d.get(),
			  this.e.get(),
			  this.f.get(),
			  this.g.get(),
			  this.h.get()
      );
  }
}
