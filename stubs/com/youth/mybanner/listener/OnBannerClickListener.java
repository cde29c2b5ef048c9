// Stand-in for the mybanner Banner fork: told which banner image was clicked, counting from 1. The project
// overrides it under either name (OnBannerClick, or a in the obfuscated build); Banner calls both.
package com.youth.mybanner.listener;

public interface OnBannerClickListener {
    default void OnBannerClick(int position) {
    }

    default void a(int position) {
    }
}
