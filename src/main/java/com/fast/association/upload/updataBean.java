package com.fast.association.upload;

/**
 * The upgrade reply: filepath is where the new package is downloaded from.
 */
public class updataBean {
    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
