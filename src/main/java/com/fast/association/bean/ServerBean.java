/*
 * Holds a text label and a selection flag for one item; the flag is a primitive, so it reads false
 * until setIsselect is called, and toString prints both values.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class ServerBean implements Serializable {

    private String textname;
    private boolean isselect;



    @Override
    public String toString() {
        return "ServerBean{" +
                "textname='" + textname + '\'' +
                ", isselect=" + isselect +
                '}';
    }

    public String getTextname() {
        return textname;
    }

    public void setTextname(String textname) {
        this.textname = textname;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

}
