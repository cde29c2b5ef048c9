/*
 * Lists coin packages with their coin and diamond amounts. The package whose id matches
 * selectModel shows a check mark and a selected background. A tap does not change the selection
 * here. It calls callBack with null when the tapped package is already selected, or with the
 * tapped package otherwise. The highlight moves only after selectModel is set again and the rows
 * are rebound.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.GoldCallBack;
import com.lorrotro.sweetchat.model.GoldModel;

public class GoldAdapter extends BaseQuickAdapter<GoldModel, BaseViewHolder> {

    public GoldCallBack callBack;
    /**
     * Matched against rows by id, not by reference. A null model or a model with a null id
     * highlights no row.
     */
    public GoldModel    selectModel;
    public BaseActivity mActivity;

    public GoldAdapter(BaseActivity mActivity) {
        super(R.layout.item_gold);
        this.mActivity = mActivity;
    }

    public GoldCallBack getCallBack() {
        return callBack;
    }

    public GoldModel getSelectModel() {
        return selectModel;
    }

    public void setCallBack(GoldCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSelectModel(GoldModel selectModel) {
        this.selectModel = selectModel;
    }

    @Override
    public void convert(BaseViewHolder helper, final GoldModel item) {

        LinearLayout llAll  = helper.getView(R.id.ll_all);//背景
        ImageView    ivJb   = helper.getView(R.id.iv_jb);//勾

        helper.setText(R.id.tv_coin, item.getCoin_num() + "");
        // The spaces pad the diamond amount inside its text view.
        helper.setText(R.id.tv_rmb, " " + item.getDiamond_num() + " ");

        // The null checks come before equals, so a null selection or a null selected id never
        // throws. A row whose own id is null never matches.
        if (selectModel != null && selectModel.getId() != null && selectModel.getId().equals(item.getId())) {
            ivJb.setVisibility(View.VISIBLE);
            llAll.setSelected(true);
        } else {
            // Rows are recycled, so the check mark and the background are cleared explicitly for
            // every row that does not match.
            ivJb.setVisibility(View.GONE);
            llAll.setSelected(false);
        }

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps do nothing.
                if (callBack != null) {
                    // The selection is checked at tap time, not bind time. Tapping the package
                    // that is currently selected sends null, which acts as a toggle off. Tapping
                    // any other package sends that package.
                    if (selectModel != null && selectModel.getId() != null && selectModel.getId().equals(item.getId())) {
                        callBack.onGoldUpdated(null);
                    } else {
                        callBack.onGoldUpdated(item);
                    }
                }
            }
        });
    }
}
