package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The data-binding mapper of BaseRecyclerViewAdapterHelper, as the data-binding compiler writes it
 * for a module with no binding layouts: it holds no mappers, so it maps nothing.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
