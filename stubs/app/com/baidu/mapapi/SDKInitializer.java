// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi;

import android.content.Context;

/**
 * The map here has no engine to load and no data to collect, so consent and start-up have nothing to do, and
 * positions are used as given whatever coordinate type is named.
 */
public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
