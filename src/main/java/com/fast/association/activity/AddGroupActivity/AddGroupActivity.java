/*
 * Screen for creating a group chat. It asks the presenter for page 1 of a member list (up to 500
 * entries, filtered by the search text), and the result lands in wacdlist. The user ticks rows or
 * taps select-all, and the chosen members appear in a horizontal strip. Once a group name is typed
 * and at least one member is chosen, the create button is enabled. Create builds a public group
 * with the current user first, opens its chat on success, then reports the group to the server
 * through creategroup. Selection lives in each RolesBean's select flag, and getselectpop turns
 * those flags back into the chosen list.
 */
package com.fast.association.activity.AddGroupActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.Im.chat.ChatActivity;
import com.fast.association.Im.utils.DemoLog;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.DoctorHotPresenter;
import com.fast.association.activity.DoctorHotActivity.DoctorHotView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddGroupActivity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView, AddGroupRecycleAdapter.OnItemViewDoClickListener, DoctorHotListRecycleAdapter.OnItemViewDoClickListener {

    /**
     * Adapter for the horizontal strip of chosen members; it is handed hotlistselect itself, and
     * its delete taps come back through onItemViewClickHot.
     */
    private AddGroupRecycleAdapter recycleAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Its text is the group name in addFriend and the message passed to joinGroup in addGroup; the
     * create button stays disabled while it is empty.
     */
    @BindView(R.id.tv_login)
    EditText tv_login;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    /**
     * Acts as the create button; its enabled state and background are set in three places by the
     * same rule: name not empty and at least one member chosen.
     */
    @BindView(R.id.iv_add)
    TextView iv_add;
    /**
     * Empty means the full list is showing. Any other value makes display and per-row toggling
     * work on searchhotlist instead of hotlist.
     */
    private String searchname = "";
    /**
     * hotlist holds the last unfiltered result, searchhotlist the last search result, and
     * hotlistselect the chosen members, which getselectpop rebuilds from the select flags.
     */
    private List<RolesBean> hotlist = new ArrayList<>();
    private List<RolesBean> searchhotlist = new ArrayList<>();
    private List<RolesBean> hotlistselect = new ArrayList<>();
    /**
     * Adapter for the vertical member list, fed either hotlist or searchhotlist; its row taps
     * arrive in onItemViewClick with positions into whichever list it was last given.
     */
    private DoctorHotListRecycleAdapter adapter1;
    /**
     * State of the select-all toggle, flipped only by the header button; per-row taps change the
     * header icon but leave this flag as it was, so the next header tap acts on this stored value.
     */
    private boolean select = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addgroup;
    }

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @Override
    protected void initData() {
        tv_title_text.setText("创建群组");
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)  //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以生效
                .init();
        fitsLayoutOverlap();

        recycleAdapter = new AddGroupRecycleAdapter(mContext, new ArrayList<>());
        recycleAdapter.setOnItemViewDoClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        // Horizontal orientation makes rvList the strip of chosen avatars, while rv_count keeps
        // the default vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(recycleAdapter);
        adapter1 = new DoctorHotListRecycleAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_count.setLayoutManager(new LinearLayoutManager(mContext));
        rv_count.setHasFixedSize(true);
        rv_count.setNestedScrollingEnabled(false);
        rv_count.setAdapter(adapter1);
        // The search watcher is registered first, then the first request goes out with searchname
        // still empty, so the first result fills hotlist rather than searchhotlist.
        getEdite();
        getServers();

        // Watching the name field keeps the create button in step with typing, since selection
        // changes alone update it only when members are ticked.
        tv_login.addTextChangedListener(textWatcher);
    }

    /**
     * Sends one request for page 1 with a page size of 500 and the current searchname; nothing is
     * returned here, and the list arrives later in wacdlist.
     */
    private void getServers() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(1));
        params.put("page_size", "500");
        params.put("search_name", searchname);
        mPresenter.getImUserList(params, true);
    }

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }

    @OnClick({R.id.iv_add, R.id.iv_title_back, R.id.iv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Select-all sets flags on hotlist and on the search result, and the list being
                // shown stays shown. getselectpop then rebuilds the chosen strip and the create
                // button state from those flags.
                if (select) {
                    iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
                    for (int i = 0; i < hotlist.size(); i++) {
                        hotlist.get(i).setSelect(false);
                    }
                    for (int i = 0; i < searchhotlist.size(); i++) {
                        searchhotlist.get(i).setSelect(false);
                    }
                    select = false;
                } else {
                    iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectyes));
                    for (int i = 0; i < hotlist.size(); i++) {
                        hotlist.get(i).setSelect(true);
                    }
                    for (int i = 0; i < searchhotlist.size(); i++) {
                        searchhotlist.get(i).setSelect(true);
                    }
                    select = true;
                }
                // Refresh whichever list is on screen, matching the rule used by searchname
                // everywhere else.
                if (TextUtils.isEmpty(searchname)) {
                    adapter1.refresh(hotlist);
                } else {
                    adapter1.refresh(searchhotlist);
                }
                getselectpop();
                break;
            case R.id.iv_add:
                addFriend();
                break;
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }


    /**
     * Joins the group whose id equals the current user's id, with the name field's text as the
     * message; an empty id returns early, and both outcomes are only logged.
     */
    public void addGroup(View mView) {
        String id = App.getUser_2().getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        V2TIMManager.getInstance().joinGroup(id, tv_login.getText().toString(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "addGroup err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "addGroup success");
            }
        });
    }


    /**
     * The member list starts with the current user at index 0, followed by each entry of
     * hotlistselect in order; the chat name is the user's name joined to each chosen name with
     * "、".
     */
    public void addFriend() {
        GroupInfo info = new GroupInfo();
        String name = App.getUser_2().getUsername();
        ArrayList<GroupMemberInfo> list = new ArrayList<>();
        GroupMemberInfo infos = new GroupMemberInfo();
        infos.setAccount(App.getUser_2().getId());
        infos.setIconUrl(App.getUser_2().getAvatar());
        infos.setNameCard(App.getUser_2().getUsername());
        list.add(0, infos);
        for (int i = 0; i < hotlistselect.size(); i++) {
            name = name + "、" + hotlistselect.get(i).getName();
            GroupMemberInfo infos1 = new GroupMemberInfo();
            infos1.setAccount(hotlistselect.get(i).getId());
            infos1.setIconUrl(hotlistselect.get(i).getAvatar());
            infos1.setNameCard(hotlistselect.get(i).getName());
            list.add(infos1);
        }
        // Names longer than 20 characters are cut to 20: for a 25-character name, the first 17
        // characters plus "..." give 20.
        if (name.length() > 20) {
            name = name.substring(0, 17) + "...";
        }
        info.setChatName(name);
        info.setGroupName(tv_login.getText().toString());
        info.setMemberDetails(list);
        // A public group that anyone may join; the group name comes from the name field, while the
        // owner label is the current user's name.
        info.setGroupType(V2TIMManager.GROUP_TYPE_PUBLIC);
        info.setJoinType(V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY);
        info.setQzname(App.getUser_2().getUsername());
        GroupChatManagerKit.createGroupChat(info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                // On success, data carries the new group id, used both for the chat screen and for
                // the server report.
                chatInfo.setId(data.toString());
                chatInfo.setChatName(info.getGroupName());
                Intent intent = new Intent(App.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // NEW_TASK is required because the chat is started from the application context
                // rather than from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance().startActivity(intent);
                // The server report runs after the chat screen has been started, and this screen
                // is then closed; an error from createGroupChat is ignored.
                groupcreate(data.toString(), info.getGroupName());
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Fetches the new group's public info to obtain its face URL and owner id, then sends groupId,
     * name, faceUrl and ownerId through the presenter; a load failure is only logged and nothing
     * is sent.
     */
    private void groupcreate(String groupid, String groupname) {
        GroupChatManagerKit.getInstance().getProvider().loadGroupPublicInfo(groupid, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                V2TIMGroupInfoResult v2TIMGroupInfoResult = (V2TIMGroupInfoResult) data;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("groupId", groupid);
                params.put("name", groupname);
                params.put("faceUrl", v2TIMGroupInfoResult.getGroupInfo().getFaceUrl());
                params.put("ownerId", v2TIMGroupInfoResult.getGroupInfo().getOwner());
                mPresenter.creategroup(params);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIKitLog.e("loadGroupInfo", errCode + ":" + errMsg);
            }
        });

    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    /**
     * Beans in a fresh result have their own flags, so each one whose id matches a chosen member
     * is re-ticked. For example, if hotlistselect holds id 7, the new row with id 7 comes back
     * selected.
     */
    @Override
    public void wacdlist(BaseModel<RolesListBean> data) {
        List<RolesBean> list = data.getData().getList();
        if (hotlistselect != null && hotlistselect.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < hotlistselect.size(); j++) {
                    if (hotlistselect.get(j).getId().equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
            }
        }

        // During a search only searchhotlist is replaced. hotlist keeps the full list and its flags,
        // so selections made before the search survive it.
        if (TextUtils.isEmpty(searchname)) {
            hotlist = list;
        } else {
            searchhotlist = list;
        }
        if (TextUtils.isEmpty(searchname)) {
            // Both branches show the list just stored, since list and searchhotlist are the same
            // object in the search case.
            adapter1.refresh(hotlist);
        } else {
            adapter1.refresh(list);
        }
    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> data) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> data) {

    }

    @Override
    public void onItemViewClickHot(int viewId, RolesBean bean, int position) {
        // Here position indexes hotlistselect (the chosen strip), not hotlist. The matching
        // hotlist and search entries are found by id before the strip entry is removed.
        for (int i = 0; i < hotlist.size(); i++) {
            // hotlistselect.get(position) is read before the removal below, so the id lookup needs
            // position to still be valid here. Only the first hotlist match is cleared, while
            // every search match is cleared.
            if (hotlist.get(i).getId().equals(hotlistselect.get(position).getId())) {
                hotlist.get(i).setSelect(false);
                break;
            }
        }
        for (int i = 0; i < searchhotlist.size(); i++) {
            if (searchhotlist.get(i).getId().equals(hotlistselect.get(position).getId())) {
                searchhotlist.get(i).setSelect(false);
            }
        }
        // The strip list is edited directly rather than rebuilt by getselectpop; recycleAdapter
        // already holds this same list object.
        hotlistselect.remove(position);
        recycleAdapter.refresh(hotlistselect);
        // Removing any member means not every row is ticked, so the header shows the unselected
        // icon whatever its prior state.
        iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
        if (TextUtils.isEmpty(searchname)) {
            adapter1.refresh(hotlist);
        } else {
            adapter1.refresh(searchhotlist);
        }
    }

    @Override
    public void myupload(BaseModel<Object> data) {

    }

    @Override
    public void mycreate(BaseModel<String> data) {

    }

    @Override
    public void livelist(BaseModel<Object> data) {

    }

    /**
     * Position indexes the list adapter1 is currently showing: hotlist when searchname is empty,
     * searchhotlist otherwise.
     */
    @Override
    public void onItemViewClick(int viewId, RolesBean bean, int position) {
        switch (viewId) {
            case R.id.iv_select:
                if (TextUtils.isEmpty(searchname)) {
                    hotlist.get(position).setSelect(!hotlist.get(position).isSelect());
                } else {
                    searchhotlist.get(position).setSelect(!searchhotlist.get(position).isSelect());
                    // After toggling a search row, every hotlist entry with a matching id is
                    // replaced by the search bean. The two lists then share those objects, so the
                    // new flag also counts in hotlist and survives clearing the search.
                    for (int i = 0; i < hotlist.size(); i++) {
                        for (int j = 0; j < searchhotlist.size(); j++) {
                            if (hotlist.get(i).getId().equals(searchhotlist.get(j).getId())) {
                                hotlist.set(i, searchhotlist.get(j));
                            }
                        }
                    }
                }
                // unselected and selected count the rows of each kind. The header
                // icon changes only when every row is one way; a mixed state leaves it unchanged.
                // With an empty hotlist both counts equal 0, both branches run, and the selectyes
                // icon wins.
                int unselected = 0;
                int selected = 0;
                for (int i = 0; i < hotlist.size(); i++) {
                    if (!hotlist.get(i).isSelect()) {
                        unselected++;
                    } else {
                        selected++;
                    }
                }
                if (unselected == hotlist.size()) {
                    iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
                }
                if (selected == hotlist.size()) {
                    iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectyes));
                }
                if (TextUtils.isEmpty(searchname)) {
                    adapter1.refresh(hotlist);
                } else {
                    adapter1.refresh(searchhotlist);
                }
                // Rebuilds the chosen list from the flags just changed and updates the strip and
                // the create button.
                getselectpop();
                if (TextUtils.isEmpty(tv_login.getText().toString())
                        || hotlistselect.size() <= 0) {
                    iv_add.setEnabled(false);
                    iv_add.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hui));
                } else {
                    iv_add.setEnabled(true);
                    iv_add.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_lan));
                }
                break;
        }
    }

    /**
     * Clears and rebuilds hotlistselect from select flags. With no search, it takes ticked rows
     * from hotlist. During a search, it takes hotlist first, then ticked search rows whose id is
     * not already present. For example, hotlist with id 3 ticked and search with ids 3 and 9
     * ticked gives [3, 9].
     */
    private void getselectpop() {
        hotlistselect.clear();
        if (TextUtils.isEmpty(searchname)) {
            for (int j = 0; j < hotlist.size(); j++) {
                if (hotlist.get(j).isSelect()) {
                    hotlistselect.add(hotlist.get(j));
                }
            }
        } else {
            for (int j = 0; j < hotlist.size(); j++) {
                if (hotlist.get(j).isSelect()) {
                    hotlistselect.add(hotlist.get(j));
                }
            }
            for (int j = 0; j < searchhotlist.size(); j++) {
                if (searchhotlist.get(j).isSelect()) {
                    boolean selection = false;
                    for (int i = 0; i < hotlistselect.size(); i++) {
                        if (hotlistselect.get(i).getId().equals(searchhotlist.get(j).getId())) {
                            selection = true;
                            break;
                        }
                    }
                    if (!selection) {
                        hotlistselect.add(searchhotlist.get(j));
                    }
                }
            }
        }
        recycleAdapter.refresh(hotlistselect);
        // The two drawables mark the disabled and enabled states of the create button.
        if (TextUtils.isEmpty(tv_login.getText().toString())
                || hotlistselect.size() <= 0) {
            iv_add.setEnabled(false);
            iv_add.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hui));
        } else {
            iv_add.setEnabled(true);
            iv_add.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_lan));
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Guards the text callback against a missing selection list before the size check
            // below.
            if (hotlistselect == null) {
                return;
            }
            if (TextUtils.isEmpty(tv_login.getText().toString())
                    || hotlistselect.size() <= 0) {
                iv_add.setEnabled(false);
                iv_add.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hui));
            } else {
                iv_add.setEnabled(true);
                iv_add.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_lan));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Each edit of the search field stores its text as searchname and requests again, so clearing
     * the field returns to full-list mode with a fresh hotlist. Every keystroke sends a request.
     */
    private void getEdite() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchname = "";
                    getServers();
                } else {
                    searchname = s.toString();
                    getServers();
                }
            }
        });
    }
}
