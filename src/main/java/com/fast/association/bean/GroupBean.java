/*
 * A Gson-filled holder for one recommended chat group, with no logic of its own.
 */
package com.fast.association.bean;

/**
 * One recommended chat group. create_at is "date time".
 */
public class GroupBean {
    private String group_id;
    private String name;
    private String description;
    /**
     * The group's image address, as sent.
     */
    private String face_url;
    /**
     * Stored as one string, so any split into date and time is done by the reader.
     */
    private String create_at;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
