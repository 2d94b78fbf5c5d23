/*
 * Stand-in for the outside layout-event type that R8 merged into FinderLocationHandler (its kind 1):
 * only the event class that the handler stores.
 */
package layout;

public final class LayoutEvents {
    public static class Event {
    }
}
