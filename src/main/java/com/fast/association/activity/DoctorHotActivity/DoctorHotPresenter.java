/*
 * Turns requests from the doctor-hot screen into network calls and routes each reply back to a
 * DoctorHotView callback. Every method builds a request from apiServer, wraps it in a BaseObserver
 * tied to baseView, and hands both to addDisposable. onSuccess forwards the BaseModel to a view
 * method, and onError shows a message when the view is still set. Several requests share
 * callbacks: wacdlist and getImUserList both answer through wacdlist, creategroup and upload
 * through livelist, and modifyInfo through mycreate, so the view must tell these replies apart by
 * its own state.
 */
package com.fast.association.activity.DoctorHotActivity;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.utils.AESUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoctorHotPresenter extends BasePresenter<DoctorHotView> {

    public DoctorHotPresenter(DoctorHotView baseView) {
        super(baseView);
    }
    //获取名医列表
    public void wacdlist(HashMap<String,String> params, boolean ishow){
        // page, page_size and search_name are read from params, and a missing key yields null,
        // which is passed to the request as is; ishow is handed to BaseObserver unchanged.
        addDisposable(apiServer.wacdlist(params.get("page"),params.get("page_size"),params.get("search_name")), new BaseObserver<RolesListBean>(baseView,ishow) {
            @Override
            public void onSuccess(BaseModel<RolesListBean> o) {
                baseView.wacdlist(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    //获取IM账号列表
    public void getImUserList(HashMap<String,String> params, boolean ishow){
        addDisposable(apiServer.getImUserList(params.get("page"),params.get("page_size"),params.get("search_name")), new BaseObserver<RolesListBean>(baseView,ishow) {
            @Override
            public void onSuccess(BaseModel<RolesListBean> o) {
                // Results go to the same view callback as wacdlist, since both lists arrive as
                // RolesListBean.
                baseView.wacdlist(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void contentList(HashMap<String,String> params){
        // The flag given to BaseObserver is fixed at true here rather than chosen by the caller;
        // account_id selects whose content is listed.
        addDisposable(apiServer.contentList(params.get("page"),params.get("page_size"),params.get("account_id")), new BaseObserver<SettlementBean>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<SettlementBean> o) {
                baseView.contentList(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void mycreate(HashMap<String,String> params) {
        // The whole params map is serialised to JSON and encrypted with AESUtil under App.seed, so
        // the server receives one encrypted string instead of separate fields; livelist and
        // creategroup use the same scheme.
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        addDisposable(apiServer.mycreate(data,"wacd",App.appkey,App.client_id), new BaseObserver<String>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                baseView.mycreate(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    //直播间列表
    public void livelist(HashMap<String,String> params) {
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        addDisposable(apiServer.livelist(data,"wacd",App.appkey,App.client_id), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.livelist(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    //创建群聊
    public void creategroup(HashMap<String,String> params) {
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        addDisposable(apiServer.creategroup(data,"wacd",App.appkey,App.client_id), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                // A successful group creation is reported through livelist, so the view receives
                // it as a BaseModel<Object>.
                baseView.livelist(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void contentDetail(String id) {
        // Authenticates with the access token from App.getUser_2(), so a logged-in user must be
        // available when this is called.
        addDisposable(apiServer.contentDetail(id,App.client_id,App.getUser_2().getAccess_token(),App.appkey,"wacd"), new BaseObserver<MechanismBean>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<MechanismBean> o) {
                baseView.contentDetail(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void upload(String img) {
        File file = new File( img );
        // The file is sent under the fixed media type image/jpg, whatever its real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named img here, while myupload sends its file under fileField to a
        // different endpoint.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        addDisposable(apiServer.file(part), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                // Upload results are reported through livelist, the same callback used by livelist
                // and creategroup.
                baseView.livelist(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void myupload(String img) {
        File file = new File( img );
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileField", file.getName(), requestBody);
        // Unlike upload, this call also sends the client id, access token and app key, and it
        // replies through its own myupload callback.
        addDisposable(apiServer.myupload(part,App.client_id,App.getUser_2().getAccess_token(),App.appkey,"wacd"), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.myupload(o);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /*上传修改*/
    public void modifyInfo( HashMap<String, String> params) {
        // Eleven values are pulled from params by key and sent as separate, unencrypted fields;
        // any absent key is sent as null.
        addDisposable(apiServer.modifyInfo(params.get("source"),params.get("id"), params.get("name"),params.get("mobile"),params.get("country_name"),
                params.get("unit"), params.get("depart_id"),params.get("depart"),params.get("info"),params.get("auth_imgs"),
                params.get("invite_code")
                ), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                baseView.mycreate(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The server's message is dropped and a fixed failure text is shown instead.
                    baseView.showError("修改失败");
                }
            }
        });
    }
}
