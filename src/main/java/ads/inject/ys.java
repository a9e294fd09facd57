/*
 * Builds, in its constructor, a graph of os1 providers on top of the parent component ws and the
 * ad, view and adapter modules, then hands results out through its overridden accessors. Several
 * providers pair a source with the shared executor v71.a. These and other providers of this
 * component are merged with the parent's matching providers into sets, and each set feeds one
 * aggregate provider, several of which the accessors return or f() and g() bundle. Many providers
 * are wrapped in fs1 as they are created. All fields are assigned inside the constructor, so the
 * accessors depend on it having finished.
 */
package ads.inject;

import android.view.View;

import java.util.Set;

public final class ys extends oa0 {

  /**
   * Parent component: its providers join the sets and aggregates below, and f() and g() read its
   * d2 provider directly.
   */
  public final ws n0;
  public os1<b51> b;
  public os1 c;
  public os1<o60<e20>> d;
  public os1<Set<o60<e20>>> e_3;
  public os1<h20> f;
  public os1<i51> g;
  public os1<View> h;
  public os1<av> i;
  public os1<o60<s10>> j;
  public os1<Set<o60<s10>>> k;
  public os1<o20> l;
  public os1<o60<b62>> m;
  public os1<Set<o60<b62>>> n;
  public os1<r10> o;
  public os1<zh0> p;
  public os1<o60<f20>> q;
  public os1<qt0> r;
  public os1<o60<x30>> s;
  public os1<Set<o60<x30>>> t;
  public os1<s30> u;
  public os1<o60<f20>> v;
  public os1<o60<f20>> w;
  public os1<Set<o60<f20>>> x;
  public os1<a20> y;
  public os1<w60> z;
  public os1<o60<t60>> A;
  public os1<Set<o60<t60>>> B;
  public os1<s60> C;
  public os1<o60<y20>> D;
  public os1<o60<y20>> E;
  public os1<Set<o60<y20>>> F;
  public os1<x20> G;
  public os1<iz> H;
  public os1<o60<e.d.b.b.a.u.a.p>> I;
  public os1<Set<o60<e.d.b.b.a.u.a.p>>> J;
  public os1<g30> K;
  public os1<ma0> L;
  public os1<af0> M;
  public os1<o60<e.d.b.b.a.o.a_2>> N;
  public os1<Set<o60<e.d.b.b.a.o.a_2>>> O;
  public os1<c70> P;
  public os1<o60<m40>> Q;
  public os1<Set<o60<m40>>> R;
  public os1<l40> S;
  public os1<String> T;
  public os1<n10> U;
  public os1<ny> V;
  public os1<r9> W;
  public os1<s9> X;
  public os1<y9> Y;
  public os1<cc0> Z;
  public os1<va0> a0;
  public os1<ra0> b0;
  public os1<tb0> c0;
  public os1<z90> d0;
  public os1<ha0> e0;
  public os1<jb0> f0;
  public os1<ba0> g0;
  public os1<de0> h0;
  public os1<be0> i0;
  public os1<ge0> j0;
  public os1<xd0> k0;
  public os1<fe0> l0;
  public os1<lg> m0;
  /**
   * Set by the field initializer, which runs right after super() and before the constructor body,
   * so it is ready when n00, m00 and i00 receive it.
   */
  public final j00 a = new j00();

