/*
 * Event with the raw type and no fields beyond those it inherits from BaseMessageEvent.
 */
package com.landeria.ditu.bean.event;

public class PanoramaEvent extends BaseMessageEvent {

}
