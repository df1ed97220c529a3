// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The type the refresh and load-more listeners are handed; the app calls nothing on it. */
public interface RefreshLayout {
}
