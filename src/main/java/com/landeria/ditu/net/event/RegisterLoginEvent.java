package com.landeria.ditu.net.event;

/**
 * Registering a user.
 */
public class RegisterLoginEvent extends ResultEvent {
}
