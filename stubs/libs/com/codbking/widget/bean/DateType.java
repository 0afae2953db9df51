// Stand-in for codbking PickTime (com.codbking.widget.bean.DateType): which parts of a date the dialog asks for.
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month, day. */
    TYPE_YMD,
    /** Year, month, day, hour, minute. */
    TYPE_YMDHM
}
