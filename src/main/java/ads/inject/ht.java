/*
 * Wires a dependency graph for one g80 component. The constructor stores its plain inputs in
 * fields, then builds each os1 provider in dependency order, most of them wrapped in fs1. It also
 * gathers providers into ls1 sets and gs1 maps that later providers consume. a() hands this
 * component to a new lt. b() builds its pz<l70> result by calling get() on these providers and
 * constructing the rest directly, while c() returns the value of M0. The constructor must finish
 * before a(), b(), c(), d() or e() run, because they all read fields it assigns.
 */
package ads.inject;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * All fields are public and assigned once in the constructor, so any holder of a reference to this
 * component can read any provider.
 */
public final class ht extends g80
{
	/**
	 * Holds the outer rs dependencies. b() reaches through it (d2.e_3, d2.b, d2.I, d2.F, d2.z,
	 * d2.n, d2.t, d2.l, d2.H) on every call instead of caching those values.
	 */
	public final rs d2;
	public final sz a;
	public final ti0 b;
	public final d10 c;
	public final d61 d;
	public final i51 e_3;
	public final e41 f;
	public final i31 g;
	public final d50 h;
	/**
	 * Each field from here on holds a provider built once by the constructor. F, N, e0 and R0 are
	 * raw os1 and hold an ls1, a b91, an mv0 and an el0.
	 */
	public os1<String> i;
	public os1<b61> j;
	public os1<Context> k;
	public os1<ai> l;
	public os1<x51> m;
	public os1<o60<x10>> n;
	public os1<String> o;
	public os1<String> p;
	public os1<v42> q;
	public os1<e41> r;
	public os1<fh0> s;
	public os1<o60<x10>> t;
	public os1<hi0> u;
	public os1<xh0> v;
	public os1<o60<x10>> w;
	public os1<cj0> x;
	public os1<Set<o60<x10>>> y;
	public os1<Set<o60<x10>>> z;
	public os1<vh0> A;
	public os1<vh0> B;
	public os1<Map<u81, vh0>> C;
	public os1<th0> D;
	public os1<Set<o60<z81>>> E;
	public os1 F;
	public os1<ji0> G;
	public os1<o60<z81>> H;
	public os1<Set<o60<z81>>> I;
	public os1<wm0> J;
	public os1<bn0> K;
	public os1<o60<z81>> L;
	public os1<Set<o60<z81>>> M;
	public os1 N;
	public os1<t81> O;
	public os1<Context> P;
	public os1<ApplicationInfo> Q;
	public os1<PackageInfo> R;
	public os1<qd1<String>> S;
	public os1<di> T;
	public os1<m51> U;
	public os1<ph> V;
	public os1<zz> W;
	public os1<String> X;
	public os1<xv0> Y;
	public os1<iv0> Z;
	public os1<zu0> a0;
	public os1<Set<String>> b0;
	public os1<ay0> c0;
	public os1<ax0> d0;
	public os1 e0;
	public os1<Bundle> f0;
	public os1<iy0> g0;
	public os1<uw0> h0;
	public os1<dy0> i0;
	public os1<py0> j0;
	public os1<hz0> k0;
	public os1<ov0> l0;
	public os1<gw0> m0;
	public os1<qd1<String>> n0;
	public os1<bv0> o0;
	public os1<cz0> p0;
	public os1<c01> q0;
	public os1<ix0> r0;
	public os1<yy0> s0;
	public os1<ex0> t0;
	public os1<nx0> u0;
	public os1<tv0> v0;
	public os1<zs0> w0;
	public os1<ty0> x0;
	public os1<aw0> y0;
	public os1<iz0> z0;
	public os1<i31> A0;
	public os1<mw0> B0;
	public os1<ny0> C0;
	/**
	 * D0 holds the 28 signal providers. b() does not read D0; it builds its own 28 objects in the
	 * same order.
	 */
	public os1<Set<sz0<? extends pz0<Bundle>>>> D0;
	public os1<rz0<Bundle>> E0;
	public os1<w00> F0;
	public os1<om0> G0;
	public os1<qm0> H0;
	public os1<dn0> I0;
	public os1<um0> J0;
	public os1<o60<x10>> K0;
	public os1<Set<o60<x10>>> L0;
	public os1<v10> M0;
	public os1<o60<e40>> N0;
	public os1<p00> O0;
	public os1<o60<e40>> P0;
	public os1<o60<e40>> Q0;
	public os1 R0;
	public os1<o60<e40>> S0;
	public os1<sl0> T0;
	public os1<su> U0;
	public os1<pq0> V0;
	public os1<h51> W0;
	public os1<g91> X0;
	/**
	 * Typed as a provider of g80, so providers that take it receive this component through get().
	 */
	public os1<g80> Y0;
	public os1<lp0> Z0;
	public os1<wr0> a1;
	public os1<jn0<l70>> b1;
	public os1<kp0> c1;
	public os1<as0<l70, r51, vo0>> d1;
	public os1<w30> e1;
	public os1<rf0> f1;
	public os1<cp0> g1;
	public os1<q> h1;
	public os1<ws0> i1;
	public os1<ls0<l70>> j1;
	public os1<oo0> k1;
	public os1<d10.a_2> l1;
	public os1<ss0> m1;
	public os1<d50> n1;
	public os1<kq0> o1;
	public os1<Map<String, jn0<l70>>> p1;
	public os1<sy<l70>> q1;
	public os1<o60<z40>> r1;
	public os1<Set<o60<z40>>> s1;
	public os1<q40> t1;
	public os1<Set<o60<e20>>> u1;
	public os1<Set<o60<e20>>> v1;
	public os1<o60<s10>> w1;
	public os1<Set<o60<s10>>> x1;
	public os1<Set<o60<s10>>> y1;
	public os1<g60> z1;
	public os1<o60<s10>> A1;
	public os1<o60<f20>> B1;
	public os1<o60<f20>> C1;
	public os1<Set<o60<f20>>> D1;
	public os1<Set<o60<f20>>> E1;
	public os1<Set<o60<x30>>> F1;
	public os1<o60<b62>> G1;
	public os1<o60<b62>> H1;
	public os1<Set<o60<b62>>> I1;
	public os1<Set<o60<b62>>> J1;
	public os1<Set<o60<t60>>> K1;
	public os1<o60<y20>> L1;
	public os1<o60<y20>> M1;
	public os1<o60<y20>> N1;
	public os1<Set<o60<y20>>> O1;
	public os1<Set<o60<y20>>> P1;
	public os1<Set<o60<y20>>> Q1;
	public os1<o60<y20>> R1;
	public os1<Set<o60<e.d.b.b.a.q.a_2>>> S1;
	public os1<Set<o60<e.d.b.b.a.q.a_2>>> T1;
	public os1<Set<o60<e.d.b.b.a.q.a_2>>> U1;
	public os1<p40> V1;
	public os1<Set<o60<e.d.b.b.a.u.a.p>>> W1;
	public os1<Set<o60<e.d.b.b.a.o.a_2>>> X1;
	public os1<Set<o60<e.d.b.b.a.w.a_2>>> Y1;
	public os1<Set<o60<e.d.b.b.a.w.a_2>>> Z1;
	public os1<b30> a2;
	public os1<Set<o60<m22>>> b2;
	public os1<Set<o60<i40>>> c2;

