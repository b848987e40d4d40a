// Stand-in for the mapper the data-binding compiler makes for BaseRecyclerViewAdapterHelper; the
// served AAR lacks it, and that library has no layout of this app, so it maps none.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
