package com.landeria.ditu.net.constants;

/**
 * Config keys read as numbers.
 */
public enum SysConfigEnum {
    MAPVR_CHINA_ID
}
