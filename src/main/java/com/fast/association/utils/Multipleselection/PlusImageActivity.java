/*
 * Shows pictures full screen, one per page. initData reads the path list and start index from the
 * Intent, paints black bars and builds a ViewPager whose adapter reads imgList directly. A delete
 * asks for confirmation first. It then moves the shown path from imgList to removedList and
 * rebuilds the pager, or leaves the screen when no pictures remain. The back button, the back key
 * and the last delete all go through back(), which hands both lists back as the result.
 */
package com.fast.association.utils.Multipleselection;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 查看大图: pages through the pictures of extra img_list from extra position and lets the user
 * delete the one shown. It returns RESULT_CODE_VIEW_IMG with the remaining img_list and the
 * removed paths in pic_path.
 */
public class PlusImageActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.vp_image)
    ViewPager vp_image;
    private ArrayList<String> imgList;
    /**
     * Holds the paths removed on this screen, in the order they were deleted.
     */
    private ArrayList<String> removedList = new ArrayList<>();
    /**
     * Holds the index of the page shown. onPageSelected keeps it in step with the pager, and
     * showPictures clamps it.
     */
    private int mPosition;

    @Override
    protected void initData() {
        imgList = getIntent().getStringArrayListExtra(MainConstant.IMG_LIST);
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        mPosition = getIntent().getIntExtra(MainConstant.POSITION, 0);
        ImmersionBar.with(this)
                .statusBarColorInt(Color.BLACK)
                .navigationBarColorInt(Color.BLACK)
                .init();
        // init() lets content draw under the status bar, so this placeholder is grown by the bar's
        // height to push the title below it.
        ImmersionBar.setTitleBar(this, status_bar_view);
        // Keeps mPosition and the "2/5" title in step with swipes.
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showPosition();
            }
        });
        showPictures();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                back();
                break;
            case R.id.tv_delete:
                // There is nothing to delete when the screen was started without any img_list.
                if (imgList.isEmpty()) {
                    return;
                }
                new CancelOrOkDialog(this, "要删除这张图片吗?") {
                    @Override
                    public void ok() {
                        super.ok();
                        dismiss();
                        // Removes the shown path, after which mPosition may equal the list size;
                        // showPictures clamps it. Deleting index 2 of 3 leaves 2 pictures and
                        // shows index 1 as "2/2".
                        removedList.add(imgList.remove(mPosition));
                        if (imgList.isEmpty()) {
                            back();
                        } else {
                            showPictures();
                        }
                    }
                }.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling the back key here makes it return the lists too. Returning true stops the
        // default finish, which would leave without this result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the pages from imgList and shows mPosition (kept within the list).
     */
    private void showPictures() {
        // Clamps the index into the list; an empty list gives max(0, -1) = 0.
        mPosition = Math.max(0, Math.min(mPosition, imgList.size() - 1));
        // A fresh adapter rebuilds every page. notifyDataSetChanged alone would keep the existing
        // pages, because PagerAdapter's default getItemPosition reports them unchanged.
        vp_image.setAdapter(new ImagePagerAdapter());
        vp_image.setCurrentItem(mPosition);
        showPosition();
    }

    private void showPosition() {
        // Counts from 1, as in "2/5"; an empty list shows nothing.
        tv_title_text.setText(imgList.isEmpty() ? "" : (mPosition + 1) + "/" + imgList.size());
    }

    /**
     * 返回时带回剩下的图片和删掉的图片
     */
    private void back() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(MainConstant.IMG_LIST, imgList);
        intent.putStringArrayListExtra(MainConstant.PIC_PATH, removedList);
        // Uses its own result code rather than RESULT_OK, so the caller matches on
        // RESULT_CODE_VIEW_IMG.
        setResult(MainConstant.RESULT_CODE_VIEW_IMG, intent);
        finishActivity();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creates one ImageView per page, and FIT_CENTER shows the whole picture. destroyItem
            // removes the view when the pager drops that page.
            ImageView imageView = new ImageView(PlusImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PlusImageActivity.this).load(imgList.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
