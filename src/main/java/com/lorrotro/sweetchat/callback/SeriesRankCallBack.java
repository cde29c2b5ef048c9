/*
 * Reports a series rank item click with its position and model.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.SeriesRankModel;

public interface SeriesRankCallBack {
    void onSeriesRankClick(int position, SeriesRankModel seriesRankModel);
}
