package com.selrotix.infoport.events;

/**
 * Push event.
 */
public final class PushEvent {

    /**
     * Has no fields, so only the event's type carries meaning.
     */
    public PushEvent() {
        super();
    }

}
