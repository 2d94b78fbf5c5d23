/*
 * Each subclass only hands its Variable to the shared value field, and a Variable here keeps
 * nothing but its name.
 */
package com.yandex.div2;

/** Stand-in for DivKit's DivVariable: seven kinds, each holding its named variable. */
public abstract class DivVariable {
    public final Variable value;

    protected DivVariable(Variable value) {
        this.value = value;
    }

    /** A variable model, with its name. */
    public static final class Variable {
        public final String name;

        public Variable(String name) {
            this.name = name;
        }
    }

    public static final class a_2 extends DivVariable {
        public a_2(Variable value) {
            super(value);
        }
    }

    public static final class b_2 extends DivVariable {
        public b_2(Variable value) {
            super(value);
        }
    }

    public static final class d_2 extends DivVariable {
        public d_2(Variable value) {
            super(value);
        }
    }

    public static final class e_2 extends DivVariable {
        public e_2(Variable value) {
            super(value);
        }
    }

    public static final class f_2 extends DivVariable {
        public f_2(Variable value) {
            super(value);
        }
    }

    public static final class g_2 extends DivVariable {
        public g_2(Variable value) {
            super(value);
        }
    }

    public static final class h_2 extends DivVariable {
        public h_2(Variable value) {
            super(value);
        }
    }
}
