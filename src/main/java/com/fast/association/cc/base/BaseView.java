package com.fast.association.cc.base;

/**
 * 直播推流模块各界面视图角色的公共父接口（contract 中的 View 继承它）
 */
public interface BaseView {

}
