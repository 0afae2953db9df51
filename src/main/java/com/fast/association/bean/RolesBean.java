/*
 * A Gson-filled holder for one expert, plus a client-side select flag that pickers toggle.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * One expert (doctor or account). It travels as the "bean" extra, so it is Serializable.
 * select is kept on the client only, for pickers.
 */
public class RolesBean implements Serializable {
    /**
     * id and account_id are separate keys; do not use one in place of the other.
     */
    private String id;
    private String account_id;
    private String avatar;
    private String name;
    private String depart;
    private String unit;
    private String intro;
    /**
     * Not in the JSON, so Gson leaves it false. Because it is serialized with the bean, a picked
     * state survives the trip through an extra.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
