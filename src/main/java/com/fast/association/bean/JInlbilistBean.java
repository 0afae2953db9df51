/*
 * Holds one coin entry: an amount, its creation time and an operation name, all as text.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class JInlbilistBean implements Serializable {
    /**
     * The amount stays a String, so its sign and format are kept exactly as set, and parsing is
     * left to callers.
     */
    private String gold_coin;
    private String create_at;
    private  String opt_name;

    public String getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(String gold_coin) {
        this.gold_coin = gold_coin;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }
}
