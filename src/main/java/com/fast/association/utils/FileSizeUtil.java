/*
 * Measures a path's size in bytes by walking it recursively: a file counts its length and a folder
 * counts the sum of its children.
 */
package com.fast.association.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹（含其下所有文件）的大小，单位字节；路径不存在时为 0
     */
    public static long getFileOrFilesSize(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        return getSize(new File(filePath));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that can't be read; that folder then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
