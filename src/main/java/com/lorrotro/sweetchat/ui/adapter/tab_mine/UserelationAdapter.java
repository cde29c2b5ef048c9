/*
 * Shows a list of tabs, each labelled with its model's first tab value. Tapping a tab passes its
 * position and both tab values to the callback set through setUserelatonCallback. The list comes
 * from setMlist, and a null list gives zero rows.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.UserelatonCallback;
import com.lorrotro.sweetchat.model.tab_mine.UserelationModel;

import java.util.List;

public class UserelationAdapter extends RecyclerView.Adapter<UserelationAdapter.TabViewHolder> {

    /**
     * May stay null, in which case taps do nothing.
     */
    public UserelatonCallback userelatonCallback;
    public List<UserelationModel> mlist;
    public Activity mActivity;

    public void setMlist(List<UserelationModel> mlist) {
        this.mlist = mlist;
    }

    public void setUserelatonCallback(UserelatonCallback callback) {
        this.userelatonCallback = callback;
    }

    public UserelationAdapter(Activity activity) {
        mActivity = activity;
    }


    @Override
    public int getItemCount() {
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {

        // A null element is skipped, so a recycled row keeps the text and click listener it
        // already had.
        final UserelationModel userelationModel = mlist.get(position);
        if (userelationModel != null) {

            holder.tvTab.setText(userelationModel.getTabone());
            // Setting the listener on every bind replaces the one a recycled view carried. It
            // captures this bind's position and model.
            holder.llTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback field is read at tap time, so a callback set after binding
                    // still receives taps.
                    if (userelatonCallback != null) {
                        userelatonCallback.onUserRelation(position, userelationModel.getTabone(), userelationModel.getTabtwo());
                    }

                }
            });
        }

    }

    @NonNull
    @Override
    public UserelationAdapter.TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_user_tab, parent, false);
        return new TabViewHolder(inflate);

    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llTab;
        public TextView tvTab;


        public TabViewHolder(@NonNull View itemView) {
            super(itemView);

            llTab = itemView.findViewById(R.id.ll_tab);
            tvTab = itemView.findViewById(R.id.tv_tab);
        }
    }
}
