/*
 * Lays out a list of image URLs either as one free-sized image or as a grid of square cells
 * arranged in rows. setList reads the real screen width and stores the list. Once the static
 * viewWidth is known, setList sizes the cells and builds the layout params, and then buildLayout
 * rebuilds every child. onMeasure fills viewWidth on the first measure with a positive width and
 * replays setList if a list is already waiting. Because viewWidth is static, the first instance
 * that measures fixes it for all instances. Each image forwards its clicks, with its list
 * position, to itemClickListener.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * 图片列表
 */

public class MultiImageView extends LinearLayout {

    /** 整个View的宽度 */
    public static int viewWidth;

    /** 图片的集合 */
    public List<String> imageList;

    /** 每一项大小 */
    public int cellSize = 0;

    /** 图片之间的距离 */
    public int gap = SizeUtils.dp2px(4);

    /** 每行显示图片数，默认3个 */
    public int columns = 3;

    /**
     * Read at click time, so it can be set before or after setList. While it is null, clicks are
     * ignored.
     */
    public OnItemClickListener itemClickListener;

    /** 屏幕宽度 */
    public int screenWidth = 0;

    /** 宽高 */
    public LinearLayout.LayoutParams singleParams, gapParams, rowParams, squareParams;

    /** 最大高度*/
    public int maxHeight;

    /** 构造 */
    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Runs only while the shared viewWidth is still 0. A measure that resolves to 0 leaves it
        // unset, and a later measure tries again.
        if (viewWidth == 0) {
            int width = resolveSpecSize(widthSpec);
            if (width > 0) {
                viewWidth = width;
                if (imageList != null && imageList.size() > 0) {
                    // A setList made before measuring produced only a placeholder, so the list is
                    // rebuilt here with the real width.
                    setList(imageList);
                }
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 测量
     */
    public final int resolveSpecSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both yield the spec size. UNSPECIFIED yields 0, which onMeasure
        // treats as "width not known yet".
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 初始化布局参数
     */
    public final void initLayoutParams() {
        // Every size comes from cellSize, so this must run after setList computes cellSize.
        singleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        squareParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        gapParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        // gapParams differs from squareParams only by this left margin of gap pixels, which spaces
        // cells after the first in each row.
        gapParams.setMargins(gap, 0, 0, 0);
        rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 建一个显示图片的ImageView
     */
    public final ImageView createImageView(int position, boolean isBig) {
        String url = imageList.get(position);
        ImageView imageView = new ImageView(getContext());
        if (isBig) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position % columns == 0 picks out the first cell of a row. With 3 columns, positions
            // 0 and 3 get squareParams and all other positions get the margin.
            imageView.setLayoutParams(position % columns == 0 ? squareParams : gapParams);
        } else {
            // The single-image case uses wrap-content params with adjusted bounds, so its size
            // follows the loaded image instead of cellSize.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(singleParams);
        }
        // 使用图片url的hashcode作为id
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageClickListener(position));
        GlideUtils.loadRoundedUrl(getContext(), url, imageView, 10, R.drawable.bg_amallzhanweitu);
        return imageView;
    }

    /**
     * 构建装图片的布局
     */
    public final void buildLayout() {
        setOrientation(LinearLayout.VERTICAL);
        // Clearing first makes each call replace the children instead of appending to them.
        removeAllViews();

        // Until the width is known, only an empty placeholder View is added.
        if (viewWidth == 0) {
            View view = new View(getContext());
            addView(view);
            return;
        }

        // A null or empty list leaves the layout with no children after the clear above.
        if (imageList == null || imageList.size() == 0) {
            return;
        }

        if (imageList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int allCount = imageList.size();
            // Four images form a 2x2 grid, and every other count of two or more uses 3 columns.
            if (allCount == 4) {
                columns = 2;
            } else {
                columns = 3;
            }
            // This is a ceiling division. For example, 5 images in 3 columns give 5/3 + 1 = 2
            // rows.
            int rowCount = allCount / columns + (allCount % columns > 0 ? 1 : 0);
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                // Rows after the first get a top padding of gap pixels, which matches the
                // horizontal gap.
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, gap, 0, 0);
                }
                // Only the last row can be short. With 5 images, row 0 holds 3 and row 1 holds 5 %
                // 3 = 2. With 6 images, the remainder is 0, so the last row is full.
                int columnCount = allCount % columns == 0 ? columns : allCount % columns;
                if (rowCursor != rowCount - 1) {
                    columnCount = columns;
                }
                addView(rowLayout);

                // This maps grid cells to list indexes. For example, row 1, column 1 with 3
                // columns gives position 4.
                int rowOffset = rowCursor * columns;
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    public void setList(List<String> urlList) throws IllegalArgumentException {
        // An empty list is accepted and simply clears the view, while null is rejected.
        if (urlList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        WindowManager systemService = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        // getRealSize reports the full display size, without subtracting system bars.
        systemService.getDefaultDisplay().getRealSize(outPoint);

        screenWidth = outPoint.x;
        imageList = urlList;

        // If viewWidth is still 0, cellSize and the params stay unbuilt. This is harmless because
        // buildLayout returns before using them.
        if (viewWidth > 0) {
            // The cell size comes from the screen width, not viewWidth, and is always split in
            // thirds, even for the 2-column case. For example, a 1080px screen at density 3 gives
            // (1080 - 252 - 24) / 3 = 268.
            cellSize = (screenWidth - SizeUtils.dp2px(84) - SizeUtils.dp2px(8)) / 3;
            // For example, a viewWidth of 900 gives a maxHeight of 600.
            maxHeight = viewWidth * 2 / 3;
            initLayoutParams();
        }
        buildLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The position is captured when the view is built, so it refers to the list given to the last
     * setList.
     */
    public class ImageClickListener implements OnClickListener {

        public int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        /**
         * 点击
         */
        void onItemClick(View view, int position);
    }
}
