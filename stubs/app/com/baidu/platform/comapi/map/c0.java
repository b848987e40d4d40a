// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.map;

/** The style drawn over a line's base style; its flags tell the engine how to treat it. */
public class c0 extends a0 {
    int flags;

    public void d(int flags) {
        this.flags = flags;
    }
}
