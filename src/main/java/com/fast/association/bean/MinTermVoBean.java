/*
 * Pairs an id and a name with a list of GoodsBean items and a selection flag that starts false,
 * each reached through a plain accessor pair.
 */
package com.fast.association.bean;

import java.io.Serializable;
import java.util.List;

public class MinTermVoBean implements Serializable {

    private String id;
    private String mintermName;

    /**
     * Prints the name under the label mixtermName, which matches the accessor names rather than
     * the mintermName field.
     */
    @Override
    public String toString() {
        return "MinTermVoBean{" +
                "id='" + id + '\'' +
                ", mixtermName='" + mintermName + '\'' +
                ", productList=" + productList +
                ", isselect=" + isselect +
                '}';
    }

    private boolean isselect=false;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean. It stays null
     * until setProductList runs.
     */
    public List<GoodsBean> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsBean> productList) {
        this.productList = productList;
    }

    private List<GoodsBean> productList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMixtermName() {
        return mintermName;
    }

    public void setMixtermName(String mixtermName) {
        this.mintermName = mixtermName;
    }
}