	/**
	 * Builds every provider in dependency order. Each one reads fields assigned earlier in this
	 * constructor, so moving a line above the assignment of a field it reads would pass null into
	 * that provider.
	 */
	public ht(rs dependencies, sz timer,
			v51 valueSource, r00 rateSource, ti0 baseConfig,
			d50 threadPool, d10 config, d61 userPrefs,
			ss0 scheduler, i51 requestFactory,
			e41 adRequest, i31 storageSource,
			us scope)
	{
		super();

		// These plain inputs are stored first because b() reads c, e_3, f and g directly rather
		// than through a provider.
		this.d2            = dependencies;
		this.a             = timer;
		this.b             = baseConfig;
		this.c             = config;
		this.d             = userPrefs;
		this.e_3           = requestFactory;
		this.f             = adRequest;
		this.g             = storageSource;
		this.h             = threadPool;

		// The e10 over config becomes provider i and is also passed to f61. j0 later reads the
		// same i.
		e10 hostNameValue = (e10) (this.i = new e10(config));
		os1<z51> baseSource = dependencies.B;
		os1 packageContext = new f61(userPrefs, baseSource, hostNameValue);
		Object cacheSentinel = fs1.c;
		// Every provider below is wrapped in a caching provider unless it already is one
		if (!(packageContext instanceof fs1))
		{
			packageContext = new fs1<>(packageContext);
		}
		// j is the provider that d() and e() read, so k, l, T and the helper methods all derive
		// from one wrapped f61.
		this.j = packageContext;
		// k and l both wrap the same wrapped j. They must be assigned before m, which combines
		// them.
		i61 contextFactory = (i61) (this.k = new i61(userPrefs, packageContext));
		h61 activityFactory = (h61) (this.l = new h61(userPrefs, packageContext));
		os1 signal = new a61(contextFactory, activityFactory);
		if (!(signal instanceof fs1))
		{
			signal = new fs1<>(signal);
		}
		this.m = signal;
		// n is stored without an fs1 wrap. It pairs valueSource with the wrapped m and is one of
		// the four single providers later collected into L0.
		this.n = new y51(valueSource, signal);
		os1<Context> contextSource = this.k;
		// o reads k, the unwrapped i61, not the wrapped j directly. tg0.a below consumes o.
		this.o = new gk0(contextSource);
		os1 packageName = hk0.a;
		if (!(packageName instanceof fs1))
		{
			packageName = new fs1<>(packageName);
		}
		this.p = packageName;
		// Uses o and p, so both must already be assigned. The result is wrapped only if tg0.a did
		// not already return an fs1.
		os1 token = tg0.a(dependencies.i, this.o, dependencies.j, k80.a, packageName);
		// q is read later by ih0 for s, by yh0 for D and by fg0.a for f1, so all three share the
		// same wrapped token provider.
		this.q = !(token instanceof fs1) ? new fs1<>(token) : token;
		// The cast requires hs1.b to return an es1. A different type fails here with a
		// ClassCastException.
		es1 request = (es1) (this.r = hs1.b(adRequest));
		os1<v42> tokenSource = this.q;
		os1 settings = new ih0(tokenSource, request);
		if (!(settings instanceof fs1))
		{
			settings = new fs1<>(settings);
		}
		this.s = settings;
		w71 timeProvider2 = v71.a;
		// timeProvider2 is the single v71.a object. The same reference is passed, often through a
		// raw os1 cast, to most providers built after this point.
		os1 bid = new vg0(settings, (os1) timeProvider2);
		this.t = !(bid instanceof fs1) ? new fs1<>(bid) : bid;
		// ki0 and ai0 both read dependencies.q. ai0 also takes the wrapped u, so v depends on u
		// being assigned first.
		os1<oi0> localeSource = dependencies.q;
		os1 locale = new ki0(localeSource);
		if (!(locale instanceof fs1))
		{
			locale = new fs1<>(locale);
		}
		this.u = locale;
		os1<oi0> consentSource = dependencies.q;
		os1 consent = new ai0(locale, consentSource);
		if (!(consent instanceof fs1))
		{
			consent = new fs1<>(consent);
		}
		this.v = consent;
		os1 signals = new ei0(consent, (os1) timeProvider2);
		this.w = !(signals instanceof fs1) ? new fs1<>(signals) : signals;
		os1<ri0> deviceSource = dependencies.C;
		os1<wr> deviceExtras = dependencies.w;
		os1 device = new fj0(deviceSource, deviceExtras);
		if (!(device instanceof fs1))
		{
			device = new fs1<>(device);
		}
		this.x = device;
		// y, like I, u1, x1, D1, I1, O1 and S1 later, is built from baseConfig, the wrapped x and
		// timeProvider2, and is stored without an fs1 wrap.
		this.y = new vi0(baseConfig, device, (os1) timeProvider2);
		// z is one of many providers, down to c2, that take only threadPool.
		this.z = new n50(threadPool);
		os1 signalsList = bh0.a;
		// A and B come from the static values bh0.a and dh0.a. Each is wrapped only when that
		// static value is not already an fs1.
		this.A = !(signalsList instanceof fs1) ? new fs1<>(signalsList) : signalsList;
		os1 renderer = dh0.a;
		this.B = !(renderer instanceof fs1) ? new fs1<>(renderer) : renderer;
		// Sized for the two entries below. LinkedHashMap keeps insertion order, so SIGNALS comes
		// before RENDERER. A repeated key would silently replace the earlier provider.
		is1 rendererMapBuilder = gs1.a(2);
		u81 signalsKey = u81.SIGNALS;
		os1<vh0> signalsEntry = this.A;
		LinkedHashMap signalsMap = rendererMapBuilder.a;
		// A null provider fails here with a NullPointerException whose message is "provider",
		// rather than later when the map is read.
		Objects.requireNonNull(signalsEntry, "provider");
		signalsMap.put(signalsKey, signalsEntry);
		u81 rendererKey = u81.RENDERER;
		os1<vh0> rendererEntry = this.B;
		LinkedHashMap rendererMap = rendererMapBuilder.a;
		Objects.requireNonNull(rendererEntry, "provider");
		rendererMap.put(rendererKey, rendererEntry);
		// The built map of two renderer providers is stored in C and then passed into D.
		gs1 rendererMapValue = (gs1) (this.C = rendererMapBuilder.a());
		os1<v42> tokenSource2 = this.q;
		// D receives the built gs1 map itself, not a provider of it, plus the wrapped token
		// provider q.
		yh0 rendererSet = (yh0) (this.D = new yh0(tokenSource2, rendererMapValue));
		os1 rendererList = new ch0((os1) timeProvider2, rendererSet);
		this.E = !(rendererList instanceof fs1) ? new fs1<>(rendererList) : rendererList;
		// One single entry (ii0.a) and no set providers.
		ns1 pipelineBuilder = ls1.a(1, 0);
		fi0 pipelineEntry = ii0.a;
		pipelineBuilder.a.add(pipelineEntry);
		// The one-entry set F is passed to li0 together with u and the clock from dependencies.g.
		ls1 pipeline = (ls1) (this.F = pipelineBuilder.a());
		os1<hi0> localeValue = this.u;
		os1<e.d.b.b.d.o.b_2> clock = dependencies.g;
		os1 tracking = new li0(localeValue, pipeline, clock);
		if (!(tracking instanceof fs1))
		{
			tracking = new fs1<>(tracking);
		}
		this.G = tracking;
		os1 trackingList = new gi0(tracking, (os1) timeProvider2);
		this.H = !(trackingList instanceof fs1) ? new fs1<>(trackingList) : trackingList;
		os1<cj0> deviceValue = this.x;
		this.I = new dj0(baseConfig, deviceValue, (os1) timeProvider2);
		os1 ym = ym0.a;
		if (!(ym instanceof fs1))
		{
			ym = new fs1<>(ym);
		}
		this.J = ym;
		// K wraps J after J has possibly been wrapped, so K and later I0 share one ym provider.
		an0 ymFactory = (an0) (this.K = new an0(ym));
		os1 pm = new pm0(ymFactory, (os1) timeProvider2);
		this.L = !(pm instanceof fs1) ? new fs1<>(pm) : pm;
		ns1 setBuilder = ls1.a(2, 2);
		setBuilder.b.add(this.E);
		setBuilder.a.add(this.H);
		setBuilder.b.add(this.I);
		setBuilder.a.add(this.L);
		// The built set is stored in M and fed to b91, which c91 combines with the scheduled
		// executor to form O.
		ls1 setValue = (ls1) (this.M = setBuilder.a());
		b91 setFactory = (b91) (this.N = new b91(setValue));
		os1<ScheduledExecutorService> scheduledExecutor = dependencies.e_3;
		os1 time = new c91(timeProvider2, scheduledExecutor, setFactory);
		// O is read later by bk0 for S, by y00.a for F0, by l80, es0 and ps0, and by b() three
		// times through O.get().
		this.O = !(time instanceof fs1) ? new fs1<>(time) : time;
		os1<Context> contextSource2 = this.k;
		os1 appContext = new g10(config, contextSource2);
		if (!(appContext instanceof fs1))
		{
			appContext = new fs1<>(appContext);
		}
		this.P = appContext;
		// Q is a dk0 over the wrapped P. ek0 then takes both P and Q, so packageInfo depends on
		// the same application context.
		dk0 appInfo = (dk0) (this.Q = new dk0(appContext));
		os1 packageInfo = new ek0(appContext, appInfo);
		this.R = !(packageInfo instanceof fs1) ? new fs1<>(packageInfo) : packageInfo;
		os1<t81> timeValue = this.O;
		os1<Context> appContextValue = this.P;
		os1 timeSource = new bk0(timeValue, appContextValue);
		this.S = !(timeSource instanceof fs1) ? new fs1<>(timeSource) : timeSource;
		os1<b61> packageContextValue = this.j;
		// T is a g61 over userPrefs and j, stored without an fs1 wrap. y00.a, o00.a and vu read
		// it, while b() uses e() instead.
		this.T = new g61(userPrefs, packageContextValue);
		// Many providers below read U. b() gets the same kind of value by calling l10.a(this.c)
		// each time rather than U.get().
		l10 resource = (l10) (this.U = new l10(config));
		os1<e.d.b.b.d.o.b_2> clock2 = dependencies.g;
		os1<ai> activity = this.l;
		os1 bundle = new xz(clock2, activity, resource);
		if (!(bundle instanceof fs1))
		{
			bundle = new fs1<>(bundle);
		}
		this.V = bundle;
		os1<e.d.b.b.d.o.b_2> clock3 = dependencies.g;
		os1 tokenSet = new yz(clock3, bundle);
		if (!(tokenSet instanceof fs1))
		{
			tokenSet = new fs1<>(tokenSet);
		}
		this.W = tokenSet;
		// X is assigned inside the argument list, so it is set before zv0.a receives it and stays
		// available to the later i91.a call.
		this.Y = zv0.a(this.X = new i10(config, tokenSet), dependencies.n, tokenSet, this.m, this.U);
		os1<rw0<vz0>> renderInBrowser = dependencies.F;
		os1<m51> resourceValue = this.U;
		os1<Context> contextSource3 = this.k;
		os1<qh> browserSettings = dependencies.z;
		// Z combines dependencies.F, U, the unwrapped k and dependencies.z. Its counterpart in b()
		// is iv0.
		this.Z = new lv0(renderInBrowser, resourceValue, contextSource3, browserSettings);
		this.a0 = new cv0(resourceValue);
		// Holds the single value from m80.a. The same set feeds c0 and e0, so both see the same
		// contents.
		ns1 stringSetBuilder = ls1.a(1, 0);
		j80 adFormat = m80.a;
		stringSetBuilder.a.add(adFormat);
		ls1 stringSet = stringSetBuilder.a();
		this.b0 = stringSet;
		os1<pd1> backgroundExecutor = dependencies.D;
		os1<Context> contextSource4 = this.k;
		// c0 reads the background executor from dependencies.D, k and the one-entry stringSet.
		this.c0 = new cy0(backgroundExecutor, contextSource4, stringSet);
		os1<Context> appContextValue2 = this.P;
		this.d0 = new cx0(appContextValue2, timeProvider2);
		this.e0 = new mv0(stringSet);
		// f0 is a f10 over config and is read only by g0.
		f10 bundleHolder = (f10) (this.f0 = new f10(config));
		this.g0 = new ky0(timeProvider2, bundleHolder);
		this.h0 = new yw0(contextSource4, timeProvider2);
		os1<ApplicationInfo> appInfoValue = this.Q;
		os1<PackageInfo> packageInfoValue = this.R;
		this.i0 = new gy0(appInfoValue, packageInfoValue);
		os1<Context> baseContext = dependencies.i;
		os1<String> hostName = this.i;
		// j0 joins the base Context from dependencies.i with the e10 string provider i.
		this.j0 = new ry0(baseContext, hostName);
		os1<e41> requestValue = this.r;
		this.k0 = new jz0(requestValue);
		os1<m51> resourceValue2 = this.U;
		this.l0 = new qv0(timeProvider2, resourceValue2);
		os1<Context> contextSource5 = this.k;
		this.m0 = new iw0(timeProvider2, contextSource5);
		os1<gf1> httpClient = dependencies.x;
		// n0 is wrapped once and read by o0 here and by generators[7] in b() through n0.get().
		os1 http = new yj0(httpClient, contextSource5, timeProvider2);
		if (!(http instanceof fs1))
		{
			http = new fs1<>(http);
		}
		this.n0 = http;
		this.o0 = new gv0(http, (os1) timeProvider2);
		os1<Context> contextSource6 = this.k;
		os1<cl> versionInfo = dependencies.j;
		this.p0 = new ez0(timeProvider2, contextSource6, versionInfo);
		this.q0 = new e01(timeProvider2, contextSource6);
		this.r0 = new kx0(timeProvider2);
		os1<og> storeSettings = dependencies.t;
		this.s0 = new az0(storeSettings, timeProvider2, contextSource6);
		this.t0 = new gx0(timeProvider2);
		os1<z41> sessionSource = dependencies.I;
		this.u0 = new px0(timeProvider2, sessionSource);
		os1<qh> browserSettings2 = dependencies.z;
		this.v0 = new uv0((os1) timeProvider2, browserSettings2);
		os1<xo0> clickSource = dependencies.h;
		os1 click = new ct0(clickSource);
		if (!(click instanceof fs1))
		{
			click = new fs1<>(click);
		}
		this.w0 = click;
		// wy0.a receives adFormat, the j80 value m80.a, in the position where b() passes the
		// literal "interstitial" to ty0.
		this.x0 = wy0.a(timeProvider2, dependencies.e_3, adFormat, dependencies.l, this.P, this.U, click);
		os1<Context> contextSource7 = this.k;
		os1<ScheduledExecutorService> scheduledExecutor2 = dependencies.e_3;
		this.y0 = new ew0(contextSource7, scheduledExecutor2, (os1) timeProvider2);
		this.z0 = new qz0(timeProvider2, contextSource7);
		// The same cast applies here as for r: hs1.b(storageSource) must return an es1. B0 is the
		// only provider built on A0.
		es1 storage = (es1) (this.A0 = hs1.b(storageSource));
		this.B0 = new ow0(storage);
		os1<String> packageNameValue = this.p;
		this.C0 = new ly0(packageNameValue);
		// The first argument is the number of single-element providers added to list a (28 here),
		// and the second is the number of set-valued providers added to list b (none here). Keep
		// both counts equal to the adds that follow.
		ns1 interstitialSetBuilder = ls1.a(28, 0);
		interstitialSetBuilder.a.add(this.Y);
		interstitialSetBuilder.a.add(this.Z);
		interstitialSetBuilder.a.add(this.a0);
		interstitialSetBuilder.a.add(this.c0);
		interstitialSetBuilder.a.add(this.d0);
		interstitialSetBuilder.a.add(this.e0);
		interstitialSetBuilder.a.add(this.g0);
		interstitialSetBuilder.a.add(this.h0);
		interstitialSetBuilder.a.add(this.i0);
		interstitialSetBuilder.a.add(this.j0);
		interstitialSetBuilder.a.add(this.k0);
		interstitialSetBuilder.a.add(this.l0);
		interstitialSetBuilder.a.add(this.m0);
		interstitialSetBuilder.a.add(this.o0);
		interstitialSetBuilder.a.add(this.p0);
		// dependencies.F is added directly as an element. b() mirrors this with d2.F.get() at
		// generators[9].
		interstitialSetBuilder.a.add(dependencies.F);
		interstitialSetBuilder.a.add(this.q0);
		// dependencies.H is also added directly. Its counterpart in b() is generators[11].
		interstitialSetBuilder.a.add(dependencies.H);
		interstitialSetBuilder.a.add(this.r0);
		interstitialSetBuilder.a.add(this.s0);
		interstitialSetBuilder.a.add(this.t0);
		interstitialSetBuilder.a.add(this.u0);
		interstitialSetBuilder.a.add(this.v0);
		interstitialSetBuilder.a.add(this.x0);
		interstitialSetBuilder.a.add(this.y0);
		interstitialSetBuilder.a.add(this.z0);
		interstitialSetBuilder.a.add(this.B0);
		interstitialSetBuilder.a.add(this.C0);
		// The 28-entry set built above is stored in D0 and handed to the wz0 collector together
		// with the shared v71.a value.
		ls1 interstitialSet = (ls1) (this.D0 = interstitialSetBuilder.a());
		wz0 signalCollector = (wz0) (this.E0 = new wz0<>((os1) timeProvider2, interstitialSet));
		// y00.a takes ten arguments, in this order: O, dependencies.j, Q, o, the static fk0.a, R,
		// S, T, p and the wz0 collector. The w00 built at the end of b() receives its counterparts
		// in the same order.
		y00 requestInfo = (y00) (this.F0 = y00.a(this.O, dependencies.j, this.Q, this.o, fk0.a,
				this.R, this.S, this.T, this.p, signalCollector));
		os1<Context> contextSource8 = this.k;
		// G0 is an rm0 over k. vm0 pairs it with the foreground executor from dependencies.f, and
		// en0 then joins k, F0, J and that vm0.
		rm0 rm = (rm0) (this.G0 = new rm0(contextSource8));
		os1<pd1> foregroundExecutor = dependencies.f;
		vm0 vm = (vm0) (this.H0 = new vm0(rm, foregroundExecutor));
		os1<wm0> ymValue = this.J;
		en0 en = (en0) (this.I0 = new en0(contextSource8, requestInfo, ymValue, vm));
		// J0 is wrapped once, and both K0 and R1 read it, so they share one xm0.
		os1 xm = new xm0(en);
		if (!(xm instanceof fs1))
		{
			xm = new fs1<>(xm);
		}
		this.J0 = xm;
		os1 nm = new nm0(xm, (os1) timeProvider2);
		this.K0 = !(nm instanceof fs1) ? new fs1<>(nm) : nm;
		// Four single providers (n, t, w, K0) go into a and two set providers (y, z) go into b, so
		// the counts are 4 and 2.
		ns1 listBuilder = ls1.a(4, 2);
		listBuilder.a.add(this.n);
		listBuilder.a.add(this.t);
		listBuilder.a.add(this.w);
		listBuilder.b.add(this.y);
		listBuilder.b.add(this.z);
		listBuilder.a.add(this.K0);
		ls1 listValue = (ls1) (this.L0 = listBuilder.a());
		// M0 is the wrapped h50 over threadPool and the L0 set. c() returns M0.get(), and b()
		// passes M0.get() into a_2.B0.
		os1 settingsList = new h50(threadPool, listValue);
		this.M0 = !(settingsList instanceof fs1) ? new fs1<>(settingsList) : settingsList;
		os1<fh0> settingsValue = this.s;
		os1 zg = new zg0(settingsValue, (os1) timeProvider2);
		// N0 is one of the six elements b() collects into the ob1 builder.
		this.N0 = !(zg instanceof fs1) ? new fs1<>(zg) : zg;
		os1 o00Value = o00.a(this.k, this.U, dependencies.j, this.T, dependencies.s);
		if (!(o00Value instanceof fs1))
		{
			o00Value = new fs1<>(o00Value);
		}
		this.O0 = o00Value;
		// P0 pairs the constructor's rateSource with the wrapped O0 and is another of b()'s six
		// elements.
		os1 rateValue = new q00(rateSource, o00Value);
		this.P0 = !(rateValue instanceof fs1) ? new fs1<>(rateValue) : rateValue;
		os1<xh0> consentValue = this.v;
		os1 bi = new bi0(consentValue, (os1) timeProvider2);
		// Q0 is built from the consent provider v and is read in b() through Q0.get().
		this.Q0 = !(bi instanceof fs1) ? new fs1<>(bi) : bi;
		os1<Context> contextSource9 = this.k;
		os1<og> storeSettings2 = dependencies.t;
		// R0 is a raw el0 over k and the store settings from dependencies.t. ak0 wraps it into S0,
		// which b() reads.
		el0 el0Holder = (el0) (this.R0 = new el0(contextSource9, storeSettings2));
		os1 ak = new ak0(el0Holder, (os1) timeProvider2);
		this.S0 = !(ak instanceof fs1) ? new fs1<>(ak) : ak;
		// T0 is built by im0.a and stored as returned, without an fs1 check. b() wraps it with
		// fs1.a(this.T0) twice.
		this.T0 = im0.a(dependencies.i, dependencies.c, ps.a, dependencies.J, dependencies.K, dependencies.L);
		os1<di> dirValue = this.T;
		os1 vu0 = new vu(dirValue);
		// U0 is a vu over T and becomes the "contentUrlOptedOutSetting" entry in b().
		this.U0 = !(vu0 instanceof fs1) ? new fs1<>(vu0) : vu0;
		os1<e.d.b.b.d.o.b_2> clock4 = dependencies.g;
		// V0 is a z50 over threadPool and the clock from dependencies.g, and b() passes it to
		// a_2.B0.
		os1 rendererTimer = new z50(threadPool, clock4);
		if (!(rendererTimer instanceof fs1))
		{
			rendererTimer = new fs1<>(rendererTimer);
		}
		this.V0 = rendererTimer;
		h10 h10Holder = (h10) (this.W0 = new h10(config));
		// i91.a takes ten arguments, including rendererTimer (V0), the X provider assigned inside
		// zv0.a's argument list, and h10Holder (W0).
		os1 i91Value = i91.a((os1) timeProvider2, dependencies.p, rendererTimer, dependencies.j, this.X,
				dependencies.n, this.P, h10Holder, dependencies.g, dependencies.x);
		this.X0 = !(i91Value instanceof fs1) ? new fs1<>(i91Value) : i91Value;
		// Y0 provides this component itself. It must exist before pp0, mp0, hp0, at0 and po0 are
		// built, because they all take it.
		hs1 self = new hs1<>(this);
		this.Y0 = self;
		os1<Context> appContextValue3 = this.P;
		// pp0 and vr0 feed l80. Together with O and dependencies.D they form b1, the
		// "RtbRendererInterstitial" entry.
		pp0 pp = (pp0) (this.Z0 = new pp0(appContextValue3, self));
		os1<zs0> clickValue = this.w0;
		vr0 vr = (vr0) (this.a1 = new vr0(clickValue));
		os1<t81> timeValue2 = this.O;
		os1 backgroundExecutor2 = dependencies.D;
		this.b1 = new l80(timeValue2, backgroundExecutor2, pp, vr);
		os1<cl> versionInfo2 = dependencies.j;
		// mp0 feeds es0 together with O, dependencies.D and dependencies.N, forming d1, the
		// "ThirdPartyRenderer" entry.
		mp0 mp = (mp0) (this.c1 = new mp0(appContextValue3, versionInfo2, self, (os1) timeProvider2));
		os1 adapterSource = dependencies.N;
		this.d1 = new es0<>(timeValue2, backgroundExecutor2, adapterSource, mp);
		os1<w30> v00Source = dependencies.R;
		v00 v00Holder = (v00) (this.e1 = new v00(v00Source));
		// fg0.a takes nine arguments, including the static values eu.a and m70.a. Its wrapped
		// result is read only by hp0.
		os1 firstParty = fg0.a(eu.a, this.P, this.U, dependencies.x, versionInfo2, dependencies.M,
				this.q, v00Holder, m70.a);
		if (!(firstParty instanceof fs1))
		{
			firstParty = new fs1<>(firstParty);
		}
		this.f1 = firstParty;
		os1<Context> appContextValue4 = this.P;
		os1<cl> versionInfo3 = dependencies.j;
		os1<m51> resourceValue3 = this.U;
		os1<Executor> executor = dependencies.c;
		os1<g80> selfValue = this.Y0;
		hp0 hp;
		// hp0 is stored in g1 without an fs1 wrap and becomes the "FirstPartyRenderer" entry.
		hp = new hp0(appContextValue4, versionInfo3, resourceValue3, executor, selfValue, firstParty);
		this.g1 = hp;
		// rs0 over scheduler and at0 over the application context and this component combine in
		// ps0 to form j1, the "CustomRenderer" entry.
		rs0 rsHolder = (rs0) (this.h1 = new rs0(scheduler));
		at0 at = (at0) (this.i1 = new at0(appContextValue4, selfValue));
		os1<t81> timeValue3 = this.O;
		os1 backgroundExecutor3 = dependencies.D;
		this.j1 = new ps0<>(timeValue3, backgroundExecutor3, rsHolder, at);
		os1<z41> sessionSource2 = dependencies.I;
		this.k1 = new po0(appContextValue4, executor, selfValue, sessionSource2);
		j10 j10Holder = (j10) (this.l1 = new j10(config));
		us0 usHolder = (us0) (this.m1 = new us0(scheduler));
		v50 v50Holder = (v50) (this.n1 = new v50(threadPool));
		os1<wr> deviceExtras2 = dependencies.w;
		// oq0 joins dependencies.w with three holders built from config, scheduler and threadPool,
		// and becomes the "RecursiveRenderer" entry.
		this.o1 = new oq0(deviceExtras2, j10Holder, usHolder, v50Holder);
		// Sized for the six renderer entries below. The string keys must stay distinct, since a
		// repeated put on the LinkedHashMap would drop the earlier renderer.
		is1 mapBuilder = gs1.a(6);
		os1<jn0<l70>> rtbRenderer = this.b1;
		LinkedHashMap rtbMap = mapBuilder.a;
		Objects.requireNonNull(rtbRenderer, "provider");
		// Each key is a literal string and each put follows a null check on its provider, so a
		// missing renderer fails during construction.
		rtbMap.put("RtbRendererInterstitial", rtbRenderer);
		os1<as0<l70, r51, vo0>> thirdPartyRenderer = this.d1;
		LinkedHashMap thirdPartyMap = mapBuilder.a;
		Objects.requireNonNull(thirdPartyRenderer, "provider");
		thirdPartyMap.put("ThirdPartyRenderer", thirdPartyRenderer);
		os1<cp0> firstPartyRenderer = this.g1;
		LinkedHashMap firstPartyMap = mapBuilder.a;
		Objects.requireNonNull(firstPartyRenderer, "provider");
		firstPartyMap.put("FirstPartyRenderer", firstPartyRenderer);
		os1<ls0<l70>> customRenderer = this.j1;
		LinkedHashMap customMap = mapBuilder.a;
		Objects.requireNonNull(customRenderer, "provider");
		customMap.put("CustomRenderer", customRenderer);
		os1<oo0> customTabsRenderer = this.k1;
		LinkedHashMap customTabsMap = mapBuilder.a;
		Objects.requireNonNull(customTabsRenderer, "provider");
		customTabsMap.put("CustomTabsRenderer", customTabsRenderer);
		os1<kq0> recursiveRenderer = this.o1;
		LinkedHashMap recursiveMap = mapBuilder.a;
		Objects.requireNonNull(recursiveRenderer, "provider");
		recursiveMap.put("RecursiveRenderer", recursiveRenderer);
		// Stored in p1 and passed to ry. q1 is the only holder of the chooser built over these six
		// entries.
		gs1 mapValue = (gs1) (this.p1 = mapBuilder.a());
		os1 rendererChooser = new ry<>(mapValue);
		this.q1 = !(rendererChooser instanceof fs1) ? new fs1<>(rendererChooser) : rendererChooser;
		os1<fh0> settingsValue2 = this.s;
		os1 xg = new xg0(settingsValue2, (os1) timeProvider2);
		this.r1 = !(xg instanceof fs1) ? new fs1<>(xg) : xg;
		// One single provider (r1) goes into a and none into b.
		ns1 s1Builder = ls1.a(1, 0);
		s1Builder.a.add(this.r1);
		ls1 s1Value = (ls1) (this.s1 = s1Builder.a());
		os1 a50Value = new a50(s1Value);
		// t1 is the wrapped a50 over the one-entry set s1. b() reads it through t1.get() as
		// listeners.
		this.t1 = !(a50Value instanceof fs1) ? new fs1<>(a50Value) : a50Value;
		os1<cj0> deviceValue2 = this.x;
		this.u1 = new yi0(baseConfig, deviceValue2, (os1) timeProvider2);
		this.v1 = new g50(threadPool);
		os1<zz> tokenSetValue = this.W;
		// w1, B1, G1 and L1 each pair timer with the wrapped W. Only L1 is wrapped in fs1.
		this.w1 = new tz(timer, tokenSetValue);
		this.x1 = new wi0(baseConfig, deviceValue2, (os1) timeProvider2);
		this.y1 = new o50(threadPool);
		os1 i60Value = i60.a;
		if (!(i60Value instanceof fs1))
		{
			i60Value = new fs1<>(i60Value);
		}
		// z1 comes from the static i60.a and is wrapped only if needed. A1 is an i80 over z1.
		this.z1 = i60Value;
		this.A1 = new i80(i60Value);
		os1<zz> tokenSetValue2 = this.W;
		this.B1 = new wz(timer, tokenSetValue2);
		os1<fh0> settingsValue3 = this.s;
		// C1, H1 and M1, like N0 and r1, each combine s with timeProvider2 and are wrapped in fs1.
		os1 ug = new ug0(settingsValue3, (os1) timeProvider2);
		this.C1 = !(ug instanceof fs1) ? new fs1<>(ug) : ug;
		os1<cj0> deviceValue3 = this.x;
		this.D1 = new aj0(baseConfig, deviceValue3, (os1) timeProvider2);
		this.E1 = new p50(threadPool);
		this.F1 = new t50(threadPool);
		os1<zz> tokenSetValue3 = this.W;
		this.G1 = new uz(timer, tokenSetValue3);
		os1<fh0> settingsValue4 = this.s;
		os1 sg = new sg0(settingsValue4, (os1) timeProvider2);
		this.H1 = !(sg instanceof fs1) ? new fs1<>(sg) : sg;
		os1<cj0> deviceValue4 = this.x;
		this.I1 = new bj0(baseConfig, deviceValue4, (os1) timeProvider2);
		this.J1 = new k50(threadPool);
		this.K1 = new x50(threadPool);
		os1<zz> tokenSetValue4 = this.W;
		os1 vzValue = new vz(timer, tokenSetValue4);
		this.L1 = !(vzValue instanceof fs1) ? new fs1<>(vzValue) : vzValue;
		os1<fh0> settingsValue5 = this.s;
		os1 wg = new wg0(settingsValue5, (os1) timeProvider2);
		this.M1 = !(wg instanceof fs1) ? new fs1<>(wg) : wg;
		os1<xh0> consentValue2 = this.v;
		os1 di0Value = new di0(consentValue2, (os1) timeProvider2);
		this.N1 = !(di0Value instanceof fs1) ? new fs1<>(di0Value) : di0Value;
		os1<cj0> deviceValue5 = this.x;
		this.O1 = new xi0(baseConfig, deviceValue5, (os1) timeProvider2);
		this.P1 = new r50(threadPool);
		this.Q1 = new j50(threadPool);
		os1<um0> xmValue = this.J0;
		os1 mm = new mm0(xmValue, (os1) timeProvider2);
		this.R1 = !(mm instanceof fs1) ? new fs1<>(mm) : mm;
		os1<cj0> deviceValue6 = this.x;
		this.S1 = new zi0(baseConfig, deviceValue6, (os1) timeProvider2);
		this.T1 = new w50(threadPool);
		// No single providers and two set providers (S1, T1), matching the two adds into b.
		ns1 u1Builder = ls1.a(0, 2);
		u1Builder.b.add(this.S1);
		u1Builder.b.add(this.T1);
		ls1 u1Value = (ls1) (this.U1 = u1Builder.a());
		os1 s40Value = new s40(u1Value);
		// V1 wraps the s40 built over the two-set U1.
		this.V1 = !(s40Value instanceof fs1) ? new fs1<>(s40Value) : s40Value;
		this.W1 = new i50(threadPool);
		this.X1 = new c60(threadPool);
		this.Y1 = new q50(threadPool);
		// No single providers and one set provider (Y1), matching the one add into b.
		ns1 z1Builder = ls1.a(0, 1);
		z1Builder.b.add(this.Y1);
		ls1 z1Value = (ls1) (this.Z1 = z1Builder.a());
		os1 d30Value = new d30(z1Value);
		// a2 wraps the d30 built over the one-set Z1.
		this.a2 = !(d30Value instanceof fs1) ? new fs1<>(d30Value) : d30Value;
		this.b2 = new y50(threadPool);
		// b2 and c2 are the last providers built, and each takes only threadPool.
		this.c2 = new l50(threadPool);
	}

