/*
 * View contract adding no callbacks beyond BaseView; MainPresenter uses it.
 */
package com.fast.association.activity;

import com.fast.association.base.mvp.BaseView;

public interface MainView extends BaseView {
}
