package com.fast.association.bean;

/**
 * A name/id pair shown in a picker. The picker shows toString, which is the name.
 */
public class SexBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
