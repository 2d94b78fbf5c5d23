package B6;

/** Stand-in for DivKit's DivVariable: seven kinds, each holding its named variable b. */
public abstract class O3_2 {
    public final Variable b;

    protected O3_2(Variable b) {
        this.b = b;
    }

    /** A variable model: a is its name. */
    public static final class Variable {
        public final String a;

        public Variable(String a) {
            this.a = a;
        }
    }

    public static final class a_2 extends O3_2 {
        public a_2(Variable b) {
            super(b);
        }
    }

    public static final class b_2 extends O3_2 {
        public b_2(Variable b) {
            super(b);
        }
    }

    public static final class d_2 extends O3_2 {
        public d_2(Variable b) {
            super(b);
        }
    }

    public static final class e_2 extends O3_2 {
        public e_2(Variable b) {
            super(b);
        }
    }

    public static final class f_2 extends O3_2 {
        public f_2(Variable b) {
            super(b);
        }
    }

    public static final class g_2 extends O3_2 {
        public g_2(Variable b) {
            super(b);
        }
    }

    public static final class h_2 extends O3_2 {
        public h_2(Variable b) {
            super(b);
        }
    }
}
