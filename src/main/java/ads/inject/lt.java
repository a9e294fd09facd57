/*
 * Builds, entirely in the constructor, a graph of providers for one component from two modules (ez
 * and q70) and a parent component whose providers and shared d2 member are reused. Each step reads
 * fields assigned earlier, so the assignment order is also the dependency order. Module-backed
 * sources come first, then listener providers, then ls1 sets that merge the parent's listeners
 * with local ones, then hub providers over those sets, and finally C0, which draws on most hubs.
 * The overrides below call get() on these fields, and f, g and i also assemble new objects from
 * several of them.
 */
package ads.inject;

import android.content.Context;
import android.view.View;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Every accessor overrides an n70 method and reads fields set in the constructor, so they are only
 * meaningful once construction has finished.
 */
public final class lt extends n70 {
    /**
     * Kept after construction because f, g and i read its V1, h, P and d2 members directly.
     */
    public final ht D0;
    /**
     * One j00 instance is shared by n00, m00 and i00, so the i, X and f0 listener providers all
     * combine the same object.
     */
    public final j00 a = new j00();
    /**
     * Read only when lg0 builds s.
     */
    public final ig0 b = new ig0();
    /**
     * Kept for i(), which calls fz.a, dz.a and gz.a on this module on every call instead of using
     * the v and g providers.
     */
    public final ez c;
    /**
     * i() reads its a and b members directly rather than through a provider.
     */
    public final q70 d;
    /**
     * Created in the constructor and passed only to g00, together with the store provider x0, to
     * build y0.
     */
    public final h00 e_3;
    /**
     * Created in the constructor and passed as the first argument to o10.a when building x0.
     */
    public final p10 f;
    /**
     * Read by x00, zv, sv, dv.a, ci0, u30, t80, v60, r80, u70, p60 and o10.a, which is why it is
     * the first provider assigned in the constructor.
     */
    public os1<b51> g;
    public os1 h;
    public os1<o60<e20>> i;
    public os1<m8> j;
    public os1<JSONObject> k;
    public os1<i22> l;
    public os1<jv> m;
    public os1<cv> n;
    public os1<mv> o;
    /**
     * Fields typed Set<...> receive the merged or set-valued providers that go to the b list of an
     * ls1 builder, while single o60 providers go to the a list.
     */
    public os1<Set<o60<e20>>> p;
    public os1<kp> q;
    public os1<gg0> r;
    public os1<o60<e20>> s;
    public os1<Set<o60<e20>>> t;
    public os1<h20> u;
    public os1<i51> v;
    public os1<View> w;
    public os1<av> x;
    public os1<o60<s10>> y;
    public os1<zh0> z;
    public os1<o60<f20>> A;
    public os1<Set<o60<x30>>> B;
    public os1<s30> C;
    public os1<o60<f20>> D;
    public os1<o60<f20>> E;
    public os1<Set<o60<f20>>> F;
    public os1<Set<o60<f20>>> G;
    public os1<a20> H;
    public os1<q80> I;
    public os1<Set<o60<s10>>> J;
    public os1<lg> K;
    public os1<View> L;
    public os1<u80> M;
    public os1<o60<s10>> N;
    public os1<Set<o60<s10>>> O;
    public os1<o20> P;
    public os1<o60<b62>> Q;
    public os1<Set<o60<b62>>> R;
    public os1<r10> S;
    public os1<w60> T;
    public os1<o60<t60>> U;
    public os1<Set<o60<t60>>> V;
    public os1<s60> W;
    public os1<o60<y20>> X;
    public os1<o60<y20>> Y;
    public os1<o80> Z;
    public os1<o60<y20>> a0;
    public os1<o60<y20>> b0;
    public os1<Set<o60<y20>>> c0;
    public os1<x20> d0;
    public os1<iz> e0;
    public os1<o60<e.d.b.b.a.u.a.p>> f0;
    public os1<Set<o60<e.d.b.b.a.u.a.p>>> g0;
    public os1<o60<e.d.b.b.a.u.a.p>> h0;
    public os1<Set<o60<e.d.b.b.a.u.a.p>>> i0;
    public os1<g30> j0;
    public os1<Set<o60<e.d.b.b.a.o.a_2>>> k0;
    public os1<c70> l0;
    public os1<o60<m40>> m0;
    public os1<Set<o60<m40>>> n0;
    public os1<l40> o0;
    public os1<s80> p0;
    public os1<Set<o60<h60>>> q0;
    public os1<Set<o60<h60>>> r0;
    public os1<k60> s0;
    public os1<f80> t0;
    public os1<Set<o60<m22>>> u0;
    public os1<Set<o60<m22>>> v0;
    public os1<n60> w0;
    public os1<ig> x0;
    public os1<e.d.b.b.a.u.d_2> y0;
    public os1<o60<i40>> z0;
    public os1<Set<o60<i40>>> A0;
    public os1<h40> B0;
    public os1<tf0> C0;