	/**
	 * Each call builds a new lt that receives this component, the session, the state and a null
	 * fourth argument. Nothing is cached between calls.
	 */
	@Override
	public final n70 a(ez session, q70 state)
	{
		return new lt(this, session, state, null);
	}

	/**
	 * Each call constructs a fresh object graph. Providers are read through get(), and everything
	 * else is built directly, then handed to a_2.y0 together with a new w71.a() executor.
	 */
	@Override
	public final pz<l70> b()
	{
		// Sized for the six add calls below: five through a() and one through d().
		ob1 sdkSignalsSourceValue = pb1.H(6);
		sdkSignalsSourceValue.a(e.d.b.b.b.a_2.z0(this.W.get()));
		sdkSignalsSourceValue.a(this.N0.get());
		sdkSignalsSourceValue.a(this.P0.get());
		sdkSignalsSourceValue.a(this.Q0.get());
		// W.get(), N0, P0, Q0 and S0 enter as single elements through a(). The a2 result over
		// x.get() and a new w71.a() executor enters through d() as a group.
		sdkSignalsSourceValue.d(e.d.b.b.b.a_2.a2(this.x.get(), w71.a()));
		sdkSignalsSourceValue.a(this.S0.get());
		// The builder is finished into a pb1, which d40 wraps as the SDK signal source.
		pb1 sdkSet = sdkSignalsSourceValue.e();

		d40 sdkSignalsSource = new d40(sdkSet);
		m51 configOut = l10.a(this.c);
		pd1 mainExecutor = e.d.b.b.b.a_2.O1();
		pd1 bgExecutor = w71.a();
		Context appContextValue = this.P.get();

		tk0 locationSourceValue = new tk0(appContextValue);
		// fs1.a wraps T0 into an as1 rather than calling T0.get() immediately. The same pattern
		// builds imSource2 for gl0.
		as1 imSource = fs1.a(this.T0);
		// a_2.A0 joins d40, an l10 value, an sj0 built from two executors, tk0 and the T0 wrapper,
		// plus a new executor, d2.e_3.get() and J.get().
		mk0 signalSource = e.d.b.b.b.a_2.A0(
				sdkSignalsSource, configOut,
				new sj0(mainExecutor, bgExecutor, locationSourceValue, imSource),
				w71.a(),
				this.d2.e_3.get(),
				this.J.get());

		Context context = this.d();
		cl versionInfo = js.a(this.d2.b);
		m51 configOut2 = l10.a(this.c);
		pd1 executor = w71.a();
		// qk0 takes d()'s Context, version info from js.a(d2.b), a fresh l10 value and a new
		// w71.a() executor.
		qk0 packageManagerSource = new qk0(context, versionInfo, configOut2, executor);
		m51 configOut3 = l10.a(this.c);
		t81 time = this.O.get();

		Context appContextValue2 = this.P.get();
		wu setCookie = new wu(appContextValue2);
		z41 session = this.d2.I.get();
		xu setRenderInBrowser = new xu(session);
		di storeSettings = this.e();
		zu storeSetting = new zu(storeSettings);
		tu contentUrlOptedOut = this.U0.get();
		di storeSettings2 = this.e();
		// mb1.a receives five name and generator pairs in order. storeSetting and
		// contentVerticalOptedOutSetting each get their own e() result.
		mb1 signalGenerators = mb1.a(
				"setCookie",                 setCookie,
				"setRenderInBrowser",        setRenderInBrowser,
				"storeSetting",              storeSetting,
				"contentUrlOptedOutSetting", contentUrlOptedOut,
				"contentVerticalOptedOutSetting", new uu(storeSettings2));
		qu signalGeneratorsSource = new qu(signalGenerators);

		// a_2.B0 combines O, V0, M0, X0, the renderer chooser q1 over the six named renderers, a
		// new executor and d2.e_3.get().
		tq0 rendererSource = e.d.b.b.b.a_2.B0(this.O.get(),
				this.V0.get(),
				this.M0.get(),
				this.X0.get(),
				this.q1.get(), w71.a(), this.d2.e_3.get());
		q40 listeners = this.t1.get();
		i51 requestFactory = this.e_3;

		pd1 adIdExecutor = w71.a();
		Context appContext = bs.a(this.d2.b);
		cl0 adIdProviderSource = new cl0(appContext);
		as1 imSource2 = fs1.a(this.T0);
		// gl0 joins a new executor, a cl0 built on the Context from bs.a(d2.b) and a second fs1.a
		// wrapper of T0.
		gl0 adIdProvider = new gl0(adIdExecutor, adIdProviderSource, imSource2);

		t81 time2 = this.O.get();
		cl versionInfo2 = js.a(this.d2.b);
		ApplicationInfo info = dk0.a(this.P.get());
		String packageName = this.d().getPackageName();
		// A null package name fails here with this message, instead of reaching w00 as null.
		Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
		// gb2.b() fills the list position where F0's y00.a call passes fk0.a.
		List<String> list = gb2.b();
		PackageInfo packageInfo = this.R.get();
		as1 timeSource = fs1.a(this.S);
		di storeSettings3 = this.e();
		String packageNameValue = this.p.get();
		pd1 signalExecutor = w71.a();

		// cookieSignal is the counterpart of Y, with i10.a over W.get() in the place of provider
		// X, then dependencies.n, W, m and an l10 value.
		xv0 cookieSignal = new xv0(i10.a(this.W.get()), this.d2.n.get(),
				this.W.get(), this.m.get(), l10.a(this.c));
		// browserSignal is the counterpart of Z, reading d2.F and d2.z through get() and d() for
		// the Context.
		iv0 browserSignal = new iv0(this.d2.F.get(), l10.a(this.c), this.d(), this.d2.z.get());
		// storeSignal mirrors a0, and formatSignal below mirrors c0 with a zb1 over "interstitial"
		// in place of stringSet.
		zu0 storeSignal = new zu0(l10.a(this.c));
		pd1 backgroundExecutor = this.d2.D.get();
		Context context2 = this.d();
		// The "interstitial" format string appears here, again at 753 and in generators[17].
		// Change all three together.
		zb1 adFormat = new zb1<>("interstitial");
		ay0 formatSignal = new ay0(backgroundExecutor, context2, adFormat);
		Context appContextValue3 = this.P.get();
		pd1 appExecutor = w71.a();
		// appSignal mirrors d0, and formatSignal2 below mirrors e0.
		ax0 appSignal = new ax0(appContextValue3, appExecutor);
		zb1 adFormat2 = new zb1<>("interstitial");
		jv0 formatSignal2 = new jv0(adFormat2);

		// These 22 generators plus the six built just above make 28, the same count and order as
		// the 28 providers collected into D0 in the constructor. Add or remove a signal in both
		// places, or the two paths diverge.
		sz0[] generators = new sz0[22];
		// iy0 mirrors g0 but reads this.c.c directly instead of going through f0.
		generators[0] = new iy0(w71.a(), this.c.c);
		generators[1] = new uw0(this.d(), w71.a());
		generators[2] = new dy0(dk0.a(this.P.get()), this.R.get());
		// py0 mirrors j0, using bs.a(d2.b) for the Context and this.c.d for the string.
		generators[3] = new py0(bs.a(this.d2.b), this.c.d);
		// hz0 takes f directly, while its constructor counterpart k0 reads the provider r.
		generators[4] = new hz0(this.f);
		generators[5] = new ov0(w71.a(), l10.a(this.c));
		generators[6] = new gw0(w71.a(), this.d());
		generators[7] = new bv0(this.n0.get(), w71.a());
		generators[8] = new cz0(w71.a(), this.d(), js.a(this.d2.b));
		generators[9] = this.d2.F.get();
		generators[10] = new c01(w71.a(), this.d());
		generators[11] = this.d2.H.get();
		generators[12] = new ix0(w71.a());
		generators[13] = new yy0(this.d2.t.get(), w71.a(), this.d());
		generators[14] = new ex0(w71.a());
		generators[15] = new nx0(w71.a(), this.d2.I.get());
		generators[16] = new tv0(w71.a(), this.d2.z.get());
		generators[17] = new ty0(w71.a(), this.d2.e_3.get(), "interstitial",
				this.d2.l.get(), this.P.get(),
				l10.a(this.c), this.w0.get());
		generators[18] = new aw0(this.d(), this.d2.e_3.get(), w71.a());
		generators[19] = new iz0(w71.a(), this.d());
		// mw0 takes g directly, while its constructor counterpart B0 reads the A0 provider over
		// the same storageSource.
		generators[20] = new mw0(this.g);
		generators[21] = new ny0(this.p.get());
		// pb1.D takes the six named signals first and the 22-slot array after them, giving the
		// order that matches D0.
		pb1 signalSet = pb1.D(cookieSignal, browserSignal, storeSignal, formatSignal, appSignal,
				formatSignal2, generators);
		// The collector takes the 28-entry set built above and runs with a fresh executor from
		// w71.a().
		rz0 signalCollector = new rz0<>(signalExecutor, signalSet);

		// The w00 built inline is b()'s counterpart of F0. time2, versionInfo2, info, packageName,
		// list, packageInfo, timeSource, storeSettings3, packageNameValue and the collector follow
		// the order of y00.a's arguments.
		return e.d.b.b.b.a_2.y0(signalSource, packageManagerSource,
				configOut3,
				time,
				signalGeneratorsSource,
				rendererSource,
				listeners,
				requestFactory,
				adIdProvider,
				new w00(time2,
						versionInfo2,
						info,
						packageName,
						list,
						packageInfo,
						timeSource,
						storeSettings3,
						packageNameValue,
						signalCollector),
				w71.a());
	}

	/**
	 * Returns M0.get(), the same provider whose value b() passes into a_2.B0.
	 */
	@Override
	public final v10 c()
	{
		return this.M0.get();
	}

	/**
	 * Derives the Context from j, so d() and e() always start from the same j instance.
	 */
	public final Context d()
	{
		return i61.a(this.j.get());
	}

	/**
	 * Reads the same j instance that d() uses.
	 */
	public final di e()
	{
		return g61.a(this.j.get());
	}
}
