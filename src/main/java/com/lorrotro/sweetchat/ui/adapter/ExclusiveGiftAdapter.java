/*
 * Fills each row of a gift-series list. convert binds the row's views onto the adapter's own
 * fields, shows the series name, and shows or hides a marker image. It then nests a four-column
 * grid of the series' gift records inside the row. Tapping tv_top opens HExclusiveRankActivity
 * with the series id, name and ukey, then calls goPoint with a key built from the series name.
 * Because the views live on the adapter rather than on a holder, the fields point only at the most
 * recently converted row, so each listener works from locals captured per row.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.ExclusiveGiftModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.ui.activity.HExclusiveRankActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.GiftRecordAdapter;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class ExclusiveGiftAdapter extends BaseQuickAdapter<ExclusiveGiftModel, BaseViewHolder> {


    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.iv_tab)
    public ImageView ivTab;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_top)
    public TextView tvTop;
    /**
     * Used as the context for the nested gift adapter and to launch the rank screen and call
     * goPoint.
     */
    public BaseActivity mActivity;

    public ExclusiveGiftAdapter(BaseActivity mActivity) {
        super(R.layout.item_exclusive_gift);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, ExclusiveGiftModel model) {
        // This must run before any field is read, since it replaces the fields with this row's
        // views. Those fields are only valid until the next row is converted.
        ButterKnife.bind(this, helper.itemView);
        String xi_lie = model.getXi_lie();
        String ukey = model.getUkey();
        String seriesName = model.getName();
        boolean is_huang_guan = model.isIs_huang_guan();
        List<GiftRecordModel> gift_list = model.getGift_list();
        // A blank or null name sets empty text explicitly, so a recycled row does not keep the
        // previous series' name.
        if (!StringUtil.isBlank(seriesName)) {
            tvName.setText(seriesName);
        } else {
            tvName.setText("");
        }
        // INVISIBLE rather than GONE keeps the image's space, so the name's position does not
        // shift between crowned and plain rows.
        if (is_huang_guan) {
            ivTab.setVisibility(View.VISIBLE);
        } else {
            ivTab.setVisibility(View.INVISIBLE);
        }
        // A fresh adapter and layout manager are built on every bind. With four columns, ten gift
        // records fill three rows of 4, 4 and 2.
        GiftRecordAdapter adapter = new GiftRecordAdapter(mActivity, gift_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setHasFixedSize(true);
        // The layout manager is set before the adapter is attached, so the grid is in place when
        // items are first laid out.
        adapter.bindToRecyclerView(rvList);

        // The listener is replaced on each bind and captures xi_lie, seriesName and ukey as
        // locals. A tap therefore carries this row's values, not those of whatever row the shared
        // fields point at now.
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HExclusiveRankActivity.class);
                intent.putExtra("seriesId", xi_lie);
                intent.putExtra("seriesName", seriesName);
                intent.putExtra("ukey_req", ukey);
                mActivity.launchActivity(intent);
                // goPoint runs after the launch and any exception from it is caught, so the
                // navigation is not affected. A null series name yields the key
                // "own_cp_giftWall_xilie_null" by string concatenation.
                try {
                    mActivity.goPoint("own_cp_giftWall_xilie_" + seriesName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
