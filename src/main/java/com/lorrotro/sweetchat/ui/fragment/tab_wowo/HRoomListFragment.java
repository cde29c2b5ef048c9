/*
 * Shows one category tab of a room list. newInstance stores the category and tab index as
 * arguments, and onCreate reads them back into categoryModel and position. loadRoomList posts the
 * category's non-empty fields under request code 20001. The callback built in initData parses that
 * reply and either replaces the adapter's rows or shows a toast. Event-bus subscriptions, live
 * from inflateLayout until onDestroyView, reload the list when a refresh event matches this tab's
 * category type and scroll to the top when a RoomListToTopEvent carries this tab's index.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ExploreRefreshEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.RelatedRefreshEvent;
import com.lorrotro.sweetchat.event.RoomListToTopEvent;
import com.lorrotro.sweetchat.event.WoRefreshEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.model.tab_wowo.WowoPageDataModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomRectListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRoomListFragment extends BaseLazyFragment {

    @Bind(R.id.rv_normal)
    public RecyclerView rvNormal;

    /**
     * Tab index from the arguments; RoomListToTopEvent compares its own position with this to pick
     * the one tab that scrolls.
     */
    public int position;

    public CategoryModel categoryModel;

    public int topPosition;

    public RoomRectListAdapter roomAdapter;

    /**
     * Its top-four list is the adapter's starting data in initViews; each successful load replaces
     * the adapter's rows through setNewData.
     */
    public WowoPageDataModel pageData = new WowoPageDataModel();

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_roomlist, null);
        rootView = fragment;
        ButterKnife.bind(this, rootView);
        LogUtil.logLongTagged("aaa", "页面创建===page===" + position);
        // Paired with the unregister in onDestroyView, so the subscribers below only fire while
        // this fragment has a view.
        EventUtil.register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh mainPageRefresh) {
        // 页面刷新事件
        LogUtil.logLongTagged("bbb", "页面刷新!PAGE===" + categoryModel.getCate_id());
        loadRoomList();
    }

    public static HRoomListFragment newInstance(CategoryModel cateModel, int position) {
        HRoomListFragment fragment = new HRoomListFragment();
        Bundle bundle = new Bundle();
        // The keys "data" and "position" must match the ones onCreate reads back.
        bundle.putSerializable("data", cateModel);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomListToTopEvent(RoomListToTopEvent roomListToTopEvent) {
        int position = roomListToTopEvent.getPosition();
        topPosition = position;
        // The local position shadows the field, hence this.position; an event with position 2
        // scrolls only the tab created with position 2.
        if (this.position == position) {
            scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void woRefreshEvent(WoRefreshEvent event) {
        if (categoryModel != null) {
            // Only a tab whose type is "all" reloads; the related and explore handlers below
            // follow the same pattern for their own types.
            if ("all".equals(categoryModel.getType())) {
                loadRoomList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void relatedRefreshEvent(RelatedRefreshEvent event) {
        if (categoryModel != null) {
            if ("related".equals(categoryModel.getType())) {
                loadRoomList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exploreRefreshEvent(ExploreRefreshEvent event) {
        if (categoryModel != null) {
            if ("explore".equals(categoryModel.getType())) {
                // A country from the event is stored on the category before loading, so
                // loadRoomList sends it; a null country keeps the previous value.
                if (event != null && event.getCountry() != null) {
                    categoryModel.setCountry(event.getCountry());
                }
                loadRoomList();
            }
        }
    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String result) throws IOException {
                // Only request code 20001 is parsed, into a list response of RoomModel; any other
                // code yields null.
                switch (reqCode) {
                    case 20001:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int reqCode, Object result) {
                // Closed before the reply is checked, so the loading indicator goes away on every
                // branch.
                closeLoading();
                switch (reqCode) {
                    case 20001:
                        ApiListResponse<RoomModel> roomListResponse = (ApiListResponse) result;
                        // Success needs a parsed response, its success flag and a non-null result
                        // list. Otherwise the server's message is shown, or, when nothing was
                        // parsed, the network-error text followed by the code, such as 20001.
                        if (roomListResponse != null && roomListResponse.isSuccessed() && roomListResponse.getResult() != null) {
                            // 接口调用成功
                            roomAdapter.setNewData(roomListResponse.getResult());
                        } else {
                            if (roomListResponse != null) {
                                showToast(roomListResponse.getMsg());
                            } else {
                                showToast(getString(R.string.user_page_error_net) + reqCode);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int reqCode, int responseCode, Exception e) {
                closeLoading();
                showToast(getString(R.string.user_page_error_net_again) + reqCode);
            }
        };
    }

    @Override
    public void initViews() {
        roomAdapter = new RoomRectListAdapter(activity, pageData.getTop4List());
        // The adapter holds the same categoryModel object, so a country set by exploreRefreshEvent
        // is seen by the adapter as well.
        roomAdapter.setmCategoryModel(categoryModel);
        rvNormal.setLayoutManager(new LinearLayoutManager(activity));
        roomAdapter.bindToRecyclerView(rvNormal);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {
        loadRoomList();
    }

    /**
     * Starts from the common parameters plus the user's wowo_id and adds type, sub_type, cate_id
     * and country only when non-empty; StringUtils.isEmpty also treats null as empty. For example,
     * type "explore", empty sub_type and cate_id, and country "US" send wowo_id, type=explore and
     * country=US. Any exception, such as a null categoryModel or user, is printed and no request
     * goes out.
     */
    public final void loadRoomList() {
        try {
            HashMap<String, String> params = getCommonParams();
            params.put("wowo_id", getUser().getWowo_id());
            if (!StringUtils.isEmpty(categoryModel.getType())) {
                params.put("type", categoryModel.getType());
            }
            if (!StringUtils.isEmpty(categoryModel.getSub_type())) {
                params.put("sub_type", categoryModel.getSub_type());
            }
            if (!StringUtils.isEmpty(categoryModel.getCate_id())) {
                params.put("cate_id", categoryModel.getCate_id());
            }
            if (!StringUtils.isEmpty(categoryModel.getCountry())) {
                params.put("country", categoryModel.getCountry());
            }
            sendRequest("POST", InterfaceAddress.roomList2Url, params, 20001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        position = args.getInt("position");
        categoryModel = (CategoryModel) args.getSerializable("data");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }

    /**
     * Picks a scroll method by where index sits relative to the attached children. With positions
     * 5 to 9 visible, index 3 uses smoothScrollToPosition, and so does index 12. Index 7 gives
     * movePos 2, and scrolling by that child's top offset, say 240 px, moves it to the top edge.
     * Any exception is swallowed.
     */
    public final void scrollToPosition(int index) {
        try {
            // 第一个可见位置
            int firstPos = rvNormal.getChildLayoutPosition(rvNormal.getChildAt(0));
            int lastPos = rvNormal.getChildLayoutPosition(rvNormal.getChildAt(rvNormal.getChildCount() - 1));
            if (index < firstPos) {
                // 跳转位置在第一个可见项之前，直接smoothScrollToPosition
                rvNormal.smoothScrollToPosition(index);
            } else if (index <= lastPos) {
                // 当要跳转的位置在第一个可见项之后，最后一个可见项之前
                // 就需要smoothScrollBy来滑动到指定位置
                // 先得到要跳转的位置离第一个可见项的距离
                int movePos = index - firstPos;
                // Keeps getChildAt within the attached children, so the offset is read from an
                // existing view.
                if (movePos >= 0 && movePos < rvNormal.getChildCount()) {
                    int top = rvNormal.getChildAt(movePos).getTop();
                    rvNormal.smoothScrollBy(0, top);
                }
            } else {
                rvNormal.smoothScrollToPosition(index);
            }
        } catch (Exception ex) {

        }
    }

}
