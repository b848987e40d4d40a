/*
 * Empty class that carries no data and does not extend BaseMessageEvent.
 */
package com.landeria.ditu.bean.event;

public class PositionEvent {
}