  public ys(ws parentComponent, ez adModule, za0 viewModule, ec0 adapterModule, us componentScope) {

    super();
    this.n0 = parentComponent;
    // b feeds many later providers; since each constructor gets a field's value at call time,
    // creating a provider before its input field is assigned would pass null, so the order below
    // matters.
    this.b = new dz(adModule);
    os1 value = new x00(parentComponent.E, this.b, parentComponent.l2.O);
    // Wrap only if not already an fs1, so no provider is wrapped twice; the same check is repeated
    // for each wrapped provider below.
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.c = value;
    value = new n00(this.a, this.c);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.d = value;
    // The two counts given to ls1.a equal the number of providers then added to builder.a and
    // builder.b, here one and two, so adding or removing an entry needs the matching count
    // changed; every set below follows this rule.
    ns1 builder = ls1.a(1, 2);
    builder.b.add(parentComponent.E1);
    builder.b.add(parentComponent.F1);
    builder.a.add(this.d);
    this.e_3 = builder.a();
    value = new k20(this.e_3);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.f = value;
    this.g = new fz(adModule);
    this.h = new cb0(viewModule);
    // i is shared by d00, a00, c00 and f00 below, so all four draw on the same dv.a result.
    value = dv.a(parentComponent.o, this.g, this.b, parentComponent.a1, this.h, parentComponent.l2.x);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.i = value;
    // The same executor provider goes to d00, a00, k00, ab0, nz, c00, b00, f00, l00 and nb0.a, so
    // they all share one.
    w71 listenerExecutor = v71.a;
    this.j = new d00(this.i, (os1) listenerExecutor);
    builder = ls1.a(2, 2);
    builder.a.add(parentComponent.G1);
    builder.b.add(parentComponent.H1);
    builder.b.add(parentComponent.I1);
    builder.a.add(this.j);
    this.k = builder.a();
    value = new t20(this.k);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.l = value;
    this.m = new a00(this.i, (os1) listenerExecutor);
    builder = ls1.a(3, 2);
    builder.a.add(parentComponent.J1);
    builder.a.add(parentComponent.K1);
    builder.b.add(parentComponent.L1);
    builder.b.add(parentComponent.M1);
    builder.a.add(this.m);
    this.n = builder.a();
    value = new t10(this.n);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.o = value;
    value = new ci0(parentComponent.y, parentComponent.l2.q, this.b, parentComponent.o);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.p = value;
    value = new k00(this.p, (os1) listenerExecutor);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.q = value;
    // A static instance is wrapped like the others; r later feeds ab0 and is the last argument to
    // ia0.a.
    value = bb0.a;
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.r = value;
    this.s = new ab0(this.r, (os1) listenerExecutor);
    builder = ls1.a(1, 1);
    builder.b.add(parentComponent.R1);
    builder.a.add(this.s);
    this.t = builder.a();
    // u is built from set t and then becomes the source of v, which joins the x set, so t and u
    // must exist before v is created.
    value = new u30(this.t, this.b);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.u = value;
    this.v = new nz(this.u, (os1) listenerExecutor);
    this.w = new c00(this.i, (os1) listenerExecutor);
    builder = ls1.a(5, 2);
    builder.a.add(parentComponent.N1);
    builder.a.add(parentComponent.O1);
    builder.b.add(parentComponent.P1);
    builder.b.add(parentComponent.Q1);
    builder.a.add(this.q);
    builder.a.add(this.v);
    builder.a.add(this.w);
    this.x = builder.a();
    value = new c20(this.x);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.y = value;
    value = new v60(this.b, parentComponent.a1);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.z = value;
    this.A = new b00(this.z, (os1) listenerExecutor);
    builder = ls1.a(1, 1);
    builder.b.add(parentComponent.S1);
    builder.a.add(this.A);
    this.B = builder.a();
    value = new u60(this.B);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.C = value;
    // D uses the same j00 a and provider c that built d, but through m00 instead of n00.
    value = new m00(this.a, this.c);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.D = value;
    this.E = new f00(this.i, (os1) listenerExecutor);
    // Six entries go to builder.a (T1, U1, V1, Z1, D and E) and three to builder.b (W1, X1, Y1),
    // matching ls1.a(6, 3); Z1 goes to builder.a even though it comes after the builder.b entries.
    builder = ls1.a(6, 3);
    builder.a.add(parentComponent.T1);
    builder.a.add(parentComponent.U1);
    builder.a.add(parentComponent.V1);
    builder.b.add(parentComponent.W1);
    builder.b.add(parentComponent.X1);
    builder.b.add(parentComponent.Y1);
    builder.a.add(parentComponent.Z1);
    builder.a.add(this.D);
    builder.a.add(this.E);
    this.F = builder.a();
    value = new z20(this.F);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.G = value;
    value = new hz(this.l);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.H = value;
    this.I = new i00(this.a, this.H);
    builder = ls1.a(1, 1);
    builder.b.add(parentComponent.e2);
    builder.a.add(this.I);
    this.J = builder.a();
    value = new t30(this.J);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.K = value;
    // L is shared by ze0, ca0, nb0.a, the five providers that take g0, and ia0.a.
    this.L = new fb0(viewModule);
    this.M = new ze0(this.L);
    this.N = new kc0(adapterModule, this.M, parentComponent.l2.c);
    builder = ls1.a(1, 1);
    builder.b.add(parentComponent.f2);
    builder.a.add(this.N);
    this.O = builder.a();
    value = new h70(this.O);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.P = value;
    value = new l00(this.p, (os1) listenerExecutor);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.Q = value;
    builder = ls1.a(1, 0);
    builder.a.add(this.Q);
    this.R = builder.a();
    value = new n40(this.R);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.S = value;
    this.T = new gz(adModule);
    this.U = new m10(this.b, this.T);
    // V takes aggregates f and G, so it must come after both; it becomes the first argument of
    // ia0.a.
    this.V = e00.a(this.g, this.b, this.f, this.G, parentComponent.g2, this.U);
    this.W = new gc0(adapterModule);
    this.X = new jc0(adapterModule);
    this.Y = new lc0(adapterModule);
    // Z combines the three adapter-module providers with aggregates y and o; a0 then passes Z back
    // through the adapter module.
    value =
            new fc0(
                    this.W,
                    this.X,
                    this.Y,
                    this.y,
                    this.o,
                    parentComponent.E,
                    this.b,
                    parentComponent.l2.j,
                    parentComponent.l);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.Z = value;
    this.a0 = new hc0(adapterModule, this.Z);
    value = new ta0(this.b);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.b0 = value;
    this.c0 = new ic0(adapterModule);
    this.d0 = new ca0(this.L);
    value = new ka0(this.d0);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.e0 = value;
    this.f0 =
            nb0.a(
                    parentComponent.v,
                    parentComponent.l,
                    this.b0,
                    this.L,
                    this.c0,
                    parentComponent.l2.c,
                    (os1) listenerExecutor,
                    this.e0);

    // g0 is a delegate; its target is bound at the end, once the providers depending on it exist
    this.g0 = new ds1<>();
    value = new ce0(this.T, this.g0, this.L);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.h0 = value;
    value = new ae0(this.T, this.g0, this.L);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.i0 = value;
    value = new je0(this.T, this.g0, this.L);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.j0 = value;
    value = new yd0(this.g0, this.L);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.k0 = value;
    value =
            new he0(
                    parentComponent.o,
                    this.L,
                    this.f0,
                    this.g0);

    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    this.l0 = value;
    this.m0 = new db0(viewModule, parentComponent.o, parentComponent.l);
    value =
            ia0.a(
                    this.V,
                    parentComponent.l2.c,
                    this.L,
                    this.a0,
                    this.f0,
                    this.b0,
                    parentComponent.l0,
                    this.h0,
                    this.i0,
                    this.j0,
                    this.k0,
                    this.l0,
                    this.m0,
                    parentComponent.l2.x,
                    parentComponent.l2.j,
                    parentComponent.o,
                    this.e0,
                    this.r);
    if (!(value instanceof fs1)) {
      value = new fs1<>(value);
    }

    // The provider bound here takes h0 through l0, which each hold g0, so g0 has to exist first as
    // an empty delegate; h() reads through g0 to this provider.
    ds1.a(this.g0, value);
  }

  @Override
  public final h20 a() {
    // a() to e() return the aggregates fed by the sets e_3, k, n, x and B respectively.
    return this.f.get();
  }

  @Override
  public final o20 b() {
    return this.l.get();
  }

  @Override
  public final r10 c() {
    return this.o.get();
  }

  @Override
  public final a20 d() {
    return this.y.get();
  }

  @Override
  public final s60 e() {
    return this.C.get();
  }

  /**
   * Each call builds a new ds0 from the current values of the same eight providers, in this order,
   * including the parent's d2.
   */
  @Override
  public final ds0 f() {
    return new ds0(
            o.get(),
            y.get(),
            l.get(),
            G.get(),
            n0.d2.get(),
            K.get(),
            P.get(),
            S.get()
    );
  }

  @Override
  public final xr0 g() {
    return new xr0(
            o.get(),
            y.get(),
            l.get(),
            G.get(),
            n0.d2.get(),
            K.get(),
            P.get(),
            S.get()
    );
  }

  @Override
  public final ba0 h() {
    return this.g0.get();
  }
}
