// Stand-in for SmartRefreshLayout 1.x's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to its listeners. */
public interface RefreshLayout {
}
