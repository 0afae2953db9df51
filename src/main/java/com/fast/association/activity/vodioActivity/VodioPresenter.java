/*
 * Sends the video screen's network requests and hands each result to a VodioView. Two methods
 * serialize a parameter map to JSON, encrypt it with AESUtil using App.seed, and post it together
 * with the app key and client id. Two others upload a local file as one multipart form part. Each
 * request is registered through addDisposable with a BaseObserver: onSuccess passes the BaseModel
 * to the matching view callback, and onError shows the message if the view is still set.
 */
package com.fast.association.activity.vodioActivity;

import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.file.ProgressRequestBody;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VodioPresenter extends BasePresenter<VodioView> {

    public VodioPresenter(VodioView baseView) {
        super(baseView);
    }

    public void addvideo(HashMap<String, String> params){
        // The whole map becomes one JSON object, which is encrypted as a single string. The
        // literal "wacd", App.appkey and App.client_id go as separate arguments.
        String post = AESUtil.encrypt(JSON.toJSON(params).toString(),App.seed);
        addDisposable(apiServer.videosave(post, "wacd", App.appkey, App.client_id), new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.addvideo(bean);
            }

            @Override
            public void onError(String msg) {
                // Guards against the view having been cleared before the error arrives.
                if (baseView !=null){

                    baseView.showError(msg);
                }
            }
        });
    }

    public void saveComment(HashMap<String, String> params){
        String post = AESUtil.encrypt(JSON.toJSON(params).toString(),App.seed);
        addDisposable(apiServer.saveComment(post, "wacd", App.appkey, App.client_id), new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseModel bean) {
                // A saved comment is reported through addvideo, the same callback a saved video
                // uses.
                baseView.addvideo(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView !=null){

                    baseView.showError(msg);
                }
            }
        });
    }

    public void myupload(String url){
        File file = new File( url);
        // The part is always typed image/jpg, whatever the file holds, and is sent under form
        // field "img".
        RequestBody requestBody=RequestBody.create(MediaType.parse("image/jpg"),file);
        MultipartBody.Part multipartBody= MultipartBody.Part.createFormData("img",file.getName(),requestBody);
        addDisposable(apiServer.file(multipartBody), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.myupload(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView !=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Returns null when the URL has no extension or the extension has no known MIME type. For
     * "/sdcard/a.mp4" the extension is "mp4" and the platform map gives "video/mp4".
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime_type = MimeTypeMap.getSingleton();
            type = mime_type.getMimeTypeFromExtension(extension);
        }
        return type;
    }


    public void uploadVideo(String url){
        File file = new File( url);
        // A null type from getMimeType goes on to ProgressRequestBody unchanged.
        String mt=getMimeType(file.getAbsolutePath());
        RequestBody requestBody=new ProgressRequestBody(file,mt,baseView);
        // Form field "video". The server result goes to uploadVideo.
        MultipartBody.Part multipartBody= MultipartBody.Part.createFormData("video",file.getName(),requestBody);
        addDisposable(apiServer.uploadVideo(multipartBody), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.uploadVideo(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView !=null){
                    baseView.showError(msg);
                }
            }
        });
    }



}