    public lt(ht parentComponent, ez moduleA, q70 moduleB, us componentScope) {
        super();
        D0 = parentComponent;
        this.c = moduleA;
        this.d = moduleB;
        e_3 = new h00();
        f = new p10();
        // The assignment inside the cast gives the local and the field the same dz instance;
        // unlike most providers, g is not wrapped in fs1.
        dz moduleProvider = (dz) (this.g = new dz(moduleA));
        // Two parent contexts are used: P here and for pages, requests, the store and the writer,
        // and k for config reading, the emitter, the handler, layout, rendering and state.
        os1<Context> parentContext = parentComponent.P;
        os1<pc> sharedStateProvider = parentComponent.d2.O;
        os1 loaderProvider = new x00(parentContext, moduleProvider, sharedStateProvider);
        Object sentinel = fs1.c;
        // each provider is wrapped in fs1 unless it already is one
        if (!(loaderProvider instanceof fs1)) {
            loaderProvider = new fs1<>(loaderProvider);
        }
        // The same wrapped h is read again when m00 builds X, so the n00 and m00 listeners share
        // one loader provider.
        this.h = loaderProvider;
        os1 loadedEventProvider = new n00(this.a, loaderProvider);
        this.i = !(loadedEventProvider instanceof fs1) ? new fs1<>(loadedEventProvider) : loadedEventProvider;
        os1<d8> sharedSourceProvider = parentComponent.d2.P;
        os1 sourceMapper = new rv(sharedSourceProvider);
        this.j = !(sourceMapper instanceof fs1) ? new fs1<>(sourceMapper) : sourceMapper;
        os1<b51> jsonModuleSource = this.g;
        os1 jsonProvider = new zv(jsonModuleSource);
        if (!(jsonProvider instanceof fs1)) {
            jsonProvider = new fs1<>(jsonProvider);
        }
        this.k = jsonProvider;
        os1<b51> configModuleSource = this.g;
        os1<cl> sharedConfig = parentComponent.d2.j;
        // m80.a, t71.a, v71.a and k80.a are static objects passed where providers are expected; qv
        // and the listener providers receive theirs through an os1 cast.
        j80 configDefaults = m80.a;
        os1 configProvider = new sv(configModuleSource, sharedConfig, jsonProvider, configDefaults);
        if (!(configProvider instanceof fs1)) {
            configProvider = new fs1<>(configProvider);
        }
        this.l = configProvider;
        os1<Context> appContext = parentComponent.k;
        os1 configReader = new iv(appContext, configProvider);
        this.m = !(configReader instanceof fs1) ? new fs1<>(configReader) : configReader;
        os1<i22> configSource = this.l;
        os1<m8> mapperSource = this.j;
        u71 configFallback = t71.a;
        os1 cacheProvider = new qv(configSource, mapperSource, (os1) configFallback);
        if (!(cacheProvider instanceof fs1)) {
            cacheProvider = new fs1<>(cacheProvider);
        }
        // The cache provider is handed straight to nv.a below along with d2.c and d2.g; d2.c is
        // the same executor provider later given to c80 and cg0.a.
        n = cacheProvider;
        os1<m8> mapperForMonitor = this.j;
        os1<jv> readerForMonitor = this.m;
        rs sharedComponent = parentComponent.d2;
        os1 monitorProvider = nv.a(mapperForMonitor, readerForMonitor, sharedComponent.c, cacheProvider, sharedComponent.g);
        if (!(monitorProvider instanceof fs1)) {
            monitorProvider = new fs1<>(monitorProvider);
        }
        // o is read by the uv, pv, wv and tv set providers and by cg0.a, so every monitor-derived
        // listener set shares one monitor provider.
        this.o = monitorProvider;
        // This one static object is passed, cast to os1, to uv, d00, k00, nz, c00, pv, a80, a00,
        // b00, f00, wv, l00 and tv; c80 is the only listener built here with the parent's executor
        // provider instead.
        w71 listenerExecutor = v71.a;
        os1<JSONObject> jsonForEvents = this.k;
        os1 eventSetProvider = new uv(monitorProvider, (os1) listenerExecutor, jsonForEvents);
        this.p = !(eventSetProvider instanceof fs1) ? new fs1<>(eventSetProvider) : eventSetProvider;
        // The chain d80 over moduleB, then jg0, then lg0 with b produces s; none of q, r or s is
        // wrapped in fs1.
        d80 shellProvider = (d80) (this.q = new d80(moduleB));
        jg0 assetProvider = (jg0) (this.r = new jg0(shellProvider));
        this.s = new lg0(this.b, assetProvider);
        // The two arguments match the number of add calls on the a list (single providers i and s)
        // and the b list (set providers u1, v1 and p). Every builder in this constructor keeps
        // those counts equal to its adds, so adding a contributor means raising the matching
        // argument.
        ns1 eventSetBuilder = ls1.a(2, 3);
        os1<Set<o60<e20>>> parentEventSet = parentComponent.u1;
        eventSetBuilder.b.add(parentEventSet);
        os1<Set<o60<e20>>> parentSecondEventSet = parentComponent.v1;
        eventSetBuilder.b.add(parentSecondEventSet);
        os1<o60<e20>> loadedEvents = this.i;
        eventSetBuilder.a.add(loadedEvents);
        os1<Set<o60<e20>>> monitorEvents = this.p;
        eventSetBuilder.b.add(monitorEvents);
        os1<o60<e20>> assetEvents = this.s;
        eventSetBuilder.a.add(assetEvents);
        // t holds the merged e20 set, and k20 turns it into the hub u, which a() returns, i()
        // reads and v80 wraps for the serializer chain.
        ls1 eventSet = (ls1) (this.t = eventSetBuilder.a());
        os1 eventHubProvider = new k20(eventSet);
        this.u = !(eventHubProvider instanceof fs1) ? new fs1<>(eventHubProvider) : eventHubProvider;
        // v and w come straight from the modules and stay unwrapped; both feed the emitter built
        // next.
        fz attributionProvider = (fz) (v = new fz(moduleA));
        b80 viewProvider = (b80) (w = new b80(moduleB));
        // The emitter x is reused by d00 (y), c00 (E), a00 (Q) and f00 (Y), so four listener kinds
        // are driven by one emitter provider.
        os1 emitterProvider = dv.a(parentComponent.k, attributionProvider, this.g, parentComponent.X0, viewProvider, parentComponent.d2.x);
        if (!(emitterProvider instanceof fs1)) {
            emitterProvider = new fs1<>(emitterProvider);
        }
        this.x = emitterProvider;
        this.y = new d00(emitterProvider, (os1) listenerExecutor);
        os1<hi0> parentHandlerSource = parentComponent.u;
        os1<oi0> sharedHandlerConfig = parentComponent.d2.q;
        os1<b51> handlerModuleSource = this.g;
        os1<Context> handlerContext = parentComponent.k;
        // The handler z combines the parent's u, d2.q, g and k, and feeds both k00 (A) and l00
        // (m0).
        os1 handlerProvider = new ci0(parentHandlerSource, sharedHandlerConfig, handlerModuleSource, handlerContext);
        if (!(handlerProvider instanceof fs1)) {
            handlerProvider = new fs1<>(handlerProvider);
        }
        this.z = handlerProvider;
        os1 handlerEvents = new k00(handlerProvider, (os1) listenerExecutor);
        A = !(handlerEvents instanceof fs1) ? new fs1<>(handlerEvents) : handlerEvents;
        // The tracker set has only the parent's F1 set and no local contributors; u30 combines it
        // with g.
        ns1 trackerSetBuilder = ls1.a(0, 1);
        os1<Set<o60<x30>>> parentTrackers = parentComponent.F1;
        trackerSetBuilder.b.add(parentTrackers);
        ls1 trackerSet = (ls1) (B = trackerSetBuilder.a());
        os1<b51> trackerModuleSource = this.g;
        os1 trackerProvider = new u30(trackerSet, trackerModuleSource);
        if (!(trackerProvider instanceof fs1)) {
            trackerProvider = new fs1<>(trackerProvider);
        }
        C = trackerProvider;
        D = new nz(trackerProvider, (os1) listenerExecutor);
        os1<av> emitterForClicks = this.x;
        E = new c00(emitterForClicks, (os1) listenerExecutor);
        os1<mv> monitorForClicks = this.o;
        os1<JSONObject> jsonForClicks = this.k;
        os1 clickSetProvider = new pv(monitorForClicks, (os1) listenerExecutor, jsonForClicks);
        F = !(clickSetProvider instanceof fs1) ? new fs1<>(clickSetProvider) : clickSetProvider;
        // Five single listeners (B1, C1, A, D, E) go to a and three sets (D1, E1, F) go to b,
        // matching the sizes 5 and 3.
        ns1 clickSetBuilder = ls1.a(5, 3);
        os1<o60<f20>> parentClickListener = parentComponent.B1;
        clickSetBuilder.a.add(parentClickListener);
        os1<o60<f20>> parentSecondClickListener = parentComponent.C1;
        clickSetBuilder.a.add(parentSecondClickListener);
        os1<Set<o60<f20>>> parentClickSet = parentComponent.D1;
        clickSetBuilder.b.add(parentClickSet);
        os1<Set<o60<f20>>> parentSecondClickSet = parentComponent.E1;
        clickSetBuilder.b.add(parentSecondClickSet);
        os1<o60<f20>> handlerClicks = A;
        clickSetBuilder.a.add(handlerClicks);
        os1<o60<f20>> trackerClicks = D;
        clickSetBuilder.a.add(trackerClicks);
        os1<o60<f20>> emitterClicks = E;
        clickSetBuilder.a.add(emitterClicks);
        os1<Set<o60<f20>>> monitorClicks = F;
        clickSetBuilder.b.add(monitorClicks);
        ls1 clickSet = (ls1) (G = clickSetBuilder.a());
        // H is returned by d(), passed to f and g, and read by t80 to build I.
        os1 clickHubProvider = new c20(clickSet);
        if (!(clickHubProvider instanceof fs1)) {
            clickHubProvider = new fs1<>(clickHubProvider);
        }
        H = clickHubProvider;
        os1<b51> queryModuleSource = this.g;
        os1 queryProvider = new t80(clickHubProvider, queryModuleSource);
        if (!(queryProvider instanceof fs1)) {
            queryProvider = new fs1<>(queryProvider);
        }
        I = queryProvider;
        J = new t70(moduleB, queryProvider);
        os1<Context> viewContext = parentComponent.k;
        os1<m51> parentViewState = parentComponent.U;
        // K and L are left unwrapped; x80 combines them with k, d2.t and k80.a, the same defaults
        // object later passed to r80.
        y70 layoutProvider = (y70) (K = new y70(moduleB, viewContext, parentViewState));
        r70 rootViewProvider = (r70) (L = new r70(moduleB));
        os1<og> sharedViewConfig = parentComponent.d2.t;
        h80 rendererDefaults = k80.a;
        os1 rendererProvider = new x80(layoutProvider, viewContext, sharedViewConfig, rootViewProvider, rendererDefaults);
        if (!(rendererProvider instanceof fs1)) {
            rendererProvider = new fs1<>(rendererProvider);
        }
        M = rendererProvider;
        N = new a80(moduleB, rendererProvider, (os1) listenerExecutor);
        // Four single listeners (w1, A1, y, N) and three sets (x1, y1, J) match the sizes 4 and 3.
        ns1 adEventSetBuilder = ls1.a(4, 3);
        os1<o60<s10>> parentAdEventListener = parentComponent.w1;
        adEventSetBuilder.a.add(parentAdEventListener);
        os1<Set<o60<s10>>> parentAdEventSet = parentComponent.x1;
        adEventSetBuilder.b.add(parentAdEventSet);
        os1<Set<o60<s10>>> parentSecondAdEventSet = parentComponent.y1;
        adEventSetBuilder.b.add(parentSecondAdEventSet);
        os1<o60<s10>> parentSecondAdEventListener = parentComponent.A1;
        adEventSetBuilder.a.add(parentSecondAdEventListener);
        os1<o60<s10>> emitterAdEvents = this.y;
        adEventSetBuilder.a.add(emitterAdEvents);
        os1<Set<o60<s10>>> queryAdEvents = J;
        adEventSetBuilder.b.add(queryAdEvents);
        os1<o60<s10>> rendererAdEvents = N;
        adEventSetBuilder.a.add(rendererAdEvents);
        ls1 adEventSet = (ls1) (O = adEventSetBuilder.a());
        // P is returned by b(), passed to f and g, wrapped by hz for e0 and given to cg0.a.
        os1 adEventHubProvider = new t20(adEventSet);
        P = !(adEventHubProvider instanceof fs1) ? new fs1<>(adEventHubProvider) : adEventHubProvider;
        os1<av> emitterForImpressions = this.x;
        Q = new a00(emitterForImpressions, (os1) listenerExecutor);
        // Three single listeners (G1, H1, Q) and two sets (I1, J1) match the sizes 3 and 2; S, the
        // resulting hub, is returned by c().
        ns1 impressionSetBuilder = ls1.a(3, 2);
        os1<o60<b62>> parentImpressionListener = parentComponent.G1;
        impressionSetBuilder.a.add(parentImpressionListener);
        os1<o60<b62>> parentSecondImpressionListener = parentComponent.H1;
        impressionSetBuilder.a.add(parentSecondImpressionListener);
        os1<Set<o60<b62>>> parentImpressionSet = parentComponent.I1;
        impressionSetBuilder.b.add(parentImpressionSet);
        os1<Set<o60<b62>>> parentSecondImpressionSet = parentComponent.J1;
        impressionSetBuilder.b.add(parentSecondImpressionSet);
        os1<o60<b62>> emitterImpressions = Q;
        impressionSetBuilder.a.add(emitterImpressions);
        ls1 impressionSet = (ls1) (R = impressionSetBuilder.a());
        os1 impressionHubProvider = new t10(impressionSet);
        S = !(impressionHubProvider instanceof fs1) ? new fs1<>(impressionHubProvider) : impressionHubProvider;
        os1<b51> resolverModuleSource = this.g;
        os1<g91> parentResolverState = parentComponent.X0;
        // v60 combines g with the parent's X0, the same provider passed to the emitter; T then
        // feeds b00 (U).
        os1 resolverProvider = new v60(resolverModuleSource, parentResolverState);
        if (!(resolverProvider instanceof fs1)) {
            resolverProvider = new fs1<>(resolverProvider);
        }
        T = resolverProvider;
        U = new b00(resolverProvider, (os1) listenerExecutor);
        // The resolver set joins the parent's K1 set with the local U listener, and W, the
        // resulting hub, is returned by e().
        ns1 resolverSetBuilder = ls1.a(1, 1);
        os1<Set<o60<t60>>> parentResolverSet = parentComponent.K1;
        resolverSetBuilder.b.add(parentResolverSet);
        os1<o60<t60>> resolverEvents = U;
        resolverSetBuilder.a.add(resolverEvents);
        ls1 resolverSet = (ls1) (V = resolverSetBuilder.a());
        os1 resolverHubProvider = new u60(resolverSet);
        W = !(resolverHubProvider instanceof fs1) ? new fs1<>(resolverHubProvider) : resolverHubProvider;
        os1 loaderSource = this.h;
        // Built from the same j00 and h as i, but through m00 and typed for y20 state listeners.
        os1 loadedStateEvents = new m00(this.a, loaderSource);
        X = !(loadedStateEvents instanceof fs1) ? new fs1<>(loadedStateEvents) : loadedStateEvents;
        os1<av> emitterForState = this.x;
        Y = new f00(emitterForState, (os1) listenerExecutor);
        os1<Context> stateContext = parentComponent.k;
        os1<kp> shellSource = this.q;
        os1<b51> stateModuleSource = this.g;
        os1<cl> stateConfig = parentComponent.d2.j;
        // r80 takes the q shell provider and the same d2.j config as sv and u70, and its result Z
        // feeds v70 (a0) and x70 (h0).
        os1 stateProvider = new r80(stateContext, shellSource, stateModuleSource, stateConfig, rendererDefaults);
        if (!(stateProvider instanceof fs1)) {
            stateProvider = new fs1<>(stateProvider);
        }
        Z = stateProvider;
        this.a0 = new v70(moduleB, stateProvider);
        os1<Context> pageContext = parentComponent.P;
        os1<cl> pageConfig = parentComponent.d2.j;
        os1<b51> pageModuleSource = this.g;
        os1<m51> parentPageState = parentComponent.U;
        this.b0 = new u70(moduleB, pageContext, pageConfig, pageModuleSource, parentPageState);
        // Eight single listeners (L1, M1, N1, R1, X, Y, a0, b0) and three sets (O1, P1, Q1) match
        // the sizes 8 and 3.
        ns1 stateSetBuilder = ls1.a(8, 3);
        os1<o60<y20>> parentStateListener = parentComponent.L1;
        stateSetBuilder.a.add(parentStateListener);
        os1<o60<y20>> parentSecondStateListener = parentComponent.M1;
        stateSetBuilder.a.add(parentSecondStateListener);
        os1<o60<y20>> parentThirdStateListener = parentComponent.N1;
        stateSetBuilder.a.add(parentThirdStateListener);
        os1<Set<o60<y20>>> parentStateSet = parentComponent.O1;
        stateSetBuilder.b.add(parentStateSet);
        os1<Set<o60<y20>>> parentSecondStateSet = parentComponent.P1;
        stateSetBuilder.b.add(parentSecondStateSet);
        os1<Set<o60<y20>>> parentThirdStateSet = parentComponent.Q1;
        stateSetBuilder.b.add(parentThirdStateSet);
        os1<o60<y20>> parentFourthStateListener = parentComponent.R1;
        stateSetBuilder.a.add(parentFourthStateListener);
        os1<o60<y20>> loadedStateListener = X;
        stateSetBuilder.a.add(loadedStateListener);
        os1<o60<y20>> emitterStateListener = Y;
        stateSetBuilder.a.add(emitterStateListener);
        os1<o60<y20>> shellStateListener = this.a0;
        stateSetBuilder.a.add(shellStateListener);
        os1<o60<y20>> pageStateListener = this.b0;
        stateSetBuilder.a.add(pageStateListener);
        ls1 stateSet = (ls1) (c0 = stateSetBuilder.a());
        // d0 is passed to f and g and read again in i() as the x20 argument of ny.
        os1 stateHubProvider = new z20(stateSet);
        d0 = !(stateHubProvider instanceof fs1) ? new fs1<>(stateHubProvider) : stateHubProvider;
        os1<o20> adEventHub = P;
        // e0 wraps the ad event hub P; it feeds i00 for f0 and is read directly in i().
        os1 eventFactoryProvider = new hz(adEventHub);
        if (!(eventFactoryProvider instanceof fs1)) {
            eventFactoryProvider = new fs1<>(eventFactoryProvider);
        }
        e0 = eventFactoryProvider;
        this.f0 = new i00(this.a, eventFactoryProvider);
        os1<mv> monitorForAppEvents = this.o;
        os1<JSONObject> jsonForAppEvents = this.k;
        os1 appEventSetProvider = new wv(monitorForAppEvents, (os1) listenerExecutor, jsonForAppEvents);
        this.g0 = !(appEventSetProvider instanceof fs1) ? new fs1<>(appEventSetProvider) : appEventSetProvider;
        os1<o80> stateForAppEvents = Z;
        this.h0 = new x70(moduleB, stateForAppEvents);
        // Two single listeners (f0, h0) and two sets (W1, g0) match the sizes 2 and 2; j0, the
        // resulting hub, is returned by j(), used by f and g, and read by e80 and cg0.a.
        ns1 appEventSetBuilder = ls1.a(2, 2);
        os1<Set<o60<e.d.b.b.a.u.a.p>>> parentAppEventSet = parentComponent.W1;
        appEventSetBuilder.b.add(parentAppEventSet);
        os1<o60<e.d.b.b.a.u.a.p>> factoryAppEvents = this.f0;
        appEventSetBuilder.a.add(factoryAppEvents);
        os1<Set<o60<e.d.b.b.a.u.a.p>>> monitorAppEvents = this.g0;
        appEventSetBuilder.b.add(monitorAppEvents);
        os1<o60<e.d.b.b.a.u.a.p>> stateAppEvents = this.h0;
        appEventSetBuilder.a.add(stateAppEvents);
        ls1 appEventSet = (ls1) (i0 = appEventSetBuilder.a());
        os1 appEventHubProvider = new t30(appEventSet);
        this.j0 = !(appEventHubProvider instanceof fs1) ? new fs1<>(appEventHubProvider) : appEventHubProvider;
        // The batch set contains only the parent's X1; l0 is read only by f and g.
        ns1 batchSetBuilder = ls1.a(0, 1);
        os1<Set<o60<e.d.b.b.a.o.a_2>>> parentBatchSet = parentComponent.X1;
        batchSetBuilder.b.add(parentBatchSet);
        ls1 batchSet = (ls1) (k0 = batchSetBuilder.a());
        os1 batchHubProvider = new h70(batchSet);
        l0 = !(batchHubProvider instanceof fs1) ? new fs1<>(batchHubProvider) : batchHubProvider;
        os1<zh0> handlerForScheduling = this.z;
        os1 handlerSchedulingEvents = new l00(handlerForScheduling, (os1) listenerExecutor);
        this.m0 = !(handlerSchedulingEvents instanceof fs1) ? new fs1<>(handlerSchedulingEvents) : handlerSchedulingEvents;
        // The scheduling set holds only the local m0 listener and nothing from the parent; o0 is
        // read only by f and g.
        ns1 schedulingSetBuilder = ls1.a(1, 0);
        os1<o60<m40>> schedulingListener = this.m0;
        schedulingSetBuilder.a.add(schedulingListener);
        ls1 schedulingSet = (ls1) (n0 = schedulingSetBuilder.a());
        os1 schedulingHubProvider = new n40(schedulingSet);
        o0 = !(schedulingHubProvider instanceof fs1) ? new fs1<>(schedulingHubProvider) : schedulingHubProvider;
        os1<h20> eventHub = this.u;
        // Start of a serializer chain: u feeds v80 (p0), then z70 (q0), then the l60 hub s0, which
        // e80 joins with j0 to form t0, returned by k().
        os1 serializerProvider = new v80(eventHub);
        if (!(serializerProvider instanceof fs1)) {
            serializerProvider = new fs1<>(serializerProvider);
        }
        p0 = serializerProvider;
        this.q0 = new z70(serializerProvider);
        ns1 serializerSetBuilder = ls1.a(0, 1);
        os1<Set<o60<h60>>> serializerEvents = this.q0;
        serializerSetBuilder.b.add(serializerEvents);
        ls1 serializerSet = (ls1) (r0 = serializerSetBuilder.a());
        os1 serializerHubProvider = new l60(serializerSet);
        if (!(serializerHubProvider instanceof fs1)) {
            serializerHubProvider = new fs1<>(serializerHubProvider);
        }
        s0 = serializerHubProvider;
        os1<g30> appEventHub = this.j0;
        os1 cacheStateProvider = new e80(appEventHub, serializerHubProvider);
        t0 = !(cacheStateProvider instanceof fs1) ? new fs1<>(cacheStateProvider) : cacheStateProvider;
        os1<mv> monitorForRequests = this.o;
        os1<JSONObject> jsonForRequests = this.k;
        os1 requestSetProvider = new tv(monitorForRequests, (os1) listenerExecutor, jsonForRequests);
        this.u0 = !(requestSetProvider instanceof fs1) ? new fs1<>(requestSetProvider) : requestSetProvider;
        // Both entries are sets, the parent's b2 and the local u0, so the sizes are 0 and 2.
        ns1 requestSetBuilder = ls1.a(0, 2);
        os1<Set<o60<m22>>> parentRequestSet = parentComponent.b2;
        requestSetBuilder.b.add(parentRequestSet);
        os1<Set<o60<m22>>> monitorRequests = this.u0;
        requestSetBuilder.b.add(monitorRequests);
        ls1 requestSet = (ls1) (v0 = requestSetBuilder.a());
        os1<Context> requestContext = parentComponent.P;
        os1<b51> requestModuleSource = this.g;
        // w0 combines P, the request set and g, and is one of the providers given to cg0.a.
        os1 requestHubProvider = new p60(requestContext, requestSet, requestModuleSource);
        w0 = !(requestHubProvider instanceof fs1) ? new fs1<>(requestHubProvider) : requestHubProvider;
        os1<Context> storeContext = parentComponent.P;
        rs storeComponent = parentComponent.d2;
        // o10.a reads f, P, d2.j, g and d2.Q; x0 must exist before g00 below can build y0.
        os1 storeProvider = o10.a(f, storeContext, storeComponent.j, this.g, storeComponent.Q);
        if (!(storeProvider instanceof fs1)) {
            storeProvider = new fs1<>(storeProvider);
        }
        x0 = storeProvider;
        os1<Context> writerContext = parentComponent.P;
        os1 writerProvider = new g00(e_3, writerContext, storeProvider);
        y0 = !(writerProvider instanceof fs1) ? new fs1<>(writerProvider) : writerProvider;
        os1<Executor> sharedExecutor = parentComponent.d2.c;
        // c80 gets the parent's d2.c executor provider rather than the static v71.a used by the
        // other listener providers.
        this.z0 = new c80(moduleB, sharedExecutor);
        ns1 dispatchSetBuilder = ls1.a(1, 1);
        os1<Set<o60<i40>>> parentDispatchSet = parentComponent.c2;
        dispatchSetBuilder.b.add(parentDispatchSet);
        os1<o60<i40>> executorDispatch = this.z0;
        dispatchSetBuilder.a.add(executorDispatch);
        ls1 dispatchSet = (ls1) (A0 = dispatchSetBuilder.a());
        j40 dispatcher = new j40(dispatchSet);
        os1 dispatchProvider;
        // The cast to Object is needed because the static type j40 is not known to be related to
        // fs1; the branch applies the same wrapping rule as the ternaries.
        if ((Object) dispatcher instanceof fs1) {
            dispatchProvider = dispatcher;
        } else {
            dispatchProvider = new fs1<>(dispatcher);
        }
        B0 = dispatchProvider;
        os1<r10> impressionHub = S;
        os1<o20> adEventHubForSink = P;
        os1<b30> parentCacheReader = parentComponent.a2;
        os1<g30> appEventHubForSink = this.j0;
        os1<p40> parentSinkConfig = parentComponent.V1;
        rs sinkComponent = parentComponent.d2;
        // cg0.a runs last because it reads S, P, j0, w0, o, y0, u and x0, all assigned above, plus
        // the local wrapped dispatcher that was also stored in B0.
        os1 sinkProvider = cg0.a(impressionHub, adEventHubForSink, parentCacheReader, appEventHubForSink, parentSinkConfig, sinkComponent.c, w0, this.o, y0, this.u, x0, sinkComponent.x, dispatchProvider);
        C0 = !(sinkProvider instanceof fs1) ? new fs1<>(sinkProvider) : sinkProvider;
    }

