/*
 * Wraps a list of CurOrderBean entries in a single field, content.
 */
package com.fast.association.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsLsitBean implements Serializable {
    private List<CurOrderBean>  content;

    /**
     * The output starts with the label SettlementGoodsLsitBean and embeds the list's own toString,
     * or content=null when the list is unset.
     */
    @Override
    public String toString() {
        return "SettlementGoodsLsitBean{" +
                "content=" + content +
                '}';
    }

    public List<CurOrderBean> getContent() {
        return content;
    }

    public void setContent(List<CurOrderBean> content) {
        this.content = content;
    }
}
