/*
 * Adds no members; subclasses inherit BaseHasRefreshFragment's behaviour unchanged.
 */
package com.lorrotro.sweetchat.base;

public abstract class BaseHasScrollToTopFragment extends BaseHasRefreshFragment {

}
