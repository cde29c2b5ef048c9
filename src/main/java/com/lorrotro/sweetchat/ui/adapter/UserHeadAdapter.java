/*
 * Pages through a user's photos, one UserHeadFragment per PhotoModel. getItem only creates a blank
 * fragment. instantiateItem then gives that fragment the image URL for its position, whether the
 * base class made it new or reused one held by the FragmentManager. POSITION_NONE makes the pager
 * rebuild every page after notifyDataSetChanged, so a new list also reaches existing fragments.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.ui.fragment.UserHeadFragment;

import java.util.List;

public class UserHeadAdapter extends FragmentPagerAdapter {


  public List<PhotoModel> photoModels;

  public UserHeadAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  public UserHeadAdapter(FragmentManager fragmentManager , List<PhotoModel> photoModels){
    super(fragmentManager);
    this.photoModels =  photoModels;
  }

  @Override
  public int getCount() {
    // A null list yields zero pages.
    if(photoModels != null){
      return photoModels.size();
    }else{
      return 0;
    }
  }


  @Override
  public Fragment getItem(int position) {
    return new UserHeadFragment();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return PagerAdapter.POSITION_NONE;
  }


  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {

     try {

       UserHeadFragment fragment = (UserHeadFragment) super.instantiateItem(container,position);
       // Without this check, a position past the list's end would make get throw
       // IndexOutOfBoundsException.
       if(photoModels != null && position < photoModels.size()){
         PhotoModel resultModel = photoModels.get(position);
         if(resultModel != null){
           fragment.setAvatarUrl(resultModel.getImg());
         }
       }
       return fragment;
     }catch (Exception e){
        e.printStackTrace();
     }
     return super.instantiateItem(container,position);
  }

  public List<PhotoModel> getPhotoModels() {
    return photoModels;
  }

  /**
   * Only swaps the reference; call notifyDataSetChanged afterwards so the count and the pages
   * follow the new list.
   */
  public void setPhotoModels(List<PhotoModel> photoModels) {
    this.photoModels = photoModels;
  }
}
