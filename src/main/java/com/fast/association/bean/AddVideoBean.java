package com.fast.association.bean;

/**
 * Reply data of the video upload: the id the server gave the stored file.
 */
public class AddVideoBean {
    private String file_id;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }
}
