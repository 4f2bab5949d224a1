/*
 * Maps the one data-binding layout of this module to its generated binding class, and maps binding
 * tags and BR ids back to names. getDataBinder turns a layout resource id into a local constant
 * through layoutIds, checks the root view's tag and builds ItemVideoAlbumContentBindingImpl.
 * getLayoutId and convertBrIdToString read the static tables in the nested lookup classes, and
 * collectDependencies returns the mappers of two library modules. All tables are filled in static
 * initializers and only read after that.
 */
package com.cs.bd.jaltanor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cs.bd.jaltanor.databinding.ItemVideoAlbumContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept above 0 because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as a layout it does not handle.
   */
  private static final int LAYOUT_ITEMVIDEOALBUMCONTENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.jaltanor.editor.R.layout.item_video_album_content, LAYOUT_ITEMVIDEOALBUMCONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, so the method skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMVIDEOALBUMCONTENT: {
          // The tag must match exactly; any other tag on this layout throws instead of returning
          // null.
          if ("layout/item_video_album_content_0".equals(tag)) {
            return new ItemVideoAlbumContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_album_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that every layout id returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null tag and an unknown tag both map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that is not in the table, for example 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "video");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_video_album_content_0", com.jaltanor.editor.R.layout.item_video_album_content);
    }
  }
}
