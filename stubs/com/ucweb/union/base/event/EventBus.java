/*
 * Small working replacement of the Union SDK's event bus: it hands on to greenrobot's EventBus
 * 2.4, whose onEvent/onEventMainThread method names the subscribers use.
 */
package com.ucweb.union.base.event;

public final class EventBus {
    private final de.greenrobot.event.EventBus bus;

    EventBus(de.greenrobot.event.EventBus bus) {
        this.bus = bus;
    }

    public static EventBusBuilder builder() {
        return new EventBusBuilder();
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
