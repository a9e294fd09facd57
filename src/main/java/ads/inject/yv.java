/*
 * Pauses and resumes a scheduled task: a(false) cancels the pending future c and keeps the time
 * left until deadline d, measured with clock b; a(true) reschedules runnable f for that remaining
 * time if it is positive. Flag g records that a pause is in effect, so repeated pauses or resumes
 * are ignored.
 */
package ads.inject;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class yv implements e32
{
	public long d = -1L, e_3 = -1L;
	public Runnable f = null;
	public boolean g = false;

	public ScheduledFuture<?> c;
	public final ScheduledExecutorService a;
	public final e.d.b.b.d.o.b_2 b;

	public yv(ScheduledExecutorService service, e.d.b.b.d.o.b_2 clock)
	{
		a = service;
		b = clock;
		e.d.b.b.a.u.r.B.f.d(this);
	}

	@Override
	public final void a(boolean isResumed)
	{
		if (isResumed)
		{
			synchronized (this)
			{
				if (g)
				{
					if (e_3 > 0L)
					{
						ScheduledFuture<?> future = c;

						if (future != null && future.isCancelled())
						{
							c = a.schedule(f, e_3, TimeUnit.MILLISECONDS);
						}
					}

					g = false;
				}
			}
			return;
		}

		synchronized (this)
		{
			if (!g)
			{
				ScheduledFuture<?> future = c;

				if (future != null && !future.isDone())
				{
					c.cancel(true);
					e_3 = d - b.b();
				}
				else
				{
					e_3 = -1L;
				}

				g = true;
			}
		}
	}
}
