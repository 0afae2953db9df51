/*
 * Shows the upgrade prompt from the VersionInfo that the base class loaded. onCreateView fills in
 * the title and content and wires the two buttons, and onStart sizes the window. openUrl hands the
 * download address to whatever app handles ACTION_VIEW. When VersionInfo has no title, the
 * layout's own title text stays.
 */
package com.fast.association.upload;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.association.R;

/**
 * 升级提示：显示 VersionInfo 的标题和内容；“立即升级”用浏览器等打开它的下载地址，“以后再说”关闭
 */
public class SimpleUpdateFragment extends BaseUpdateDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The no-title feature has to be requested before the dialog's content is set, which
            // is why it is requested here while the view is being created.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_simple_update, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_update_title);
        TextView tvContent = view.findViewById(R.id.tv_update_content);
        if (mVersionInfo != null) {
            if (!TextUtils.isEmpty(mVersionInfo.getTitle())) {
                tvTitle.setText(mVersionInfo.getTitle());
            }
            tvContent.setText(mVersionInfo.getContent());
        }
        // Hides the content line when VersionInfo is missing or its content is empty, so no blank
        // gap is left.
        tvContent.setVisibility(TextUtils.isEmpty(tvContent.getText()) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_update_cancel).setOnClickListener(v -> dismiss());
        // The dialog is dismissed after the attempt to open the url, even when there is no url or
        // no app was found; the toast still appears.
        view.findViewById(R.id.tv_update_ok).setOnClickListener(v -> {
            openUrl();
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent background lets the layout's own shape show. The width is 80% of the
            // screen (a 1080px screen gives 864px) and the height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void openUrl() {
        String url = mVersionInfo == null ? null : mVersionInfo.getUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getActivity(), "暂无下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Uri.parse doesn't validate the address. A url that no app can view ends in
            // ActivityNotFoundException and a toast rather than a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "没有可打开下载地址的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
