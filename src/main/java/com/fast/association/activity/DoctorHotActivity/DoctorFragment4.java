/*
 * Runs a paged video list. initData wires the adapter and the pull-to-refresh and load-more
 * listeners, and each listener sets ismore and pageNo before calling getServers. getServers
 * encrypts the query with App.seed and sends it through a Retrofit ApiServer. onNext stores the
 * raw data in dataList and posts a message to handler, which decrypts and parses it and then
 * replaces or appends rows. The listeners, the handler and showError all share pageNo and ismore,
 * so these must still describe the request in flight when its answer arrives.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.vodioActivity.VodioDetailActivity;
import com.fast.association.activity.vodioActivity.VodioDetaillsitAdapter;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.bean.VideoAllListBean;
import com.fast.association.bean.VideoListBean;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists videos 10 per page for the user given through setUserid. The request is built and sent
 * here, not through the presenter.
 */
public class DoctorFragment4 extends BaseFragment<DoctorHotPresenter> implements DoctorHotView, VodioDetaillsitAdapter.OnItemViewDoClickListener {

    /**
     * DoctorFragment4_ViewBinding sets these three views and sets them back to null at unbind,
     * which is why the handler and onError test srfresh before using it.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_count;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    private VodioDetaillsitAdapter adapter1;
    /**
     * One-based page sent as the page parameter.
     */
    private int pageNo=1;
    /**
     * True while the pending response should be appended, false when it should replace the list.
     */
    private boolean ismore=false;
    private String userid;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopset2;

    }

    @Override
    public void onProgress(int currentSize) {

    }

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }

    @Override
    protected void initData() {


         // Starts from an empty ArrayList so addall can append to it before any refresh replaces
         // it.
         adapter1=new VodioDetaillsitAdapter(mContext,new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);

        rv_count.setLayoutManager(mManager);
        rv_count.setAdapter(adapter1);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore=false;
            pageNo=1;
            getServers();
        });
        // pageNo moves forward before the request, for example from 2 to 3; a failure sends it
        // back to 2 in showError.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore=true;
            pageNo++;
            getServers();

        });
        srfresh.setEnableLoadMore(true);
        // userid holds whatever setUserid set before this point, and null until then.
        getServers();

    }
    /**
     * Raw data object of the latest onNext, read only by the handler after message 2.
     */
    private Object dataList;

    /**
     * Only stores the id; the next getServers call sends it, and nothing reloads here.
     */
    public void setUserid(String id){
        userid=id;

    }
    /**
     * Message what=2 means a video page is waiting in dataList: decrypt it with App.seed, parse it
     * as VideoAllListBean, then update the list.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    String  str1 = AESUtil.decrypt(dataList.toString(), App.seed);
                    VideoAllListBean  responseBody = new Gson().fromJson(str1, VideoAllListBean.class);


                    // Parsing runs before this check, but the views are left alone once the
                    // binding is cleared.
                    if(srfresh==null){
                        return;
                    }
                    srfresh.finishLoadMore();
                    srfresh.finishRefresh();
                    if (ismore){
                        // Past the last page nothing is appended and the end flag is set. For
                        // example, totalPage 3 and pageNo 4 shows the end view on the last row,
                        // and pageNo stays at 4.
                        if (pageNo > responseBody.getTotalPage()){
                            adapter1.addall(new ArrayList<>(),true);
                        }else
                            adapter1.addall(responseBody.getList(),false);

                    }else {
                        adapter1.refresh(responseBody.getList());
                    }
                    // The empty state is decided only on page 1: totalPage 0 hides the list and
                    // shows ll_nolist, and later pages leave both views as they are.
                    if (pageNo==1){
                        if (responseBody.getTotalPage()==0){
                            ll_nolist.setVisibility(View.VISIBLE);
                            rv_count.setVisibility(View.GONE);
                        }else {
                            ll_nolist.setVisibility(View.GONE);
                            rv_count.setVisibility(View.VISIBLE);
                        }
                    }


                    break;

            }
        }
    };

    public void getServers(){
        // search_name is always empty and status is fixed to pass, so only page and user_id vary
        // between calls.
        HashMap<String, String> map=new HashMap<>();
        map.put("page",String.valueOf(pageNo));
        map.put("page_size","10");
        map.put("search_name","");
        map.put("status","pass");
        map.put("user_id",userid);

        // fastjson turns the map into JSON text, which is encrypted with App.seed; the encrypted
        // string is the first argument of videolist.
        String json= JSON.toJSON(map).toString();
        String str = AESUtil.encrypt(json, App.seed);
        // A new Retrofit and ApiServer are built on each call, with Gson conversion and RxJava2
        // call adaption.
        Retrofit retrofit =new  Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer service = retrofit.create(ApiServer.class);
        // The call runs on the io scheduler and its callbacks on the Android main thread, so
        // onNext and onError can work with views.
        service.videolist(str,"wacd", App.appkey,App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        // The data is handed to the handler through the dataList field and message
                        // what=2, not used here directly.
                        dataList=model.getData();
                        Message message=new Message();
                        message.what=2;
                        handler.sendMessage(message);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the handler, the views are not touched once the binding is cleared.
                        if (srfresh != null) {
                            showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Stops both the load-more and refresh indicators, and steps a failed load-more's page back,
     * before the base error handling runs.
     */
    public void showError(String msg){
        // Example: a load-more to page 3 fails and pageNo drops to 2, so the next load-more asks
        // for page 3 again; a failed refresh leaves pageNo at 1.
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore){
            pageNo--;
        }
        super.showError(msg);

    }

    /**
     * The DoctorHotView callbacks below are left empty; this fragment's list is filled only
     * through getServers and the handler.
     */
    @Override
    public void wacdlist(BaseModel<RolesListBean> rolesListBean) {



    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> o) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> o) {

    }

    @Override
    public void livelist(BaseModel<Object> o) {

    }

    @Override
    public void mycreate(BaseModel<String> o) {

    }

    @Override
    public void myupload(BaseModel<Object> o) {

    }

    @Override
    public void onItemViewClick2(int viewId, VideoListBean bean, int position) {
        // Opens VodioDetailActivity with the row's video id under the extra key id.
        startActivity(new Intent(mContext, VodioDetailActivity.class).putExtra("id",bean.getVideo_id()));

    }
}
