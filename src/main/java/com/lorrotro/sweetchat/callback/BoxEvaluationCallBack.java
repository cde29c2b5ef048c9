/*
 * Declares an empty callback interface that asks no methods of implementers.
 */
package com.lorrotro.sweetchat.callback;

public interface BoxEvaluationCallBack {
}
