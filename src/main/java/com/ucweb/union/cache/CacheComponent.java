package com.ucweb.union.cache;

import com.ucweb.union.base.event.EventBus;
import com.ucweb.union.base.event.EventBusBuilder;

public abstract class CacheComponent {
    private EventBus eventBus;

    // Lazily builds the event bus used to exchange state messages
    public final EventBus getEventBus() {
        if (this.eventBus == null) {
            EventBusBuilder busBuilder = EventBus.builder();
            busBuilder.logNoSubscriberMessages = false;
            busBuilder.sendNoSubscriberEvent = false;
            this.eventBus = busBuilder.build();
        }
        return this.eventBus;
    }

    protected final void postEvent(CacheEvent event) {
        // Nothing is posted if the bus has not been built yet; subclasses that call getEventBus()
        // in their constructor always have it.
        if (this.eventBus != null) {
            this.eventBus.post(event);
        }
    }
}
