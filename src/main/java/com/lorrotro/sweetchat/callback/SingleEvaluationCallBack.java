/*
 * Reports a like or a dislike on an evaluation, each with its list position and model.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.SingleEvaluationModel;

public interface SingleEvaluationCallBack {
    void onEvaluationLike(int position, SingleEvaluationModel evaluationModel);
    void onEvaluationDislike(int position, SingleEvaluationModel evaluationModel);
}
