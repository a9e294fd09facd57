/*
 * Parses a JSON string through nk0.a into eleven Long fields keyed 0 to 10, and b() writes them
 * back under the same keys, so c and b must keep matching key-to-field order.
 */
package ads.inject;

import java.util.HashMap;

public final class ys1 extends nk0<Integer, Long>
{
	public Long b, c, d, e_3, f, g, h, i, j, k, l;

	public ys1(String json)
	{
		c(json);
	}

	public final void c(String json)
	{
		HashMap values = nk0.a(json);

		// If nk0.a returns null, every field keeps its prior value; for a new object that is null.
		if (values != null)
		{
			b = (Long) values.get(0);
			c = (Long) values.get(1);
			d = (Long) values.get(2);
			e_3 = (Long) values.get(3);
			f = (Long) values.get(4);
			g = (Long) values.get(5);
			h = (Long) values.get(6);
			i = (Long) values.get(7);
			j = (Long) values.get(8);
			k = (Long) values.get(9);
			l = (Long) values.get(10);
		}
	}

	@Override
	public final HashMap<Integer, Long> b()
	{
		HashMap<Integer, Long> data = new HashMap<>();
		data.put(0, b);
		data.put(1, c);
		data.put(2, d);
		data.put(3, e_3);
		data.put(4, f);
		data.put(5, g);
		data.put(6, h);
		data.put(7, i);
		data.put(8, j);
		data.put(9, k);
		data.put(10, l);
		return data;
	}
}
