/*
 * a() passes j to the reflected static method f and stores the long it returns in the l30 message
 * of builder e_3.
 */
package ads.inject;

import java.lang.reflect.InvocationTargetException;

public final class yt1 extends eu1
{
	public final zs1 i;
	public long j;

	public yt1(rs1 config, String tag, String key, l30.b_2 builder, int opt, zs1 provider)
	{
		super(config, tag, key, builder, opt, 53);
		i = provider;

		if (i != null)
		{
			// A value of -2 or less with nothing held in i.i becomes -3 before being copied into
			// j.
			if (i.m <= -2L && i.i.get() == null)
			{
				i.m = -3L;
			}

			j = i.m;
		}
	}

	@Override
	public final void a() throws IllegalAccessException, InvocationTargetException
	{
		if (i != null)
		{
			pn1.a_2 messageBuilder = e_3;
			long time = (long) f.invoke(null, j);

			if (messageBuilder.d)
			{
				messageBuilder.o();
				messageBuilder.d = false;
			}

			l30.F((l30) messageBuilder.c, time);
		}
	}
}
