/*
 * Groups separate helpers: keyOf takes a variable's name from whichever known variant it is,
 * runIfEnabled gates a callback on a configuration flag, and get() hands out the ConfigResolver
 * instance. Most of the code, rebuild and rebuildAll, walks a div tree depth-first: for each
 * container kind the child list is rebuilt through rebuildAll, which calls rebuild per child and
 * joins the one-element lists it returns, and the model is then copied field by field with only
 * that list replaced. Any other kind of div comes back as the same object inside a one-element
 * list.
 */
package app.metrics;

import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.Div;
import com.yandex.div2.DivBase;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivVariable;

import com.google.firebase.perf.config.ConfigResolver;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import services.AppServices;

/**
 * Holds no fields, so its methods share no state and get() is its only Provider behaviour.
 */
public class RecordMapper implements Provider {
    /**
     * Each of the seven listed variants yields its variable name as the key. Any other subtype
     * throws NoWhenBranchMatchedException, so a new variant needs its own branch here.
     */
    public static final String keyOf(DivVariable value) {
        String key;
        if (value instanceof DivVariable.a_2) {
            key = ((DivVariable.a_2) value).value.name;
        } else if (value instanceof DivVariable.e_2) {
            key = ((DivVariable.e_2) value).value.name;
        } else if (value instanceof DivVariable.f_2) {
            key = ((DivVariable.f_2) value).value.name;
        } else if (value instanceof DivVariable.g_2) {
            key = ((DivVariable.g_2) value).value.name;
        } else if (value instanceof DivVariable.b_2) {
            key = ((DivVariable.b_2) value).value.name;
        } else if (value instanceof DivVariable.h_2) {
            key = ((DivVariable.h_2) value).value.name;
        } else {
            if (!(value instanceof DivVariable.d_2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            key = ((DivVariable.d_2) value).value.name;
        }
        return key;
    }

    /**
     * Joins the project id and app id into a console address by plain concatenation, with the app
     * id after a platform prefix; nothing is encoded, and a null id becomes the text null.
     */
    public static String buildConsoleUrl(String projectId, String appId) {
        return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId;
    }

    public static void runIfEnabled(kotlin.jvm.functions.Function0 action) {
        // The flag is read from the AppServices instance on every call, so each call is gated by
        // the flag's value at that moment.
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
        // Multiplies by one constant in 64-bit arithmetic, keeps the low 32 bits, rotates left by
        // 15, then multiplies by a second constant and keeps the low 32 bits again. Example: hash
        // 0 stays 0, since every step maps zero to zero.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    // Rebuilds the element with its children rebuilt and returns it as a one-element list.
    public List rebuild(Div div, ExpressionResolver resolver) {
        // Starting from the input means any kind not matched below is returned unchanged, wrapped
        // in a list.
        Div result = div;
        // An element that carries an id is rejected here.
        if (div.value().getId() != null) {
            // Each child also passes through rebuild, so an id anywhere in the subtree aborts the
            // whole call and nothing built so far is returned.
            throw null;
        }
        if (div instanceof Div.Container) {
            DivContainer model = ((Div.Container) div).value;
            // Container children live in field t; rebuildAll fills a new list, so the original
            // model's list is not modified.
            ArrayList items = rebuildAll(model.t, resolver);
            // Every argument except the child list is copied from the old model in positional
            // order, so the copy shares those values with the original.
            DivContainer rebuiltModel = new DivContainer(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4,
                    model.g_4, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, model.r, model.s, items, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I, model.J,
                    model.K, model.L, model.M);
            result = new Div.Container(rebuiltModel);
        } else if (div instanceof Div.Grid) {
            DivGrid model = ((Div.Grid) div).value;
            // Grid also keeps its children in t.
            ArrayList items = rebuildAll(model.t, resolver);
            DivGrid rebuiltModel = new DivGrid(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, model.r, model.s, items, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I);
            result = new Div.Grid(rebuiltModel);
        } else if (div instanceof Div.Gallery) {
            DivGallery model = ((Div.Gallery) div).value;
            // Gallery keeps its children in r rather than t, so the rebuilt list replaces r in the
            // copy.
            ArrayList items = rebuildAll(model.r, resolver);
            DivGallery rebuiltModel = new DivGallery(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, items, model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I);
            result = new Div.Gallery(rebuiltModel);
        } else if (div instanceof Div.Pager) {
            DivPager model = ((Div.Pager) div).value;
            // Pager keeps its children in o.
            ArrayList items = rebuildAll(model.o, resolver);
            DivPager rebuiltModel = new DivPager(model.a_6, model.b_4, model.c_5, model.d_4, model.e, model.f,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, items, model.p,
                    model.q, model.r, model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F);
            result = new Div.Pager(rebuiltModel);
        } else if (div instanceof Div.State) {
            DivState model = ((Div.State) div).value;
            // State entries are handled one by one instead of through rebuildAll, because each
            // child sits inside a DivState.State whose other fields must be kept.
            ArrayList items = new ArrayList<>();
            // An entry whose child div is null is kept unchanged.
            for (DivState.State entry : model.s) {
                Div child = entry.div;
                String id;
                DivBase base;
                // The id is read only when both the child and its value() are non-null; otherwise
                // id stays null and the entry passes the check.
                if (child != null && (base = child.value()) != null) {
                    id = base.getId();
                } else {
                    id = null;
                }
                if (id != null) {
                    // This catches an id on the entry's own child before recursing; ids deeper
                    // down are caught by the recursive call.
                    throw null;
                }
                List rebuiltChild;
                if (entry.div == null) {
                    rebuiltChild = null;
                } else {
                    rebuiltChild = rebuild(entry.div, resolver);
                }
                // rebuild always returns exactly one element when it returns, so a non-null child
                // is replaced by its rebuilt copy while fields a_6, b, d and e are kept.
                if (rebuiltChild != null && rebuiltChild.size() == 1) {
                    entry = new DivState.State(entry.a_6, entry.b, (Div) rebuiltChild.get(0), entry.d, entry.e);
                }
                // Entries keep their original order in the new list.
                items.add(entry);
            }
            // The rebuilt entry list takes the place of field s.
            DivState rebuiltModel = new DivState(model.a_6, model.b_4, model.c_5, model.d_4, model.e, model.f,
                    model.g, model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p,
                    model.q, model.r, items, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D);
            result = new Div.State(rebuiltModel);
        } else if (div instanceof Div.Tabs) {
            Div.Tabs wrapper = (Div.Tabs) div;
            ArrayList items = new ArrayList<>();
            DivTabs model = wrapper.value;
            // Tab items live in field o; each is rebuilt in order.
            for (DivTabs.Item entry : model.o) {
                // Unlike the State branch, entry.div is passed on without a null check.
                List rebuiltChild = rebuild(entry.div, resolver);
                if (rebuiltChild.size() == 1) {
                    // The new item keeps fields b and c from the old one and swaps in the rebuilt
                    // div.
                    items.add(new DivTabs.Item((Div) rebuiltChild.get(0), entry.b, entry.c));
                    continue;
                }
                items.add(entry);
            }
            DivTabs rebuiltModel = new DivTabs(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4,
                    model.g_4, model.h_4, model.i, model.j, model.k, model.l, model.m, model.n, items, model.p,
                    model.q, model.r, model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z,
                    model.A, model.B, model.C, model.D, model.E, model.F, model.G, model.H, model.I, model.J);
            result = new Div.Tabs(rebuiltModel);
        }
        // listOf yields exactly one element, which lets rebuildAll produce one output per input
        // child.
        return kotlin.collections.CollectionsKt.listOf(result);
    }

    /**
     * Joins rebuild results in input order; an empty list gives an empty ArrayList, and the first
     * child that throws aborts the call.
     */
    public ArrayList rebuildAll(List list, ExpressionResolver resolver) {
        ArrayList result = new ArrayList<>();
        for (Div div : (List<Div>) list) {
            result.addAll((Collection) rebuild(div, resolver));
        }
        return result;
    }

    @Override
    public Object get() {
        // Fetched from ConfigResolver.getInstance() on each call; checkNotNull turns a null into a
        // NullPointerException with the given message.
        ConfigResolver instance = ConfigResolver.getInstance();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
