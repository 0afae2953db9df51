/*
 * Wraps a single String value, attr_value, with a plain getter and setter.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class LiveUserBean implements Serializable {
    private String attr_value;
    public String getAttr_value() {
        return attr_value;
    }
    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }
}
