package com.lorrotro.sweetchat.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.share.GlideImageLoader;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览 加载适配器
 */


public class LocalImagePageAdapter extends ImagePageAdapter {

    public LocalImagePageAdapter(Activity activity, ArrayList<GLImage> images) {
        super(activity,images);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.msg_nim_adapter_preview_item, container, false);
        PhotoView photoView =  itemView.findViewById(R.id.pv_preview);
        final View pb_loading =  itemView.findViewById(R.id.pb_loading);
        GLImage imgBean = images.get(position);
        ImagePicker.getInstance().getImageLoader().displayImage(mActivity,imgBean.getPath(),photoView,getScreenWidth(),getScreenHeight(),new GlideImageLoader.LoadListener(){

            @Override
            public void onLoadSuccess() {
                pb_loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
            }
        });
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) listener.OnPhotoTapListener(view, x, y);
            }
        });
        container.addView(itemView);
        return itemView;
    }
}
