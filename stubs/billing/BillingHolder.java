package billing;

/** Stand-in for the library's module holding the service it provides. */
public class BillingHolder {
    public final Object service;

    public BillingHolder(Object service) {
        this.service = service;
    }
}
