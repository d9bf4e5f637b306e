/*
 * Reads a whole file into memory in one call. An IOException is printed and turned into null,
 * while other exceptions still propagate.
 */
package cn.com.daltator.lib_mini;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 小程序分享用到的文件工具
 */
public final class MiniShareUtils {
    private MiniShareUtils() {
    }

    /** 读取文件内容，失败时返回 null */
    public static byte[] readFileBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
