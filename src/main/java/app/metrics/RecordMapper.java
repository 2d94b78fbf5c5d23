package app.metrics;

import B6.O2_2;
import B6.O3_2;
import B6.R1_2;
import B6.b0_2;
import B6.e1_2;
import B6.i1_2;
import B6.k_2;
import B6.p0_2;
import B6.p3_2;

import com.google.firebase.perf.config.ConfigResolver;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import services.AppServices;

public class RecordMapper implements Provider {
    /**
     * Each of the seven listed variants yields its b.a as the key. Any other subtype throws
     * NoWhenBranchMatchedException, so a new variant needs its own branch here.
     */
    public static final String keyOf(O3_2 value) {
        String key;
        if (value instanceof O3_2.a_2) {
            key = ((O3_2.a_2) value).b.a;
        } else if (value instanceof O3_2.e_2) {
            key = ((O3_2.e_2) value).b.a;
        } else if (value instanceof O3_2.f_2) {
            key = ((O3_2.f_2) value).b.a;
        } else if (value instanceof O3_2.g_2) {
            key = ((O3_2.g_2) value).b.a;
        } else if (value instanceof O3_2.b_2) {
            key = ((O3_2.b_2) value).b.a;
        } else if (value instanceof O3_2.h_2) {
            key = ((O3_2.h_2) value).b.a;
        } else {
            if (!(value instanceof O3_2.d_2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            key = ((O3_2.d_2) value).b.a;
        }
        return key;
    }

    public static String buildConsoleUrl(String projectId, String appId) {
        // The project id goes between the two fixed segments, and the app id goes last.
        return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId;
    }

    public static void runIfEnabled(kotlin.jvm.functions.Function0 action) {
        AppServices helper = AppServices.getInstance();
        // The action runs only when flag METRICS_ENABLED reads true; otherwise it is skipped
        // without notice.
        AppServices.Configuration.Param<Boolean> flag = AppServices.Configuration.METRICS_ENABLED;
        if (helper.configuration.get(flag).booleanValue()) {
            action.invoke();
        }
    }

    // Spreads the bits of a hash code.
    public static int mixHash(int hash) {
        // Multiplies, rotates left by 15 bits, then multiplies again, with the long products cut
        // back to int. An input of 0 gives 0.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    // Rebuilds the element with its children rebuilt and returns it as a one-element list.
    public List rebuild(k_2 div, y6.d_2 resolver) {
        k_2 result = div;
        // An element that carries an id is rejected here.
        if (div.a().getId() != null) {
            // throw null raises a NullPointerException, so an id anywhere in the tree ends the
            // whole rebuild.
            throw null;
        }
        // Only these six kinds are rebuilt. Any other kind comes back unchanged in a one-element
        // list.
        if (div instanceof k_2.b_2) {
            p0_2 model = ((k_2.b_2) div).b;
            // Children are rebuilt first. rebuildAll joins each child's result into a single list.
            ArrayList items = rebuildAll(model.t, resolver);
            // Copy in which only the children argument differs. Every other field is passed
            // through by position, so the order must match the constructor.
            p0_2 rebuiltModel = new p0_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4,
                    model.g_4, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, model.r, model.s, items, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I, model.J,
                    model.K, model.L, model.M);
            result = new k_2.b_2(rebuiltModel);
        } else if (div instanceof k_2.f_2) {
            i1_2 model = ((k_2.f_2) div).b;
            ArrayList items = rebuildAll(model.t, resolver);
            i1_2 rebuiltModel = new i1_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, model.r, model.s, items, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I);
            result = new k_2.f_2(rebuiltModel);
        } else if (div instanceof k_2.d_2) {
            e1_2 model = ((k_2.d_2) div).b;
            ArrayList items = rebuildAll(model.r, resolver);
            e1_2 rebuiltModel = new e1_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, items, model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I);
            result = new k_2.d_2(rebuiltModel);
        } else if (div instanceof k_2.j_2) {
            R1_2 model = ((k_2.j_2) div).b;
            ArrayList items = rebuildAll(model.o, resolver);
            R1_2 rebuiltModel = new R1_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e, model.f,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, items, model.p,
                    model.q, model.r, model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F);
            result = new k_2.j_2(rebuiltModel);
        } else if (div instanceof k_2.n_2) {
            O2_2 model = ((k_2.n_2) div).b;
            ArrayList items = new ArrayList<>();
            // An entry whose child c is null is kept unchanged.
            for (O2_2.f_2 entry : model.s) {
                k_2 child = entry.c;
                String id;
                b0_2 base;
                if (child != null && (base = child.a()) != null) {
                    id = base.getId();
                } else {
                    id = null;
                }
                // A child with an id raises a NullPointerException here, the same as the check at
                // the top.
                if (id != null) {
                    throw null;
                }
                List rebuiltChild;
                if (entry.c == null) {
                    rebuiltChild = null;
                } else {
                    rebuiltChild = rebuild(entry.c, resolver);
                }
                // The child is replaced only when rebuilding yields exactly one element; otherwise
                // the original entry stays.
                if (rebuiltChild != null && rebuiltChild.size() == 1) {
                    entry = new O2_2.f_2(entry.a_6, entry.b, (k_2) rebuiltChild.get(0), entry.d, entry.e);
                }
                items.add(entry);
            }
            O2_2 rebuiltModel = new O2_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e, model.f,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, model.r, items, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D);
            result = new k_2.n_2(rebuiltModel);
        } else if (div instanceof k_2.o_2) {
            k_2.o_2 wrapper = (k_2.o_2) div;
            ArrayList items = new ArrayList<>();
            p3_2 model = wrapper.b;
            for (p3_2.e_2 entry : model.o) {
                // Unlike the n_2 branch, entry.a_6 is passed on without a null check.
                List rebuiltChild = rebuild(entry.a_6, resolver);
                if (rebuiltChild.size() == 1) {
                    items.add(new p3_2.e_2((k_2) rebuiltChild.get(0), entry.b, entry.c));
                    continue;
                }
                items.add(entry);
            }
            p3_2 rebuiltModel = new p3_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4,
                    model.g_4, model.h_4, model.i, model.j, model.k, model.l, model.m, model.n, items, model.p,
                    model.q, model.r, model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I, model.J);
            result = new k_2.o_2(rebuiltModel);
        }
        return kotlin.collections.CollectionsKt.listOf(result);
    }

    /**
     * Joins the lists returned for each element; an empty input gives an empty list.
     */
    public ArrayList rebuildAll(List list, y6.d_2 resolver) {
        ArrayList result = new ArrayList<>();
        for (k_2 div : (List<k_2>) list) {
            result.addAll((Collection) rebuild(div, resolver));
        }
        return result;
    }

    @Override
    public Object get() {
        ConfigResolver instance = ConfigResolver.getInstance();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
