// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): how a header or footer shows in the space the pull opens.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves in with the content at its full height. */
    Translate,
    /** Moves in with the content and is squeezed into the part that is open so far. */
    Scale
}
