/*
 * Shows an album as a swipeable pager of screen-wide zoomable photos with a one-based
 * "current/total" counter, and lets the album's owner delete the photo on screen. initParam reads
 * the photo JSON, start index and owner id from the intent, and initView parses them and builds
 * the pager. Delete asks for confirmation and posts the photo id. The server's reply either
 * replaces the list and adapter or closes the viewer when nothing remains. hasChanged records a
 * successful delete, so closing reports result code 6.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.view.MultiTouchZoomableImageView;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HLookPhotoActivity extends BaseActivity {

    @Bind(R.id.vp_img)
    public ViewPager vpImg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_delete)
    public RelativeLayout rlDelete;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.tv_num)
    public TextView tvNum;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;

    public PhotoPagerAdapter adapter;
    public String ownerWowoId = "";
    /**
     * The list shown by the pager. It starts from the intent JSON and, after a delete, becomes the
     * list the server returns, so the counter and the delete lookup both read it.
     */
    public List<PhotoModel> photoList;
    /**
     * 判断相册是否发生了变化（删除图片)
     */
    public boolean hasChanged;

    public String imgJson = "";
    public int index = 0;

    /**
     * 删除
     */
    public final void deletePhoto(String id) {
        showLoadingDialog(false);
        HashMap msgParam = getBaseParams();
        msgParam.put("wowo_id", mUser.getWowo_id());
        msgParam.put("id", id);
        startHttp("POST", InterfaceAddress.DELETE_PHOTO, msgParam, 10000889);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 6 is set only after a successful delete, and the flag is cleared so
                // it is reported once.
                if (hasChanged) {
                    hasChanged = false;
                    setResult(6);
                }
                finish();
            }
        });

        rlDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.querenshanchugaitupi_592a1e16eea3bc3e4bcc93b75322a20d), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        // Deletes the photo on the page currently shown, found by that page's
                        // index in photoList.
                        deletePhoto(photoList.get(vpImg.getCurrentItem()).getId());
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
            }
        });
    }

    @Override
    public void initParam() {
        // initView reads these fields, so initParam must run before it; index defaults to page 0.
        imgJson = getIntent().getStringExtra("img_json");
        index = getIntent().getIntExtra("index", 0);
        ownerWowoId = getIntent().getStringExtra("who_wowoid");
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int code, String result) throws IOException {
                // Only the delete reply is parsed, into a list response of PhotoModel; any other
                // code yields null.
                if (code == 10000889) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<PhotoModel>>() {
                    });
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(int code, Object result) {
                if (code == 10000889) {
                    try {
                        closeLoadingDialog();
                        ApiListResponse<PhotoModel> apiResponse = (ApiListResponse<PhotoModel>) result;
                        if (apiResponse != null && apiResponse.isSuccessed()) {
                            // A successful delete always marks the album as changed, so the
                            // empty-list branch below always sets result 6 before finishing.
                            hasChanged = true;
                            photoList = apiResponse.getResult();
                            // An empty remaining album closes the viewer, since there is nothing
                            // left to page through.
                            if (photoList == null || photoList.size() == 0) {
                                if (hasChanged) {
                                    hasChanged = false;
                                    setResult(6);
                                }
                                finish();
                            } else {
                                // Steps back one page from the deleted one, clamped at 0. For
                                // example, deleting index 2 of 5 reopens index 1 and shows "2/4",
                                // while deleting index 0 stays at index 0.
                                int position = vpImg.getCurrentItem() - 1;
                                if (position < 0) {
                                    position = 0;
                                }
                                tvNum.setText(position + 1 + "/" + photoList.size());
                                // A fresh adapter over the new list replaces the old one, which
                                // rebuilds every page, and another page-change listener is
                                // registered on each successful delete.
                                adapter = new PhotoPagerAdapter(mContext, photoList);
                                vpImg.setAdapter(adapter);
                                vpImg.setCurrentItem(position);
                                vpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }

                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        try {
                                            tvNum.setText(position + 1 + "/" + photoList.size());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }


                                });
                            }
                        } else if (apiResponse == null) {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                        } else {
                            showToast(apiResponse.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, int responseCode, Exception e) {
                // Any request error closes the loading dialog that deletePhoto opened and shows
                // the network-failure text.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
            }

        };
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_lookphoto);
        // Binds after setContentView, so the layout's views exist when the fields are looked up.
        ButterKnife.bind(this);
        ImmersionBar.with(mContext)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        photoList = BaseJson.parseArray(PhotoModel.class, imgJson);
        // The counter is one-based: index 0 of 4 photos shows "1/4".
        tvNum.setText(index + 1 + "/" + photoList.size());
        // Delete is offered only when the owner id from the intent equals the logged-in user's id.
        if (ownerWowoId.equals(mUser.getWowo_id())) {
            rlDelete.setVisibility(View.VISIBLE);
        } else {
            rlDelete.setVisibility(View.GONE);
        }
        adapter = new PhotoPagerAdapter(mContext, photoList);
        vpImg.setAdapter(adapter);
        vpImg.setCurrentItem(index);
        vpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, so moving to index 2 of 5 shows "3/5".
                tvNum.setText(position + 1 + "/" + photoList.size());
            }


        });
    }

    /**
     * A pager adapter whose pages are each a new zoomable image view; the gesture listeners reach
     * the activity and the photo list through its public fields.
     */
    public static class PhotoPagerAdapter extends PagerAdapter {

        public List<PhotoModel> photos;

        public BaseActivity activity;

        public PhotoPagerAdapter(BaseActivity activity, List<PhotoModel> photos) {
            this.activity = activity;
            this.photos = photos;
        }

        @Override
        public int getCount() {
            // The page count follows the list passed in; after a delete, the activity builds a new
            // adapter instead of changing this list.
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches a page to its view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a square as wide as the screen: on a 1080-pixel-wide display, the view
            // is 1080 by 1080.
            final int deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
            final MultiTouchZoomableImageView imageView = new MultiTouchZoomableImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, deviceWidth));
            // Glide loads the bitmap asynchronously with all disk caching. The callback may arrive
            // after the viewer closes, so it sets the image only while the activity is alive.
            RequestBuilder requestBuilder = Glide.with(activity).asBitmap();
            requestBuilder.load(photos.get(position).getImg());
            ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (activity != null && !BaseActivity.isDestroy(activity)) {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    });
            // Each page gets its own listener carrying its position, which the save action later
            // uses to pick the photo.
            imageView.setImageGestureListener(new PhotoGestureListener(this, position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, deviceWidth);
            return imageView;
        }

    }

}
