/*
 * Shows the user's groups in a list and sends a tap on a group to login, account setup, a join
 * application or the group chat. initData builds the adapter and makes the first request through
 * MainsPresenter. listRecommend takes the encrypted reply, decodes it into groups and swaps them
 * into the adapter. While the fragment is resumed it is registered on EventBus, so a String event
 * reloads the list. Several view callbacks are left empty.
 */
package com.fast.association.activity.Homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.App;
import com.fast.association.Im.chat.ChatActivity;
import com.fast.association.R;
import com.fast.association.activity.AddGroupActivity.ApplyGroupActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainsPresenter;
import com.fast.association.activity.MainActivity.MainsView;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GroupBean;
import com.fast.association.bean.GroupListBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementGoodsLsitBean;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListFragment1 extends BaseFragment<MainsPresenter> implements MainsView, GroupRecycleAdapter.OnItemViewDoClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    /**
     * Starts with an empty list; each reply in listRecommend replaces its contents.
     */
    private GroupRecycleAdapter adapter1;
    private String userid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grouplist;
    }

    @Override
    protected MainsPresenter createPresenter() {
        return new MainsPresenter(this);
    }

    /**
     * Read by listRecommend, which toggles the empty-state view only while this is 1.
     */
    private int pageNo = 1;

    @Override
    protected void initData() {
        // The adapter gets an empty list first so the RecyclerView has something to draw before
        // any reply arrives.
        adapter1 = new GroupRecycleAdapter(mContext, new ArrayList<GroupBean>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size lets RecyclerView skip re-measuring itself when only its items change.
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);
        // The first load happens as soon as the views are bound, before any EventBus event can
        // arrive.
        getServers(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits event handling to when the fragment
        // is in front; a sticky event posted while paused is delivered on the next resume.
        EventBus.getDefault().register(this);
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted String triggers a reload; the event's text is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStringEvent(String event) {
        getServers(false);
    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> baseModel) {

    }

    @Override
    public void livelist(BaseModel<Object> baseModel) {

    }

    @Override
    public void Newslist(BaseModel<NewsListBean> baseModel) {

    }

    @Override
    public void block(BaseModel<ArrayList<SettlementGoodsLsitBean>> baseModel) {

    }

    @Override
    public void listRecommend(BaseModel<Object> baseModel) {
        dismissDialog();
        // The payload's string form is AES-decrypted with App.seed, the same key the presenters
        // use to encrypt requests, and must be JSON for GroupListBean.
        String data= AESUtil.decrypt( baseModel.getData().toString(),App.seed);
        GroupListBean bean = new Gson().fromJson(data, GroupListBean.class);
        // The adapter now shares the bean's list, so a later addall would append into that same
        // object.
        adapter1.refresh(bean.getGroupList());
        if(pageNo==1){
            // A first page with zero groups hides the list and shows ll_nolist, and any other size
            // does the reverse.
            if(bean.getGroupList().size()==0){
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            }else{
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void showError(String msg) {
        // The dialog is closed first so a failed request does not leave it on screen before the
        // base class reports msg.
        dismissDialog();
        super.showError(msg);
    }

    private void getServers(boolean isshowload) {
        HashMap<String, String> data = new HashMap<>();
        // The request always carries source "wacd" and no paging or user fields.
        data.put("source","wacd");
        mPresenter.mycreate(data);
    }


    @Override
    public void onItemViewClick(int viewId, GroupBean bean, int position) {
        // A missing user or an empty user id counts as logged out and opens the login screen
        // instead.
        if(App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getId())){
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }else{
            // A logged-in user without an account_id is sent to AddDoctorhotActivity and never
            // reaches the group lookup.
            if(TextUtils.isEmpty( App.getUser_2().getAccount_id())){
                Intent intent = new Intent(mContext, AddDoctorhotActivity.class);
                startActivity(intent);
            }else {
                // The group's public info is fetched asynchronously, and the chosen screen opens
                // only when the callback fires.
                GroupChatManagerKit.getInstance().getProvider().loadGroupPublicInfo(bean.getGroup_id(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        V2TIMGroupInfoResult result = (V2TIMGroupInfoResult) data;
                        // role 0: not yet a member of the group, so apply to join first
                        if(result.getGroupInfo().getRole()==V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_UNDEFINED){
                            // The apply screen gets the group's face url, name, owner and id from
                            // the lookup result, not from the tapped list item.
                            startActivity(new Intent(mContext, ApplyGroupActivity.class).putExtra("faus", result.getGroupInfo().getFaceUrl()).putExtra("name", result.getGroupInfo().getGroupName()).putExtra("username", result.getGroupInfo().getOwner()).putExtra("groupid", result.getGroupInfo().getGroupID()));
                        }else{
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(bean.getGroup_id());
                            chatInfo.setChatName(bean.getName());
                            // Starting an activity from the application context requires
                            // FLAG_ACTIVITY_NEW_TASK, which is why the flag is added below.
                            Intent intent = new Intent(App.instance(), ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.instance().startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // On failure the error is only logged and the tap has no visible effect.
                        TUIKitLog.e("loadGroupInfo", errCode + ":" + errMsg);
                    }
                });

            }
        }

    }
}
