// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): what the layout is doing right now.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    Refreshing,
    PullUpToLoad,
    Loading
}
