// Stand-in for codbking PickTime (com.codbking.widget.OnChangeLisener): told the date each time a wheel changes.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
