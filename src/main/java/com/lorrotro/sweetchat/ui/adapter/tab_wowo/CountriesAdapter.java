/*
 * Shows a list of countries with a flag and a name, and lets the user choose one. The chosen
 * country is held in model. Each bind marks the row whose locale equals the chosen locale as
 * selected. A tap stores the tapped country, tells the callback and redraws every row, so the old
 * highlight is cleared.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.RoomCountryCallBack;
import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class CountriesAdapter extends BaseQuickAdapter<CountryModel, BaseViewHolder> {
    public Activity mActivity;
    public RoomCountryCallBack callBack;
    /**
     * The current choice; while null, or while its locale is null, no row is highlighted.
     */
    public CountryModel model;

    public CountriesAdapter(Activity mActivity) {
        super(R.layout.item_countries);
        this.mActivity = mActivity;
    }

    public RoomCountryCallBack getCallBack() {
        return callBack;
    }

    public CountryModel getModel() {
        return model;
    }

    public void setCallBack(RoomCountryCallBack callBack) {
        this.callBack = callBack;
    }

    public void setModel(CountryModel model) {
        this.model = model;
    }

    @Override
    public void convert(BaseViewHolder helper, final CountryModel item) {
        helper.setText(R.id.tv_country,""+item.getName());
        ImageView iv_country=helper.getView(R.id.iv_country);
        GlideUtils.loadIcon(mActivity,item.getImage(),iv_country);

        LinearLayout ll_country=helper.getView(R.id.ll_country);
        // Rows match by locale using equals, so a different CountryModel object with the same
        // locale still shows as chosen.
        if(model!=null
                &&model.getLocale()!=null
                &&model.getLocale().equals(item.getLocale())){
            ll_country.setSelected(true);
        }else {
            ll_country.setSelected(false);
        }

        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the callback runs, so getModel inside the callback already returns
                // the tapped country.
                model=item;
                if (callBack!=null) callBack.onRoomCountryChosen(item);
                // Rebinds all rows, because the previously chosen row may be anywhere in the list.
                notifyDataSetChanged();
            }
        });
    }
}
