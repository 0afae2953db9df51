/*
 * Holds three coin totals, gold_coin, day_gold_coin and week_gold_coin, as independent Strings.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class JInbiBean implements Serializable {

    /**
     * None of the three is derived from another. Each is returned exactly as set, so callers must
     * parse them before doing any arithmetic.
     */
    private  String gold_coin;
    private String     day_gold_coin;
    private String week_gold_coin;

    public String getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(String gold_coin) {
        this.gold_coin = gold_coin;
    }

    public String getDay_gold_coin() {
        return day_gold_coin;
    }

    public void setDay_gold_coin(String day_gold_coin) {
        this.day_gold_coin = day_gold_coin;
    }

    public String getWeek_gold_coin() {
        return week_gold_coin;
    }

    public void setWeek_gold_coin(String week_gold_coin) {
        this.week_gold_coin = week_gold_coin;
    }
}
