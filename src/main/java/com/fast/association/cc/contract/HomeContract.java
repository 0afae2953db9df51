/*
 * Empty view and presenter contracts for the home screen, extending the base types.
 */
package com.fast.association.cc.contract;

import com.fast.association.cc.base.BasePresenter;
import com.fast.association.cc.base.BaseView;

public interface HomeContract {

  interface View extends BaseView{

  }

  interface Presenter extends BasePresenter{

  }
}
