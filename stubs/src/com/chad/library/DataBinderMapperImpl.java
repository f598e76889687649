// Stand-in for BaseRecyclerViewAdapterHelper's generated data-binding mapper, which Maven Central does not serve; it binds no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
