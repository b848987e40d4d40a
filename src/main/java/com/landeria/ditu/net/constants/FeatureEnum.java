package com.landeria.ditu.net.constants;

/**
 * Features a user can unlock.
 */
public enum FeatureEnum {
    MAP_VR
}
