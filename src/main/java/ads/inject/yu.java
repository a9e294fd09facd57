/*
 * Forwards resume, pause and destroy calls to the adapter held in r51's field a. Any throwable
 * from the adapter is wrapped in zzdfa and caught at the end of the method, so adapter failures
 * are logged with a message instead of propagating.
 */
package ads.inject;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdfa;

import java.util.Objects;

public final class yu implements e20
{
	public final r51 b;

	public yu(r51 adapter)
	{
		b = adapter;
	}

	@Override
	public final void g(Context context)
	{
		try {
			r51 adapter = b;
			Objects.requireNonNull(adapter);
			try
			{
				adapter.a.C();
			}
			catch (Throwable ex)
			{
				throw new zzdfa(ex);
			}

			// On resume, the adapter's L0 receives the context wrapped in e.d.b.b.e.b_2 only when
			// a context is given; C() runs either way.
			if (context != null)
			{
				r51 current = b;
				Objects.requireNonNull(current);
				try
				{
					current.a.L0(new e.d.b.b.e.b_2<>(context));
				}
				catch (Throwable ex)
				{
					throw new zzdfa(ex);
				}
			}
		}
		catch (zzdfa ex)
		{
			e.d.b.b.b.a_2.z2("Cannot invoke onResume for the mediation adapter.", ex);
		}
	}

	@Override
	public final void p(Context context)
	{
		try
		{
			r51 adapter = b;
			Objects.requireNonNull(adapter);
			try
			{
				adapter.a.i();
			}
			catch (Throwable ex)
			{
				throw new zzdfa(ex);
			}
		}
		catch (zzdfa ex)
		{
			e.d.b.b.b.a_2.z2("Cannot invoke onPause for the mediation adapter.", ex);
		}
	}

	@Override
	public final void u(Context context)
	{
		try
		{
			r51 adapter = b;
			Objects.requireNonNull(adapter);
			try
			{
				adapter.a.destroy();
			}
			catch (Throwable ex)
			{
				throw new zzdfa(ex);
			}
		}
		catch (zzdfa ex) { e.d.b.b.b.a_2.z2("Cannot invoke onDestroy for the mediation adapter.", ex); }
	}
}
