/*
 * Shows a vertical list of live items through LiveallAdapter, which starts with an empty list,
 * with this fragment registered as the item-click listener. Nothing here loads data into the
 * adapter. The progress callbacks and the item click handler have empty bodies.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseFragment;
import com.fast.association.bean.CountryBean;
import com.fast.association.bean.LiveBean;

import java.util.ArrayList;

public class LiveAllFragment1 extends BaseFragment<MainPresenter> implements MainView, LiveallAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    private ArrayList<CountryBean> serverBeanList;
    private LiveallAdapter adapter1;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        serverBeanList = new ArrayList<>();
        // The adapter gets its own new empty list.
        adapter1 = new LiveallAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells the RecyclerView that its size does not depend on adapter contents, so content
        // changes skip a full layout of the list itself.
        rv_server.setHasFixedSize(true);
        // Turns off nested scrolling so the list does not scroll on its own and moves with any
        // enclosing scrolling parent.
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveall;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Registered in initData, but a tap on an item does nothing.
     */
    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {

    }

    @Override
    public void onProgress(int progress) {

    }

}
