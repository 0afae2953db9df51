package com.fast.association.bean;

/**
 * One consultation of the user's. status "0" pending, "1" approved, "-1" rejected. The edit and
 * detail screens read it as a live (the "bean" extra), so it is one, with the live fields too.
 */
public class huizenBean extends LiveBean {
    private String title;
    private String start_time;
    private String status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
