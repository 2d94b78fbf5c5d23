package y6;

/** Stand-in for DivKit's ExpressionResolver (only passed through). */
public interface d_2 {
}
