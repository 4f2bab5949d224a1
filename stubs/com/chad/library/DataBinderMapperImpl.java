// Stand-in for the mapper the data binding compiler generates for the BaseRecyclerViewAdapterHelper
// module (com.chad.library; io.github.cymchad:BaseRecyclerViewAdapterHelper 3.0.14). That AAR
// ships no data binding layouts, so this mapper knows no layouts and no BR ids.
package com.chad.library;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
