package s5;

/** Stand-in for a library's Dagger module: the value k it provides. */
public class j_2 {
    public final w_2 k;

    public j_2(w_2 k) {
        this.k = k;
    }
}
