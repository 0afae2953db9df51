/*
 * Declares a Retrofit endpoint that fetches one page of chat-room members as an RxJava Observable,
 * filtered by a search name.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.RolesListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Each call sends the AJAX header and the page, page_size and search_name query parameters.
 */
public interface ApiServer {


    /**
     * 获取聊天室成员列表
     * page
     * page_size
     * search_name
     */
    @Headers("x-requested-with:XMLHttpRequest")
    @GET("/api/wacd/group/getImUserList")
    Observable<BaseModel<RolesListBean>> getImUserList(
            @Query("page") String page,
            @Query("page_size") String page_size,
            @Query("search_name") String search_name
    );

}
