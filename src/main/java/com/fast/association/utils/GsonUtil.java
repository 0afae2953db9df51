/*
 * Maps reply data to a typed object using one shared Gson instance.
 */
package com.fast.association.utils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 把回复里的 data（JSON 文本或已解析的对象）转成 cls 的实例，data 为空时返回 null
     */
    public static <T> T GsonToBean(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        if (data instanceof String) {
            return gson.fromJson((String) data, cls);
        }
        // A parsed object such as a map is turned into a JSON tree and read as cls from there,
        // without going through text.
        return gson.fromJson(gson.toJsonTree(data), cls);
    }
}
