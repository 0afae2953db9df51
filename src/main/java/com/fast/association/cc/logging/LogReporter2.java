/*
 * Holds one constant string used as a log tag.
 */
package com.fast.association.cc.logging;

/**
 * 日志标签
 */
public class LogReporter2 {

    public static final String TAG = "LogReporter2";
}
