package com.ucweb.union.cache;

import com.ucweb.union.base.event.EventBus;
import com.ucweb.union.base.event.EventBusBuilder;

public abstract class CacheComponent {
    private EventBus settings;

    // Lazily builds the event bus used to exchange state messages
    public final EventBus getSettings() {
        if (this.settings == null) {
            EventBusBuilder settingsBuilder = EventBus.builder();
            settingsBuilder.logNoSubscriberMessages = false;
            settingsBuilder.sendNoSubscriberEvent = false;
            this.settings = settingsBuilder.build();
        }
        return this.settings;
    }

    protected final void postEvent(CacheEvent event) {
        // Nothing is posted if the bus has not been built yet; subclasses that call getSettings()
        // in their constructor always have it.
        if (this.settings != null) {
            this.settings.post(event);
        }
    }
}
