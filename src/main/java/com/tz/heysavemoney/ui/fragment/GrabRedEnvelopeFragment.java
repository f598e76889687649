/*
 * Red envelope tab fragment that inflates its layout and binds a plain base view model built on
 * the host activity.
 */
package com.tz.heysavemoney.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.FragmentGrabRedEnvelopeBinding;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.ui.base.BaseFragment;

/**
 * 抢红包页
 */
public class GrabRedEnvelopeFragment extends BaseFragment<FragmentGrabRedEnvelopeBinding, BaseDemoViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_grab_red_envelope;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Runs inside BaseFragment.onCreateView, after the fragment has been attached, so getActivity
     * returns the host here.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(getActivity());
    }
}
