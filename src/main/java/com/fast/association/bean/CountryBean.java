package com.fast.association.bean;

import java.io.Serializable;

/**
 * One row of the country picker: type 1 is a heading, 2 a country named "name+dial code".
 * It travels as the "item" extra, so it is Serializable.
 */
public class CountryBean implements Serializable {
    private String name;
    private int type;

    public CountryBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
