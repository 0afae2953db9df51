/*
 * Reads the VersionInfo stored under INTENT_KEY once, in onCreate, so subclasses can use
 * mVersionInfo from onCreateView onward; it stays null when no arguments were set.
 */
package com.fast.association.upload;

import android.app.DialogFragment;
import android.os.Bundle;

/**
 * 升级对话框基类：参数里 INTENT_KEY 放要显示的 VersionInfo
 */
public abstract class BaseUpdateDialogFragment extends DialogFragment {

    public static final String INTENT_KEY = "version_info";

    protected VersionInfo mVersionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mVersionInfo = (VersionInfo) args.getSerializable(INTENT_KEY);
        }
    }
}
