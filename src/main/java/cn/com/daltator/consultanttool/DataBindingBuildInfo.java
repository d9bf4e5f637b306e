/*
 * Empty class that exists only to carry the @BindingBuildInfo annotation.
 */
package cn.com.daltator.consultanttool;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
