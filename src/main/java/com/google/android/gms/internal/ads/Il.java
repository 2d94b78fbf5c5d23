/*
 * Builds a large object graph for one component in a single constructor, from a parent tl, an
 * adConfig vq, a settings Yo and three further inputs, and exposes a few results through overrides
 * of Nt. Each object is created after the objects it takes as arguments, so statement order is
 * dependency order: a field read before its assignment line would still be null there. Many
 * objects are wrapped with eU.b and kept in fields so that several later objects share one
 * instance. Two main chains end in q0 and C0, which a() and E() read. q0 is reached from the
 * 36-entry signal set through os, Uo, nx and p0, while C0 takes most of the earlier pieces.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class Il extends Nt {
    /**
     * Field initializers run before the constructor body, so this self reference is already
     * non-null when the constructor wraps it with gU.a for the loaders and renderers.
     */
    public final Il d = this;
    /**
     * Parent component whose fields supply most shared inputs; b(...) also passes it to each new
     * Hl.
     */
    public final tl c;
    /**
     * Settings input; d0() reads its b field directly, and it also feeds e, t, v, V, r0, J0 and
     * the recursive renderer's source.
     */
    public final Yo a;
    /**
     * Ad configuration input; a0() returns its o field, and it is the first argument to q0's Fo as
     * well as to many of the late single-argument fields.
     */
    public final vq b;
    /**
     * Built first, from settings alone, because f, i, j and most signal sources take it; moving it
     * later would hand them null.
     */
    public final ap e;
    public final ao f;
    public final eU g;
    public final eU h;
    public final eU i;
    public final Rv j;
    public final Zk k;
    public final zn l;
    public final eU m;
    public final eU n;
    public final eU o;
    public final eU p;
    public final eU q;
    public final Jt r;
    public final eU s;
    public final eU t;
    public final Zl u;
    public final eU v;
    public final eU w;
    public final kl x;
    public final gU y;
    public final eU z;
    public final eU A;
    public final eU B;
    public final eU C;
    public final eU D;
    public final po E;
    public final ap F;
    public final eU G;
    public final so H;
    public final xo I;
    public final eU J;
    public final eU K;
    public final eo L;
    public final eU M;
    public final jl N;
    public final eB O;
    public final LA P;
    public final Eo Q;
    public final mu R;
    public final RA S;
    public final pn T;
    public final xq U;
    public final tn V;
    public final mn W;
    public final rn X;
    public final tn Y;
    public final VA Z;
    public final tn a0;
    public final kl b0;
    public final dt c0;
    public final Yk d0;
    public final vB e0;
    public final Om f0;
    public final Ol g0;
    public final Ao h0;
    public final co i0;
    public final eU j0;
    public final oC k0;
    public final oB l0;
    public final zq m0;
    public final wo n0;
    public final Uo o0;
    public final eU p0;
    public final eU q0;
    public final nm r0;
    public final eU s0;
    public final eU t0;
    public final lt u0;
    public final Ot v0;
    public final eU w0;
    public final oz x0;
    public final eU y0;
    public final gU z0;
    public final nn A0;
    public final ur B0;
    public final eU C0;
    public final rm D0;
    public final gl E0;
    public final rm F0;
    public final pm G0;
    public final wq H0;
    public final Wl I0;
    public final il J0;
    public final qo K0;
    public final eU L0;
    public final fr M0;
    public final tn N0;
    public final Vl O0;
    public final po P0;
    public final eU Q0;
    public final to R0;
    public final nm S0;
    public final Bq T0;
    public final ao U0;
    public final eU V0;
    public final eU W0;
    public final eU X0;
    public final qo Y0;
    public final xq Z0;
    public final Ml a1;
    public final eU b1;
    public final eU c1;
    public final il d1;
    public final Cq e1;
    public final sn f1;
    public final eU g1;
    public final Aq h1;
    public final Ol i1;

    // Wires up every provider of this component from the parent component and its modules.
    public Il(tl parent, vq adConfig, Yo settings, AQ aq, dE eventHandle, MD md) {
        this.c = parent;
        this.a = settings;
        this.b = adConfig;
        this.e = new ap(settings, 0);
        this.f = new ao(this.e, 2);
        this.g = eU.b(new pm(parent.s, 5));
        this.h = eU.b(sd.e);
        // i needs e, h and f, which is why those three are built just above it; j,
        // firstSetProvider, B and O all share this one instance.
        this.i = eU.b(new Hm(parent.q, parent.M, this.e, this.h, this.f));
        this.j = new Rv(parent.A, parent.e, parent.f, this.e, this.f, this.g, this.i);
        this.k = new Zk(parent.e, 5);
        this.l = new zn(this.e, 1);
        this.m = eU.b(rp.h);
        this.n = eU.b(new iu(parent.e, this.k, parent.f, this.l, this.m));
        eU signalsProvider = eU.b(rp.g);
        eU rendererProvider = eU.b(l_2.f);
        int ignored = hU.b;
        // A LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER; the argument 2
        // matches the two entries put below.
        LinkedHashMap providersByKind = lp.i(2);
        KF signalsKey = KF.SIGNALS;
        rp.b(signalsKey, "key");
        rp.b(signalsProvider, "provider");
        providersByKind.put(signalsKey, signalsProvider);
        KF rendererKey = KF.RENDERER;
        rp.b(rendererKey, "key");
        rp.b(rendererProvider, "provider");
        providersByKind.put(rendererKey, rendererProvider);
        hU kindProviderMap = new hU(providersByKind);
        // kindFactory combines n with the kind map, so n must already be assigned.
        er kindFactory = new er(this.n, kindProviderMap, 1);
        eU kindProvider = eU.b(new fl(kindFactory, 2));
        // The two arguments to jU.a match the numbers of b calls and a calls that follow, 2 and 0
        // here; every set below keeps this pattern, so keep the counts in step with the calls when
        // editing a set.
        tt firstSetBuilder = jU.a(2, 0);
        firstSetBuilder.b(lp.h);
        firstSetBuilder.b(Sj.e);
        jU firstSet = firstSetBuilder.d();
        eU firstSetProvider = eU.b(new Bu(this.i, firstSet, parent.k));
        tt secondSetBuilder = jU.a(1, 0);
        secondSetBuilder.b(nh.h);
        jU secondSet = secondSetBuilder.d();
        // o is built here, after the second set, because secondSetProvider on the next line needs
        // it; m comes from earlier in the constructor.
        this.o = eU.b(new dl(this.m, 2));
        eU secondSetProvider = eU.b(new rn(1, secondSet, this.o));
        eU combinedSetProvider = eU.b(new uu(firstSetProvider, secondSetProvider));
        // p is shared by sharedFactory, E, D0, G0, M0, R0, Y0 and the shared event and listener
        // sources, so all of them receive the same instance.
        this.p = eU.b(new su(2, parent.N, parent.A));
        Mo sharedFactory = new Mo(this.p, 1);
        this.q = eU.b(T1_2.h);
        wq contextWrapper = new wq(parent.e, 3);
        this.r = new Jt(contextWrapper, parent.j);
        Tq secondaryWrapper = new Tq(this.r, parent.O, 5);
        Do pairedSource = new Do(this.q, secondaryWrapper, 1);
        eU pairedProvider = eU.b(new tn(pairedSource, 4));
        // Two a entries (kindProvider, sharedFactory) and two b entries (combinedSetProvider,
        // pairedProvider).
        tt thirdSetBuilder = jU.a(2, 2);
        thirdSetBuilder.a(kindProvider);
        thirdSetBuilder.b(combinedSetProvider);
        thirdSetBuilder.a(sharedFactory);
        thirdSetBuilder.b(pairedProvider);
        jU thirdSet = thirdSetBuilder.d();
        fq thirdSetFactory = new fq(thirdSet, 1);
        // s is among the most reused fields: K, o0, both nt sources, v0, x0, taskScheduler,
        // workflow and C0 all take it.
        this.s = eU.b(new er(parent.g, thirdSetFactory, 3));
        nm npaSetter = new nm(parent.U, 0);
        hm serverDataSetter = new hm(parent.y, 0);
        // Keys are exact string names; a LinkedHashMap keeps one value per key, so putting the
        // same name twice would silently replace the earlier setter.
        LinkedHashMap measurementSetters = lp.i(2);
        measurementSetters.put("setAppMeasurementNPA", npaSetter);
        measurementSetters.put("setInspectorServerData", serverDataSetter);
        hU measurementSetterMap = new hU(measurementSetters);
        // t is read by cookieSetter, I, J, K, T, k0, requestSignal, t0, the loaders,
        // firstPartyProvider and settingsReader.
        this.t = eU.b(new Zo(settings, parent.e, 0));
        pm cookieSetter = new pm(this.t, 0);
        lm renderInBrowserSetter = new lm(parent.T, 0);
        eU urlOptOutSetting = eU.b(new Zk(parent.O, 1));
        em verticalOptOutSetting = new em(parent.O, 0);
        jm consentConfigSetter = new jm(parent.e, 0);
        dl inspectorGestureSetter = new dl(parent.y, 1);
        rm testModeSetter = new rm(parent.y, 0);
        // The argument 7 matches the seven entries put below; u then pairs the measurement map
        // with this one, in that argument order.
        LinkedHashMap settingSetters = lp.i(7);
        settingSetters.put("setCookie", cookieSetter);
        settingSetters.put("setRenderInBrowser", renderInBrowserSetter);
        rp.b(urlOptOutSetting, "provider");
        settingSetters.put("contentUrlOptedOutSetting", urlOptOutSetting);
        settingSetters.put("contentVerticalOptedOutSetting", verticalOptOutSetting);
        settingSetters.put("setAppMeasurementConsentConfig", consentConfigSetter);
        settingSetters.put("setInspectorGesture", inspectorGestureSetter);
        settingSetters.put("setTestMode", testModeSetter);
        hU settingSetterMap = new hU(settingSetters);
        this.u = new Zl(0, measurementSetterMap, settingSetterMap);
        Ym sourceFactory = new Ym(parent.V, parent.l, parent.F, parent.h, 1);
        this.v = eU.b(new Fo(1, this.h, settings));
        // aq is used only here; w also needs v, which is why v is built on the line above.
        this.w = eU.b(new Ix(aq, parent.k, sourceFactory, this.v, parent.E, 1));
        eU contextProvider = eU.b(new Ho(parent.e, parent.M, 1));
        this.x = new kl(contextProvider, 3);
        // eventHandle is used only here; y then feeds z and Y.
        this.y = gU.b(eventHandle);
        // z is shared by A, secondListenerProvider, eventProvider, L0, Q0 and W0.
        this.z = eU.b(new mu(this.n, this.y, 0));
        this.A = eU.b(new yo(this.z, 1));
        this.B = eU.b(new wo(this.i, parent.q, 1));
        this.C = eU.b(new Iv(1, this.o, parent.M, parent.h));
        this.D = eU.b(new tu(0, this.B, this.C));
        this.E = new po(this.p, 1);
        this.F = new ap(adConfig, 1);
        this.G = eU.b(new jt(1, this.e, parent.y, this.h));
        this.H = new so(this.G, 4);
        this.I = new xo(this.t, 2);
        this.J = eU.b(new ir(this.t, this.I, 2));
        this.K = eU.b(new su(1, this.s, this.t));
        vB emptyFactory = new vB(0);
        // L is the only a-side entry of the signal set.
        this.L = new eo(emptyFactory, parent.g);
        eU loaderProvider = eU.b(new uo(parent.k, parent.M, this.e, 0));
        // M is built from parent.k and a loader over e, then read by N, O, firstListenerFactory,
        // linkedSource, F0, K0, P0 and V0.
        this.M = eU.b(new wo(parent.k, loaderProvider, 0));
        this.N = new jl(this.M, 2);
        this.O = new eB(this.N, parent.p, this.M, contextProvider, this.e, this.i);
        this.P = new LA(parent.Q, this.e, parent.e, parent.L);
        this.Q = new Eo(parent.k, this.e, 1);
        tt fourthSetBuilder = jU.a(1, 0);
        fourthSetBuilder.b(this.f);
        jU fourthSet = fourthSetBuilder.d();
        // fourthSet, holding only f, is passed to both R and U, so they receive the same instance.
        this.R = new mu(parent.e, fourthSet, 3);
        this.S = new RA(parent.m, parent.t, parent.R);
        this.T = new pn(this.t, 3);
        this.U = new xq(fourthSet, 2);
        hl settingsWrapper = new hl(settings, 2);
        this.V = new tn(settingsWrapper, 6);
        this.W = new mn(parent.e, 2);
        this.X = new rn(2, this.I, this.J);
        this.Y = new tn(this.y, 7);
        this.Z = new VA(this.e, parent.f, parent.M);
        this.a0 = new tn(parent.e, 5);
        eU auxiliaryProvider = eU.b(new gr(parent.e, parent.B));
        this.b0 = new kl(auxiliaryProvider, 2);
        this.c0 = new dt(parent.e, parent.f, parent.x, 1);
        this.d0 = new Yk(parent.e, 5);
        this.e0 = new vB(1);
        this.f0 = new Om(parent.u, parent.e, 3);
        this.g0 = new Ol(5);
        this.h0 = new Ao(parent.T, 2);
        this.i0 = new co(parent.L, 3);
        this.j0 = eU.b(new rm(parent.m, 4));
        // k0 needs j0, which is created on the line before it.
        this.k0 = new oC(parent.g, this.f, parent.o, this.t, this.e, this.j0, parent.m, parent.r);
        this.l0 = new oB(parent.e, 1);
        gU mediationInstance = gU.b(md);
        this.m0 = new zq(mediationInstance, 2);
        this.n0 = new wo(this.m, this.h, 2);
        VA viewSignal = new VA(parent.v, this.e, this.f);
        fr configSignal = new fr(parent.y, 2);
        pr requestSignal = new pr(parent.g, this.f, this.t, this.e, parent.A, 1);
        sn stateSignal = new sn(this.e, 7);
        Lm contextSignal = new Lm(1, parent.L, parent.e, parent.g);
        mu deviceSignal = new mu(this.e, parent.K);
        vA appSignal = new vA(parent.e, 0);
        Oq networkSignal = new Oq(2, this.e, parent.f, parent.e);
        Pl defaultSignal = new Pl(1);
        // Holds 36 b entries, from O through defaultSignal and including the parent's Q and S,
        // plus one a entry, L; the finished set goes to os with g and parent.F.
        tt allSignalsBuilder = jU.a(36, 1);
        allSignalsBuilder.a(this.L);
        allSignalsBuilder.b(this.O);
        allSignalsBuilder.b(this.P);
        allSignalsBuilder.b(this.Q);
        allSignalsBuilder.b(this.R);
        allSignalsBuilder.b(this.S);
        allSignalsBuilder.b(this.T);
        allSignalsBuilder.b(this.U);
        allSignalsBuilder.b(this.V);
        allSignalsBuilder.b(this.W);
        allSignalsBuilder.b(this.X);
        allSignalsBuilder.b(this.Y);
        allSignalsBuilder.b(this.Z);
        allSignalsBuilder.b(this.a0);
        allSignalsBuilder.b(this.b0);
        allSignalsBuilder.b(this.c0);
        allSignalsBuilder.b(this.c.Q);
        allSignalsBuilder.b(this.d0);
        allSignalsBuilder.b(this.c.S);
        allSignalsBuilder.b(this.e0);
        allSignalsBuilder.b(this.f0);
        allSignalsBuilder.b(this.g0);
        allSignalsBuilder.b(this.h0);
        allSignalsBuilder.b(this.i0);
        allSignalsBuilder.b(this.k0);
        allSignalsBuilder.b(this.l0);
        allSignalsBuilder.b(this.m0);
        allSignalsBuilder.b(this.n0);
        allSignalsBuilder.b(viewSignal);
        allSignalsBuilder.b(configSignal);
        allSignalsBuilder.b(requestSignal);
        allSignalsBuilder.b(stateSignal);
        allSignalsBuilder.b(contextSignal);
        allSignalsBuilder.b(deviceSignal);
        allSignalsBuilder.b(appSignal);
        allSignalsBuilder.b(networkSignal);
        allSignalsBuilder.b(defaultSignal);
        jU allSignals = allSignalsBuilder.d();
        os signalCollector = new os(parent.e, allSignals, this.g, parent.F);
        // o0 takes ten earlier objects, including signalCollector, and is passed both to
        // requestFactory and later to C0.
        this.o0 = new Uo(this.s, parent.f, this.I, this.k, this.J, this.K, parent.O, this.m, signalCollector, this.e);
        nx requestFactory = new nx(parent.e, this.o0, this.q, this.r, parent.O);
        // signalCollector reaches q0 along o0, requestFactory, p0, loadedProvider and the fifth
        // set, so a() depends on every signal source above.
        this.p0 = eU.b(new er(requestFactory, parent.O, 2));
        eU loadedProvider = eU.b(new pm(this.p0, 4));
        // Five b entries and two a entries, E and F.
        tt fifthSetBuilder = jU.a(5, 2);
        fifthSetBuilder.b(this.x);
        fifthSetBuilder.b(this.A);
        fifthSetBuilder.b(this.D);
        fifthSetBuilder.a(this.E);
        fifthSetBuilder.a(this.F);
        fifthSetBuilder.b(this.H);
        fifthSetBuilder.b(loadedProvider);
        jU fifthSet = fifthSetBuilder.d();
        this.q0 = eU.b(new Fo(adConfig, fifthSet, 2));
        this.r0 = new nm(settings, 2);
        this.s0 = eU.b(T1_2.j);
        this.t0 = eU.b(new sG(this.w, parent.f, this.N, parent.p, this.t, this.r0, this.s0, parent.k, parent.B));
        // When this.d is wrapped, x0, C0 and every field assigned after this point are still null;
        // the loaders and firstPartyRenderer receive this partly built component.
        gU selfInstance = gU.a(this.d);
        vn thirdPartyLoader = new vn(1, selfInstance, this.t, parent.i);
        nt thirdPartySource = new nt(this.s, parent.P, parent.n, thirdPartyLoader, 1);
        py rtbLoader = new py(this.t, parent.i, selfInstance);
        nt rtbSource = new nt(this.s, parent.P, parent.X, rtbLoader, 1);
        // u0 pairs the two nt sources; both take s and parent.P, but differ in the parent field (n
        // versus X) and the loader.
        this.u0 = new lt(1, thirdPartySource, rtbSource, this.e);
        Do rewardedLoader = new Do(this.t, selfInstance, 2);
        so rewardedWrapper = new so(this.j0, 5);
        this.v0 = new Ot(this.s, parent.P, rewardedLoader, rewardedWrapper);
        this.w0 = eU.b(new E9(parent.e, parent.g, parent.W, this.g));
        Yk configFactory = new Yk(parent.g0, 3);
        eU firstPartyProvider = eU.b(new zt(this.t, parent.B, this.w0, parent.f, parent.C, this.n, configFactory, parent.G));
        Cz firstPartyRenderer = new Cz(parent.f, this.e, this.t, parent.i, firstPartyProvider, parent.G, selfInstance);
        sn settingsSource = new sn(settings, 2);
        Wk configSource = new Wk(adConfig, 2);
        hz recursiveRenderer = new hz(parent.A, settingsSource, configSource, this.r0, this.w, this.v);
        // The third-party and RTB entries read back u0 and v0, so those fields must be assigned
        // before this map is filled; the argument 4 matches the four entries.
        LinkedHashMap rendererFactories = lp.i(4);
        lt thirdPartyRenderer = this.u0;
        rp.b(thirdPartyRenderer, "provider");
        rendererFactories.put("ThirdPartyRenderer", thirdPartyRenderer);
        Ot rtbRenderer = this.v0;
        rp.b(rtbRenderer, "provider");
        rendererFactories.put("RtbRendererRewarded", rtbRenderer);
        rendererFactories.put("FirstPartyRenderer", firstPartyRenderer);
        rendererFactories.put("RecursiveRenderer", recursiveRenderer);
        hU rendererFactoryMap = new hU(rendererFactories);
        eU rendererRegistry = eU.b(new sn(rendererFactoryMap, 1));
        // x0 combines the renderer registry with q0, t0, w, v and g, and is later passed to C0.
        this.x0 = new oz(parent.e, this.s, this.w, this.q0, this.t0, parent.E, rendererRegistry, parent.g, this.v, this.g);
        to firstListenerFactory = new to(this.M, 0);
        eU secondListenerProvider = eU.b(new Bo(this.z, 1));
        tt listenerSetBuilder = jU.a(2, 0);
        listenerSetBuilder.b(firstListenerFactory);
        listenerSetBuilder.b(secondListenerProvider);
        jU listenerSet = listenerSetBuilder.d();
        this.y0 = eU.b(new tp(listenerSet, 1));
        this.z0 = gU.b;
        Xl contextSource = new Xl(parent.e, 2);
        this.A0 = new nn(parent.Z, 4);
        Kw networkClient = new Kw(parent.e, parent.Y, this.A0, parent.a0, parent.s);
        // networkClient is shared by B0 and networkRequester, and A0 by networkClient and
        // processWorker.
        this.B0 = new ur(contextSource, networkClient, parent.s, parent.e, parent.f);
        eo settingsReader = new eo(this.t, 3);
        Jt networkRequester = new Jt(1, networkClient, settingsReader);
        Nv networkAdapter = new Nv(parent.e, this.e, networkRequester, parent.g, this.q, this.g);
        LinkedHashMap networkAdapters = lp.i(1);
        networkAdapters.put("Network", networkAdapter);
        iU networkAdapterMap = new iU(networkAdapters);
        so linkedSource = new so(this.M, 0);
        eU eventProvider = eU.b(new eo(this.z, 2));
        eU localProvider = eU.b(new Lo(parent.e, this.e, parent.f, parent.O, parent.t, parent.s));
        eU localWrapperProvider = eU.b(new Mo(localProvider, 0));
        eU timingProvider = eU.b(new su(0, this.B, this.C));
        ro sharedEventSource = new ro(this.p, 2);
        kq configEventSource = new kq(adConfig, 1);
        ro stateEventSource = new ro(this.G, 3);
        uu contextPair = new uu(parent.e, parent.u);
        eU contextEventProvider = eU.b(new cn(contextPair, 4));
        // Six b entries and two a entries, sharedEventSource and configEventSource.
        tt eventSetBuilder = jU.a(6, 2);
        eventSetBuilder.b(linkedSource);
        eventSetBuilder.b(eventProvider);
        eventSetBuilder.b(localWrapperProvider);
        eventSetBuilder.b(timingProvider);
        eventSetBuilder.a(sharedEventSource);
        eventSetBuilder.a(configEventSource);
        eventSetBuilder.b(stateEventSource);
        eventSetBuilder.b(contextEventProvider);
        jU eventSet = eventSetBuilder.d();
        // networkEventRouter and workflow both take this same eventDispatcher instance.
        il eventDispatcher = new il(eventSet, 2);
        Em networkEventRouter = new Em(3, networkAdapterMap, eventDispatcher);
        Fo contextTask = new Fo(3, parent.g, parent.e);
        zq taskWrapper = new zq(contextTask, 1);
        Tq taskScheduler = new Tq(taskWrapper, this.s, 4);
        Rp requestSource = new Rp(parent.e, parent.g, 2);
        Pw processWorker = new Pw(parent.e, parent.b0, parent.c0, this.A0);
        ml workerPair = new ml(2, requestSource, processWorker);
        xw workflow = new xw(eventDispatcher, workerPair, this.s, this.e, parent.f, parent.s, this.g, parent.e);
        // C0 takes thirteen objects gathered from the sections above, so it must stay after
        // workflow; E() returns its value.
        this.C0 = eU.b(new oo(this.j, this.e, this.s, this.u, this.x0, this.y0, this.z0, this.B0, this.o0, networkEventRouter, this.v, taskScheduler, workflow));
        // The remaining fields are not inputs to C0 or q0; each reads only adConfig, settings, the
        // earlier p, M, z, B, C or p0, or a local built just before it.
        this.D0 = new rm(this.p, 3);
        this.E0 = new gl(1);
        this.F0 = new rm(this.M, 1);
        this.G0 = new pm(this.p, 3);
        this.H0 = new wq(adConfig, 0);
        eU staticProvider = eU.b(w_2.f);
        this.I0 = new Wl(staticProvider, 3);
        this.J0 = new il(settings, 1);
        this.K0 = new qo(this.M, 0);
        this.L0 = eU.b(new Ao(this.z, 1));
        this.M0 = new fr(this.p, 1);
        this.N0 = new tn(adConfig, 2);
        this.O0 = new Vl(adConfig, 1);
        this.P0 = new po(this.M, 0);
        this.Q0 = eU.b(new xo(this.z, 1));
        this.R0 = new to(this.p, 2);
        this.S0 = new nm(adConfig, 3);
        this.T0 = new Bq(0);
        this.U0 = new ao(adConfig, 1);
        this.V0 = eU.b(new ro(this.M, 0));
        this.W0 = eU.b(new co(this.z, 2));
        this.X0 = eU.b(new dn(this.B, this.C, 1));
        this.Y0 = new qo(this.p, 2);
        this.Z0 = new xq(adConfig, 0);
        this.a1 = new Ml(1);
        this.b1 = eU.b(new po(this.p0, 2));
        so sharedListener = new so(this.p, 3);
        cn configListener = new cn(adConfig, 1);
        // No b entries and two a entries, sharedListener and configListener.
        tt listenerPairBuilder = jU.a(0, 2);
        listenerPairBuilder.a(sharedListener);
        listenerPairBuilder.a(configListener);
        jU listenerPair = listenerPairBuilder.d();
        this.c1 = eU.b(new kq(listenerPair, 0));
        this.d1 = new il(adConfig, 3);
        this.e1 = new Cq();
        this.f1 = new sn(adConfig, 3);
        Tl configHook = new Tl(adConfig, 1);
        // A single a entry, configHook.
        tt hookSetBuilder = jU.a(0, 1);
        hookSetBuilder.a(configHook);
        jU hookSet = hookSetBuilder.d();
        this.g1 = eU.b(new Jp(hookSet, 0));
        this.h1 = new Aq(0);
        this.i1 = new Ol(1);
    }

    @Override
    public final no E() {
        // Each call asks C0 for its value with E() and casts it to no; a value of another runtime
        // type would throw ClassCastException.
        return (no) C0.E();
    }

    @Override
    public final ip a() {
        // Returns q0's value, the end of the signal-to-request chain built in the constructor.
        return (ip) q0.E();
    }

    @Override
    public final XD a0() {
        // Reads adConfig's o field directly instead of going through a provider.
        return b.o;
    }

    @Override
    public final Hl b(Zn zn, Mt mt) {
        // Builds a new Hl on every call from the parent, this component and both arguments; the
        // result is not stored.
        Il component = this.d;
        tl parent = this.c;
        return new Hl(parent, component, zn, mt);
    }

    @Override
    public final gG c0() {
        // g is the same instance that the constructor passes to j, os, w0, x0, networkAdapter and
        // workflow.
        return (gG) g.E();
    }

    @Override
    public final ME d0() {
        // Reads settings' b field, passes it to rp.e and returns the same reference; the cast
        // throws ClassCastException if b holds another type.
        ME me = (ME) a.b;
        rp.e(me);
        return me;
    }
}
