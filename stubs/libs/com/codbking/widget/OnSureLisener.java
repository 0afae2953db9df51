// Stand-in for codbking PickTime (com.codbking.widget.OnSureLisener): told the chosen date when 确定 is tapped.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
