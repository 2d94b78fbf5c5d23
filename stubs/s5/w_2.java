package s5;

/** Stand-in for the value a library's Dagger module provides (opaque). */
public class w_2 {
}
