/*
 * Turns an inflated view into its generated binding class. layoutIds maps each layout resource ID
 * to a small local constant. getDataBinder switches on that constant and builds the binding only
 * when the root view's tag has the form "layout/<name>_0". Unknown layouts yield null, and
 * collectDependencies supplies the base adapters mapper as a further mapper.
 */
package com.selnedex.photoeffect3d;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityMainBinding;
import bindings.ActivitySplashBinding;
import bindings.AdsMainBinding;
import bindings.DataBinding;
import bindings.DownloadGridBinding;
import bindings.FrameListItemBinding;
import bindings.LoaderBinding;
import bindings.MainBinding;
import bindings.PagerScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means an
   * unmapped layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ADSMAIN = 3;

  private static final int LAYOUT_DATA = 4;

  private static final int LAYOUT_DOWNLOADGRID = 5;

  private static final int LAYOUT_FRAMELISTITEM = 6;

  private static final int LAYOUT_LOADER = 7;

  private static final int LAYOUT_MAIN = 8;

  private static final int LAYOUT_PAGERSCREEN = 9;

  /**
   * Initial capacity 9 matches the nine layouts put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.ads_main, LAYOUT_ADSMAIN);
    layoutIds.put(R.layout.data, LAYOUT_DATA);
    layoutIds.put(R.layout.download_grid, LAYOUT_DOWNLOADGRID);
    layoutIds.put(R.layout.frame_list_item, LAYOUT_FRAMELISTITEM);
    layoutIds.put(R.layout.loader, LAYOUT_LOADER);
    layoutIds.put(R.layout.main, LAYOUT_MAIN);
    layoutIds.put(R.layout.pager_screen, LAYOUT_PAGERSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, R.layout.data maps to 4 (LAYOUT_DATA). A layout ID not in the table gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout must carry a tag; a missing one is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag that is not this string fails the match and
          // leads to the IllegalArgumentException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSMAIN: {
          if ("layout/ads_main_0".equals(tag)) {
            return new AdsMainBinding(view);
          }
          throw new IllegalArgumentException("The tag for ads_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DATA: {
          if ("layout/data_0".equals(tag)) {
            return new DataBinding(view);
          }
          throw new IllegalArgumentException("The tag for data is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADGRID: {
          if ("layout/download_grid_0".equals(tag)) {
            return new DownloadGridBinding(view);
          }
          throw new IllegalArgumentException("The tag for download_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMELISTITEM: {
          if ("layout/frame_list_item_0".equals(tag)) {
            return new FrameListItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for frame_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADER: {
          if ("layout/loader_0".equals(tag)) {
            return new LoaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBinding(view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERSCREEN: {
          if ("layout/pager_screen_0".equals(tag)) {
            return new PagerScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for pager_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array has no root view to inspect, so null is returned before indexing.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. For a mapped layout that has a tag, and for any
    // unmapped layout, the method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The single dependency is the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
