package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Stand-ins for the ads SDK's internal classes that the ad loader component (Il) wires together:
 * the SDK's shaded Dagger runtime (eU, gU, jU/tt, hU, iU, lp, rp) doing that work, and its
 * factories, which keep their inputs and hand them out as an array (oo, Fo and pm build the
 * values Il's accessors cast).
 */
abstract class S implements fU {
    final Object[] a;

    S(Object... a) {
        this.a = a;
    }

    @Override
    public Object E() {
        return a.clone();
    }
}

/** Scoped provider: the delegate runs once, its value (null included) is kept. */
final class eU implements fU {
    private static final Object NONE = new Object();
    private fU delegate;
    private Object value = NONE;

    static eU b(fU delegate) {
        eU p = new eU();
        p.delegate = delegate;
        return p;
    }

    @Override
    public synchronized Object E() {
        if (value == NONE) {
            value = delegate.E();
            delegate = null;
        }
        return value;
    }
}

/** Instance provider. */
final class gU implements fU {
    static final gU b = new gU(null);
    private final Object instance;

    private gU(Object instance) {
        this.instance = instance;
    }

    static gU a(Object instance) {
        return new gU(rp.b(instance, "instance cannot be null"));
    }

    static gU b(Object instance) {
        return instance == null ? b : new gU(instance);
    }

    @Override
    public Object E() {
        return instance;
    }
}

/** Set provider: the values of single providers plus the elements of collection providers. */
final class jU implements fU {
    private final List<fU> single;
    private final List<fU> collections;

    private jU(List<fU> single, List<fU> collections) {
        this.single = single;
        this.collections = collections;
    }

    static tt a(int single, int collections) {
        return new tt(single, collections);
    }

    static jU of(tt builder) {
        return new jU(builder.single, builder.collections);
    }

    @Override
    public Object E() {
        Set<Object> set = new LinkedHashSet<>();
        for (fU p : single) {
            set.add(rp.b(p.E(), "Set contributions cannot be null"));
        }
        for (fU p : collections) {
            set.addAll((Collection<?>) p.E());
        }
        return Collections.unmodifiableSet(set);
    }
}

/** Builder of a set provider. */
final class tt {
    final List<fU> single;
    final List<fU> collections;

    tt(int single, int collections) {
        this.single = new ArrayList<>(single);
        this.collections = new ArrayList<>(collections);
    }

    void b(fU provider) {
        single.add(provider);
    }

    void a(fU provider) {
        collections.add(provider);
    }

    jU d() {
        return jU.of(this);
    }
}

/** Map of providers. */
final class hU implements fU {
    static int b;
    private final Map<Object, Object> map;

    hU(Map<?, ?> map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    @Override
    public Object E() {
        return map;
    }
}

/** Map of the providers' values. */
final class iU implements fU {
    private final Map<?, ?> map;

    iU(Map<?, ?> map) {
        this.map = map;
    }

    @Override
    public Object E() {
        Map<Object, Object> values = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            values.put(e.getKey(), ((fU) e.getValue()).E());
        }
        return Collections.unmodifiableMap(values);
    }
}

/** Collection helpers (and a factory singleton). */
final class lp extends S {
    static final lp h = new lp();

    static LinkedHashMap i(int expected) {
        return new LinkedHashMap(expected < 3 ? expected + 1 : (int) (expected / 0.75f + 1f));
    }
}

/** Null checks (and two factory singletons). */
final class rp extends S {
    static final rp g = new rp();
    static final rp h = new rp();

    static Object b(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    static Object e(Object reference) {
        return b(reference, "Cannot return null from a non-@Nullable component method");
    }
}

enum KF { SIGNALS, RENDERER }

final class sd extends S { static final sd e = new sd(); }
final class l_2 extends S { static final l_2 f = new l_2(); }
final class Sj extends S { static final Sj e = new Sj(); }
final class nh extends S { static final nh h = new nh(); }
final class w_2 extends S { static final w_2 f = new w_2(); }
final class T1_2 extends S { static final T1_2 h = new T1_2(), j = new T1_2(); }

final class oo extends S { oo(Object... a) { super(a); } @Override public Object E() { return new no(); } }
final class Fo extends S { Fo(Object... a) { super(a); } @Override public Object E() { return new ip(); } }
final class pm extends S { pm(Object... a) { super(a); } @Override public Object E() { return new gG(); } }
final class Ao extends S { Ao(Object... a) { super(a); } }
final class ao extends S { ao(Object... a) { super(a); } }
final class ap extends S { ap(Object... a) { super(a); } }
final class Aq extends S { Aq(Object... a) { super(a); } }
final class Bo extends S { Bo(Object... a) { super(a); } }
final class Bq extends S { Bq(Object... a) { super(a); } }
final class Bu extends S { Bu(Object... a) { super(a); } }
final class cn extends S { cn(Object... a) { super(a); } }
final class co extends S { co(Object... a) { super(a); } }
final class Cq extends S { Cq(Object... a) { super(a); } }
final class Cz extends S { Cz(Object... a) { super(a); } }
final class dl extends S { dl(Object... a) { super(a); } }
final class dn extends S { dn(Object... a) { super(a); } }
final class Do extends S { Do(Object... a) { super(a); } }
final class dt extends S { dt(Object... a) { super(a); } }
final class E9 extends S { E9(Object... a) { super(a); } }
final class eB extends S { eB(Object... a) { super(a); } }
final class Em extends S { Em(Object... a) { super(a); } }
final class em extends S { em(Object... a) { super(a); } }
final class Eo extends S { Eo(Object... a) { super(a); } }
final class eo extends S { eo(Object... a) { super(a); } }
final class er extends S { er(Object... a) { super(a); } }
final class fl extends S { fl(Object... a) { super(a); } }
final class fq extends S { fq(Object... a) { super(a); } }
final class fr extends S { fr(Object... a) { super(a); } }
final class gl extends S { gl(Object... a) { super(a); } }
final class gr extends S { gr(Object... a) { super(a); } }
final class hl extends S { hl(Object... a) { super(a); } }
final class Hm extends S { Hm(Object... a) { super(a); } }
final class hm extends S { hm(Object... a) { super(a); } }
final class Ho extends S { Ho(Object... a) { super(a); } }
final class hz extends S { hz(Object... a) { super(a); } }
final class il extends S { il(Object... a) { super(a); } }
final class ir extends S { ir(Object... a) { super(a); } }
final class iu extends S { iu(Object... a) { super(a); } }
final class Iv extends S { Iv(Object... a) { super(a); } }
final class Ix extends S { Ix(Object... a) { super(a); } }
final class jl extends S { jl(Object... a) { super(a); } }
final class jm extends S { jm(Object... a) { super(a); } }
final class Jp extends S { Jp(Object... a) { super(a); } }
final class Jt extends S { Jt(Object... a) { super(a); } }
final class jt extends S { jt(Object... a) { super(a); } }
final class kl extends S { kl(Object... a) { super(a); } }
final class kq extends S { kq(Object... a) { super(a); } }
final class Kw extends S { Kw(Object... a) { super(a); } }
final class LA extends S { LA(Object... a) { super(a); } }
final class Lm extends S { Lm(Object... a) { super(a); } }
final class lm extends S { lm(Object... a) { super(a); } }
final class Lo extends S { Lo(Object... a) { super(a); } }
final class lt extends S { lt(Object... a) { super(a); } }
final class Ml extends S { Ml(Object... a) { super(a); } }
final class ml extends S { ml(Object... a) { super(a); } }
final class mn extends S { mn(Object... a) { super(a); } }
final class Mo extends S { Mo(Object... a) { super(a); } }
final class mu extends S { mu(Object... a) { super(a); } }
final class nm extends S { nm(Object... a) { super(a); } }
final class nn extends S { nn(Object... a) { super(a); } }
final class nt extends S { nt(Object... a) { super(a); } }
final class Nv extends S { Nv(Object... a) { super(a); } }
final class nx extends S { nx(Object... a) { super(a); } }
final class oB extends S { oB(Object... a) { super(a); } }
final class oC extends S { oC(Object... a) { super(a); } }
final class Ol extends S { Ol(Object... a) { super(a); } }
final class Om extends S { Om(Object... a) { super(a); } }
final class Oq extends S { Oq(Object... a) { super(a); } }
final class os extends S { os(Object... a) { super(a); } }
final class Ot extends S { Ot(Object... a) { super(a); } }
final class oz extends S { oz(Object... a) { super(a); } }
final class Pl extends S { Pl(Object... a) { super(a); } }
final class pn extends S { pn(Object... a) { super(a); } }
final class po extends S { po(Object... a) { super(a); } }
final class pr extends S { pr(Object... a) { super(a); } }
final class Pw extends S { Pw(Object... a) { super(a); } }
final class py extends S { py(Object... a) { super(a); } }
final class qo extends S { qo(Object... a) { super(a); } }
final class RA extends S { RA(Object... a) { super(a); } }
final class rm extends S { rm(Object... a) { super(a); } }
final class rn extends S { rn(Object... a) { super(a); } }
final class ro extends S { ro(Object... a) { super(a); } }
final class Rp extends S { Rp(Object... a) { super(a); } }
final class Rv extends S { Rv(Object... a) { super(a); } }
final class sG extends S { sG(Object... a) { super(a); } }
final class sn extends S { sn(Object... a) { super(a); } }
final class so extends S { so(Object... a) { super(a); } }
final class su extends S { su(Object... a) { super(a); } }
final class Tl extends S { Tl(Object... a) { super(a); } }
final class tn extends S { tn(Object... a) { super(a); } }
final class to extends S { to(Object... a) { super(a); } }
final class tp extends S { tp(Object... a) { super(a); } }
final class Tq extends S { Tq(Object... a) { super(a); } }
final class tu extends S { tu(Object... a) { super(a); } }
final class Uo extends S { Uo(Object... a) { super(a); } }
final class uo extends S { uo(Object... a) { super(a); } }
final class ur extends S { ur(Object... a) { super(a); } }
final class uu extends S { uu(Object... a) { super(a); } }
final class VA extends S { VA(Object... a) { super(a); } }
final class vA extends S { vA(Object... a) { super(a); } }
final class vB extends S { vB(Object... a) { super(a); } }
final class Vl extends S { Vl(Object... a) { super(a); } }
final class vn extends S { vn(Object... a) { super(a); } }
final class Wk extends S { Wk(Object... a) { super(a); } }
final class Wl extends S { Wl(Object... a) { super(a); } }
final class wo extends S { wo(Object... a) { super(a); } }
final class wq extends S { wq(Object... a) { super(a); } }
final class Xl extends S { Xl(Object... a) { super(a); } }
final class xo extends S { xo(Object... a) { super(a); } }
final class xq extends S { xq(Object... a) { super(a); } }
final class xw extends S { xw(Object... a) { super(a); } }
final class Yk extends S { Yk(Object... a) { super(a); } }
final class Ym extends S { Ym(Object... a) { super(a); } }
final class yo extends S { yo(Object... a) { super(a); } }
final class Zk extends S { Zk(Object... a) { super(a); } }
final class Zl extends S { Zl(Object... a) { super(a); } }
final class zn extends S { zn(Object... a) { super(a); } }
final class Zo extends S { Zo(Object... a) { super(a); } }
final class zq extends S { zq(Object... a) { super(a); } }
final class zt extends S { zt(Object... a) { super(a); } }
