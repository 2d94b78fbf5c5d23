package module;

/** Stand-in for a library's Dagger module: the value it provides. */
public class ValueModule {
    public final ModuleValue value;

    public ValueModule(ModuleValue value) {
        this.value = value;
    }
}
