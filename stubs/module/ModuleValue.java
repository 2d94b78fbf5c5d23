package module;

/** Stand-in for the value a library's Dagger module provides (opaque). */
public class ModuleValue {
}
