// Stand-in for the mybanner Banner fork: told which banner image was clicked, counting from 1.
package com.youth.mybanner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
