package B6;

/** Stand-in for DivKit's DivBase: what every div model has. */
public interface b0_2 {
    String getId();
}
