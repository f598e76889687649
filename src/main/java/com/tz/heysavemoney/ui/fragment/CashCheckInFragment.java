/*
 * Cash check-in tab fragment that inflates its layout and binds a plain base view model built on
 * the host activity.
 */
package com.tz.heysavemoney.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.FragmentCashCheckInBinding;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.ui.base.BaseFragment;

/**
 * 现金签到页
 */
public class CashCheckInFragment extends BaseFragment<FragmentCashCheckInBinding, BaseDemoViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cash_check_in;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Called from onCreateView, when the fragment is attached, so getActivity returns the host
     * page here.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(getActivity());
    }
}
