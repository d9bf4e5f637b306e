/*
 * Reuses every mapping and binding step of DialogLevel3Binding unchanged, so the level2 layout is
 * bound through the same four view ids and variables.
 */
package cn.com.daltator.libconsultanttool.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of lib_consultant_tool_dialog_level2, which has the views of level 3 in a lighter
 * style.
 */
public class DialogLevel2Binding extends DialogLevel3Binding {
    public DialogLevel2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
