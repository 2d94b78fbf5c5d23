package B6;

/** Stand-in for DivKit's Div: one variant per container kind, each holding its model. */
public abstract class k_2 {
    public abstract b0_2 a();

    public static final class b_2 extends k_2 {
        public final p0_2 b;

        public b_2(p0_2 b) {
            this.b = b;
        }

        @Override
        public b0_2 a() {
            return b;
        }
    }

    public static final class f_2 extends k_2 {
        public final i1_2 b;

        public f_2(i1_2 b) {
            this.b = b;
        }

        @Override
        public b0_2 a() {
            return b;
        }
    }

    public static final class d_2 extends k_2 {
        public final e1_2 b;

        public d_2(e1_2 b) {
            this.b = b;
        }

        @Override
        public b0_2 a() {
            return b;
        }
    }

    public static final class j_2 extends k_2 {
        public final R1_2 b;

        public j_2(R1_2 b) {
            this.b = b;
        }

        @Override
        public b0_2 a() {
            return b;
        }
    }

    public static final class n_2 extends k_2 {
        public final O2_2 b;

        public n_2(O2_2 b) {
            this.b = b;
        }

        @Override
        public b0_2 a() {
            return b;
        }
    }

    public static final class o_2 extends k_2 {
        public final p3_2 b;

        public o_2(p3_2 b) {
            this.b = b;
        }

        @Override
        public b0_2 a() {
            return b;
        }
    }
}
