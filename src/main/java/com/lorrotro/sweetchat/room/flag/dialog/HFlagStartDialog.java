/*
 * Shows a centered, full-width dialog with a five-column grid of mic places, from which the user
 * picks players to start a poker round. The caller fills micPlaces, type and callback before
 * showing. onStart passes type to the adapter and reloads micPlaces with selections cleared.
 * Confirming with at least two picks joins the picked places' mic_wowo_id values with "###",
 * passes them to callback.onPokerStart, then closes the dialog. While showing, the dialog listens
 * on the event bus and closes itself when a PokerStartsEvent arrives; onStop undoes the
 * registration made in onStart.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.event.PokerStartsEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.flag.adapter.FlagStartAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HFlagStartDialog extends Dialog {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_determine)
    public TextView tvDetermine;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.ll_all)
    public LinearLayout llAll;

    /**
     * Must line up index for index with the adapter's data, because selected adapter positions are
     * used as indexes into this list.
     */
    public List<MicPlaceModel> micPlaces;
    public BaseActivity activity;
    public PokerStartCallBack callback;
    public FlagStartAdapter adapter;
    /**
     * Handed to adapter.setSelectedPosition on every onStart.
     */
    public int type;

    public HFlagStartDialog(BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // requestFeature runs before setContentView at the end of this method, since Android
            // needs window features requested before content is added. The zero-colour drawable
            // makes the window background transparent.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_flag_start, null);
        // Fills the @Bind fields from the inflated view; rvList, tvDetermine and tvCancel are used
        // right after, so this must come first.
        ButterKnife.bind(this, view);
        rvList.setLayoutManager(new GridLayoutManager(activity, 5));
        rvList.setHasFixedSize(true);
        adapter = new FlagStartAdapter(activity);
        adapter.bindToRecyclerView(rvList);
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Set<Integer> list = adapter.getSelectedPositions();
                    if (list!=null){
                        // With fewer than two picks only a toast is shown and the dialog stays
                        // open; a null set does nothing at all.
                        if (list.size()<2){
                            activity.showToast(activity.getString(R.string.poker_start_fail_one));
                        }else {
                            // Without a callback nothing is sent and the dialog is not dismissed.
                            if (callback!=null){
                                StringBuilder builder = new StringBuilder();
                                for (Integer integer : list) {
                                    builder.append(micPlaces.get(integer).getMic_wowo_id());
                                    builder.append("###");
                                }
                                String ids = builder.toString();
                                int len = ids.length();
                                // Strips the trailing separator: ids "a" and "b" build "a###b###",
                                // which becomes "a###b".
                                if (len>3&&ids.endsWith("###")){
                                    ids = ids.substring(0,len-3);
                                }
                                callback.onPokerStart(0,"",ids);
                                dismiss();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered while showing so that a PokerStartsEvent closes this dialog through pokerStartEvent.
        EventUtil.register(this);
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attributes.gravity = Gravity.CENTER;
                    window.setAttributes(attributes);
                }
            }
            // Runs on every showing, so picks from an earlier showing are cleared whenever
            // micPlaces is set; if micPlaces is null the adapter keeps its old data.
            adapter.setSelectedPosition(type);
            if (micPlaces!=null){
                adapter.clearSelections();
                adapter.setNewData(micPlaces);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters only when registered, pairing with the registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**===================================1.EventBus==================================================**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pokerStartEvent(PokerStartsEvent event){
        try {
            // Dismisses only while the dialog is showing and the owning activity is not finishing.
            if (!activity.isFinishing()&&isShowing()){
                dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
