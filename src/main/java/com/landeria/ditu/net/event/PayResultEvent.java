package com.landeria.ditu.net.event;

/**
 * A payment's outcome as the backend tells it.
 */
public class PayResultEvent extends ResultEvent {
}
