// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/** The app's listeners and the header and footer views only receive it; they call nothing on it. */
public interface RefreshLayout {
}
