/*
 * Checks how BaseObserver routes a reply model to onSuccess or onError by its status and code, and
 * how it turns transport and parse exceptions into messages. Recorder keeps only the last routed
 * call, so route and fail each build a fresh one per case. The second test checks that
 * BaseObserverFlowable requests its items itself.
 */
package com.fast.association.base.mvp;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import io.reactivex.Flowable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

public class BaseObserverTest {

    /** Records where a reply or an error was routed. */
    private static class Recorder extends BaseObserver<String> {
        String result;

        @Override
        public void onSuccess(BaseModel<String> model) {
            result = "success:" + model.getData();
        }

        @Override
        public void onError(String msg) {
            result = "error:" + msg;
        }
    }

    /**
     * Builds a model from the four fields, feeds it to onNext and returns where it went; for
     * example status success with data a gives success:a.
     */
    private static String route(String status, String code, String msg, String data) {
        BaseModel<String> model = new BaseModel<>();
        model.setStatus(status);
        model.setCode(code);
        model.setMsg(msg);
        model.setData(data);
        Recorder recorder = new Recorder();
        recorder.onNext(model);
        return recorder.result;
    }

    private static String fail(Throwable e) {
        Recorder recorder = new Recorder();
        recorder.onError(e);
        return recorder.result;
    }

    @Test
    public void routesStatusCodeAndTransportErrors() {
        // Status success or 1 succeeds whatever the code; failure passes the server's message
        // through; any other status gives the parse-failure message. An empty or null status falls
        // back to the code, where 0 succeeds and 1 gives the parse-failure message.
        assertEquals("success:a", route("success", null, null, "a"));
        assertEquals("success:b", route("1", "9", null, "b"));
        assertEquals("error:密码错误", route("failure", "0", "密码错误", "c"));
        assertEquals("error:数据解析失败", route("2", "0", "其他", "d"));
        assertEquals("success:e", route("", "0", null, "e"));
        assertEquals("success:f", route(null, "0", null, "f"));
        assertEquals("error:数据解析失败", route("", "1", "错误", "g"));

        // An HTTP 500 is reported with the timeout message, not with the server's body.
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals("error:网络超时", fail(http));
        assertEquals("error:连接错误", fail(new ConnectException("refused")));
        assertEquals("error:连接错误", fail(new UnknownHostException("nohost")));
        assertEquals("error:连接超时", fail(new SocketTimeoutException("timeout")));
        assertEquals("error:数据解析失败", fail(new JsonParseException("bad json")));
        // An exception of no listed kind gives its toString as the message.
        IllegalStateException other = new IllegalStateException("boom");
        assertEquals("error:" + other, fail(other));
    }

    @Test
    public void flowableSubscriberRequestsItsReply() {
        BaseModel<String> model = new BaseModel<>();
        model.setStatus("success");
        model.setData("a");
        String[] result = new String[1];
        // A Reactive Streams subscriber gets nothing until it requests, so result[0] is only set
        // if BaseObserverFlowable requests on subscribe.
        Flowable.just(model).subscribe(new BaseObserverFlowable<String>(null) {
            @Override
            public void onSuccess(BaseModel<String> reply) {
                result[0] = "success:" + reply.getData();
            }

            @Override
            public void onError(String msg) {
                result[0] = "error:" + msg;
            }
        });
        assertEquals("success:a", result[0]);
    }
}
