// Stand-in for EasyAdapter (com.lxj.easyadapter, li-xiaojun/EasyAdapter): one item type: its layout,
// which items it renders, and how it binds one.
package com.lxj.easyadapter;

public interface ItemViewDelegate<T> {
    int getLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
