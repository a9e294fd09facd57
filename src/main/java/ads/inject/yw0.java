package ads.inject;

import android.content.Context;

// Creates a uw0 from a context and a pd1.
public final class yw0 implements es1
{
	public final os1<Context> a;
	public final os1<pd1> b;

	public yw0(os1<Context> contextProvider, os1<pd1> pdProvider)
	{
		a = contextProvider;
		b = pdProvider;
	}

	@Override
	public final Object get()
	{
		// Each call builds a new uw0 from both providers; nothing is kept.
		return new uw0(a.get(), b.get());
	}
}
