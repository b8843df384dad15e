/*
 * Small working replacement of the Union SDK's event bus builder: its settings are handed on to
 * greenrobot's EventBus 2.4.
 */
package com.ucweb.union.base.event;

public final class EventBusBuilder {
    public boolean logNoSubscriberMessages = true;
    public boolean sendNoSubscriberEvent = true;

    EventBusBuilder() {
    }

    public EventBus build() {
        return new EventBus(de.greenrobot.event.EventBus.builder()
                .logNoSubscriberMessages(logNoSubscriberMessages)
                .sendNoSubscriberEvent(sendNoSubscriberEvent)
                .build());
    }
}
