package cn.com.daltator.lib_refresh;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The data-binding mapper of lib_refresh, as the data-binding compiler writes it for a module with
 * no binding layouts: it holds no mappers, so it maps nothing.
 */
public class LibRefreshDataBinderMapper extends MergedDataBinderMapper {
}
