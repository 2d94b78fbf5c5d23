/*
 * Stand-in for the outside receiver of layout events that R8 merged into FinderLocationHandler
 * (its kind 1): it keeps the latest event.
 */
package receiver;

import layout.LayoutEvents;

public class EventReceiver {
    public LayoutEvents.Event lastEvent;
}
