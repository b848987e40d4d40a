package com.landeria.ditu.net.event;

/**
 * Login, or the configs load at a logged-out start.
 */
public class AutoLoginEvent extends ResultEvent {
}
