package com.landeria.ditu.net.common.dto;

/**
 * How a scenic spot opens: Google street view at its position, or its url.
 */
public enum OpenTypeEnum {
    GOOGLE, BAIDU, URL
}
