/*
 * Full-screen picker that lets the user choose three linked areas and hands them back to the
 * caller. Callers open it through startActivity, which uses startActivityForResult and passes any
 * preselection as parcelable extras. onCreate gives that preselection to the picker view, then
 * fills the view when the view model's area tree arrives. A finished pick comes back through
 * PickerResultCallBack and is returned under the same three extra keys.
 */
package com.lorrirel.mall.ui.manage.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AreaBean;
import com.lorrirel.mall.ui.manage.picker.interfaces.PickerResultCallBack;
import com.lorrirel.mall.ui.manage.picker.view.AddressPickerView;
import com.lorrirel.mall.util.SystemBarCompatUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class AddressPickerActivity extends AppCompatActivity implements CancelAdapt,View.OnClickListener {

    private AddressPickerView pickerView;
    private AreaBean province;
    private AreaBean city;
    private AreaBean country;
    private AddressAreaViewModel addressAreaViewModel;

    /**
     * A null area is left out of the intent, so the matching getParcelableExtra in onCreate yields
     * null for that level.
     */
    public static void startActivity(Activity activity, AreaBean province, AreaBean city, AreaBean country, int requestCode) {
        Intent intent = new Intent(activity, AddressPickerActivity.class);
        if(province!=null){intent.putExtra("constant_province",province);}
        if(city!=null){intent.putExtra("constant_city",city);}
        if(country!=null){intent.putExtra("constant_country",country);}
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_picker);
        SystemBarCompatUtils.setScreenImmerse(this);
        findViewById(R.id.empty_view).setOnClickListener(this);
        pickerView = findViewById(R.id.pickerView);
        province = getIntent().getParcelableExtra("constant_province");
        city = getIntent().getParcelableExtra("constant_city");
        country = getIntent().getParcelableExtra("constant_country");
        // Preselection is set before the area data exists, because the tree only arrives later
        // through the observer.
        pickerView.setAreaSelection(province,city,country);
        pickerView.setPickerResultCallBack(new PickerResultCallBack() {
            @Override
            public void onResult(AreaBean province, AreaBean city, AreaBean country) {
                Intent intent = new Intent();
                intent.putExtra("constant_province",province);
                intent.putExtra("constant_city",city);
                intent.putExtra("constant_country",country);
                // The reply reuses the same keys as the request, so the caller reads the result
                // with the constants it used to start the picker.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        // The view model is scoped to this activity, so a recreated activity gets the same
        // instance and its already built tree, and LiveData hands the latest value to the new
        // observer.
        addressAreaViewModel = new ViewModelProvider(AddressPickerActivity.this).get(AddressAreaViewModel.class);
        addressAreaViewModel.getAreaListData().observe(AddressPickerActivity.this, new Observer<List<AreaBean>>() {
            @Override
            public void onChanged(List<AreaBean> areaBeans) {
                pickerView.setData(areaBeans);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the empty view has this listener, so tapping it closes the picker without
        // setResult, and the caller receives RESULT_CANCELED.
        finish();
    }
}
