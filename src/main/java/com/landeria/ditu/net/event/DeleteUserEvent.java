package com.landeria.ditu.net.event;

/**
 * Deleting the logged-in user's account.
 */
public class DeleteUserEvent extends ResultEvent {
}