    @Override
    public final h20 a() {
        // Each accessor up to e() returns the current value of one hub provider and builds nothing
        // itself.
        return u.get();
    }

    @Override
    public final o20 b() {
        return P.get();
    }

    @Override
    public final r10 c() {
        return S.get();
    }

    @Override
    public final a20 d() {
        return H.get();
    }

    @Override
    public final s60 e() {
        return W.get();
    }

    @Override
    public final ds0 f() {
        // g() builds an xr0 from the same eight values in the same order; D0.V1 is the parent's
        // provider, the same one given to cg0.a.
        return new ds0(
                S.get(),
                H.get(),
                P.get(),
                d0.get(),
                D0.V1.get(),
                j0.get(),
                l0.get(),
                o0.get()
        );
    }

    @Override
    public final xr0 g() {
        return new xr0(
                S.get(),
                H.get(),
                P.get(),
                d0.get(),
                D0.V1.get(),
                j0.get(),
                l0.get(),
                o0.get());
    }

    @Override
    public final tf0 h() {

        // Returns the value of C0, the provider built last in the constructor.
        return C0.get();
    }

    @Override
    public final l70 i() {

        // Called on c on every call of i(), not through the v provider field.
        final i51 attribution = fz.a(c);

        final b51 clock = dz.a(c);

        final h20 signal = u.get();

        final x20 id = d0.get();

        // Read as a plain field chain on the parent, not through get().
        final v31 eventStore = D0.h.k;

        // dz.a(c) is called a second time here, so clock and the n10 argument come from separate
        // calls.
        final n10 environmentProvider = new n10(dz.a(c), gz.a(c));

        final ny eventBusRenderer = new ny(attribution, clock, signal, id,
                eventStore,
                environmentProvider);

        final Context context = D0.P.get();

        final kp cookieHandler = d.b;

        final u80 rendererProvider = M.get();

        // The renderer value is wrapped in o60 with el.f, then in zb1 and b60, giving the
        // asyncRenderer argument of l70.
        final o60 promise = new o60<>(rendererProvider, el.f);
        int ignoredValue = pb1.d;
        final b60 asyncRenderer = new b60(
                new zb1<>(promise)
        );

        final p80 proxyController = d.a;
        // When d.a is null this throws NullPointerException with the given message before any l70
        // is built, so i never returns an l70 holding a null p80.
        Objects.requireNonNull(proxyController, "Cannot return null from a non-@Nullable @Provides method");

        final iz eventEd = e0.get();

        // The resolver comes from the parent's shared d2.U provider, not from any provider built
        // in this constructor.
        final u91 resolver = D0.d2.U.get();

        final l70 adRenderer = new l70(
                eventBusRenderer,
                context,
                cookieHandler,
                asyncRenderer,
                proxyController,
                eventEd,
                resolver
        );

        return adRenderer;
    }

    @Override
    public final g30 j() {

        // Returns the app event hub j0, the same value that f and g pass as their sixth argument.
        return j0.get();
    }

    @Override
    public final f80 k() {

        // Returns the value of t0, the end of the serializer chain, which e80 built from j0 and
        // s0.
        return t0.get();
    }
}
