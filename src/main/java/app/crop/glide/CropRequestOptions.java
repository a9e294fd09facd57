package app.crop.glide;

import e.b.a.m.l_2;
import e.b.a.m.m;
import e.b.a.m.r;
import e.b.a.m.t.k_2;

/**
 * Each override casts its super result so chained calls keep this type; the casts hold only while
 * super returns a CropRequestOptions.
 */
public final class CropRequestOptions extends e.b.a.q.h_2 implements Cloneable {
	@Override
	public e.b.a.q.a_2 C(boolean value) {
		return (CropRequestOptions) super.C(value);
	}

	/**
	 * Same as b, but typed to return CropRequestOptions.
	 */
	public CropRequestOptions applyRequestOptions(e.b.a.q.a_2<?> options) {
		return (CropRequestOptions) super.b(options);
	}

	@Override
	public e.b.a.q.a_2 b(e.b.a.q.a_2 options) {
		return (CropRequestOptions) super.b(options);
	}

	@Override
	public e.b.a.q.a_2 c() {
		return (CropRequestOptions) super.c();
	}

	@Override
	public Object clone() {
		// Cloning goes through f_5, not Object.clone.
		return (CropRequestOptions) super.f_5();
	}

	@Override
	public e.b.a.q.a_2 d() {
		return (CropRequestOptions) super.d();
	}

	@Override
	public e.b.a.q.a_2 f_5() {
		return (CropRequestOptions) super.f_5();
	}

	@Override
	public e.b.a.q.a_2 g(Class type) {
		return (CropRequestOptions) super.g(type);
	}

	@Override
	public e.b.a.q.a_2 h(k_2 strategy) {
		return (CropRequestOptions) super.h(strategy);
	}

	@Override
	public e.b.a.q.a_2 i(e.b.a.m.v.d.k_2 strategy) {
		return (CropRequestOptions) super.i(strategy);
	}

	@Override
	public e.b.a.q.a_2 j(int id) {
		return (CropRequestOptions) super.j(id);
	}

	@Override
	public e.b.a.q.a_2 l() {
		// Sets u and returns this without calling super.l().
		u = true;
		return this;
	}

	@Override
	public e.b.a.q.a_2 m() {
		return (CropRequestOptions) super.m();
	}

	@Override
	public e.b.a.q.a_2 n() {
		return (CropRequestOptions) super.n();
	}

	@Override
	public e.b.a.q.a_2 o() {
		return (CropRequestOptions) super.o();
	}

	@Override
	public e.b.a.q.a_2 q(int size) {
		// Passes size as both width and height to r.
		return (CropRequestOptions) r(size, size);
	}

	@Override
	public e.b.a.q.a_2 r(int width, int height) {
		return (CropRequestOptions) super.r(width, height);
	}

	@Override
	public e.b.a.q.a_2 s(int id) {
		return (CropRequestOptions) super.s(id);
	}

	@Override
	public e.b.a.q.a_2 t(e.b.a.g_2 priority) {
		return (CropRequestOptions) super.t(priority);
	}

	@Override
	public e.b.a.q.a_2 v(m option, Object value) {
		return (CropRequestOptions) super.v(option, value);
	}

	@Override
	public e.b.a.q.a_2 w(l_2 key) {
		return (CropRequestOptions) super.w(key);
	}

	@Override
	public e.b.a.q.a_2 x(boolean value) {
		return (CropRequestOptions) super.x(value);
	}

	@Override
	public e.b.a.q.a_2 y(r transformation) {
		// Passes true as z's second argument.
		return (CropRequestOptions) z(transformation, true);
	}
}
