package com.selrotix.infoport.events;

/**
 * Push event.
 */
public final class PushEvent {
}
