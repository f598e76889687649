/*
 * Shows a list of areas read from the string array city_areas and returns the one the user taps to
 * the caller. initData splits each array entry into a display name and a code, keeps them in two
 * lists in the same order, and shows only the names. A tap puts the code and name at that position
 * into the result Intent under "code" and "name", sets RESULT_OK and closes the page, so the
 * caller must start it for a result.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityCityChooseBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区页面。点选后以 RESULT_OK 返回 "code"(区号码) 和 "name"(名称)
 */
public class CityChooseActivity extends BaseActivity<ActivityCityChooseBinding, BaseDemoViewModel> {
    /**
     * Filled in step with codes, so one list position gives both the name and the code of the same
     * entry.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "选择地区");
        // 每项为 "名称,区号码"
        for (String item : getResources().getStringArray(R.array.city_areas)) {
            // Each entry must contain a comma, or parts[1] throws; for example "Area,123" gives
            // name "Area" and code "123", and any text after a second comma is dropped.
            String[] parts = item.split(",");
            names.add(parts[0]);
            codes.add(parts[1]);
        }
        // The adapter reads the names list, so list positions passed to the click listener index
        // names and codes alike.
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("code", codes.get(position));
                intent.putExtra("name", names.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_city_choose;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
