/*
 * Adds no members; subclasses inherit BaseLazyFragment's behaviour unchanged.
 */
package com.lorrotro.sweetchat.base;

public abstract class BaseHasRefreshFragment extends BaseLazyFragment {

}
