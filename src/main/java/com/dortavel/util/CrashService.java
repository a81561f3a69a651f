/*
 * Measures a directory tree and, once the total file size passes half a megabyte, deletes what
 * lies inside it. checkCache is the entry point: it calls count to add up sizes recursively, then
 * clearCache to remove the contents bottom-up.
 */
package com.dortavel.util;

import java.io.File;

/*
 * 类描述 crash 保存 error LOG 如果超过512K 就清除
 */

public class CrashService {

    /**
     * 1024 × 1024 × 0.5 = 524,288 bytes, held as a double; the long total is widened for the
     * comparison.
     */
    private final static double MAX_LENGTH = 1024D*1024D*0.5;

    /** 检查 目录大小 如果超过一定长度 就删除 */
    public static void checkCache(File dir) {
        if (dir != null) {
            long length = count(dir);
            // The test is strict: a tree of exactly 524,288 bytes is kept, while one of 524,289
            // bytes is cleared.
            if (length > MAX_LENGTH) {
                clearCache(dir);
            }
        }
    }

    /*
     * 描述 :计算文件或目录的总大小
     */
    private static long count(File f) {
        long size = 0;

        if (!f.isDirectory()) {
            // Reached only when checkCache is given a non-directory, because the recursion below
            // passes only directories; it writes a blank line to standard output.
            System.out.println();
            size = f.length();
        } else {
            File[] array = f.listFiles();

            for (File element : array) {
                if (element.isFile()) {
                    size += element.length();
                }
                else if (element.isDirectory()) {
                    size += count(element);
                }
            }
        }
        return size;
    }

    /**
     * 清除所有目录文件
     */
    private static void clearCache(File parent) {
        if (!parent.isDirectory()) {
            parent.delete();
        }
        // 如果是一个目录， 递归清除该目录下的所有文件
        else if (parent.isDirectory()) {
            // A directory passed in is itself kept; only entries beneath it are deleted, with
            // children removed before their emptied parent.
            File[] subFiles = parent.listFiles();
            for (File childFile : subFiles) {
                if (childFile.isFile()) {
                    childFile.delete();
                }
                else if (childFile.isDirectory()) {
                    int childFileSize = childFile.listFiles().length;
                    if (childFileSize > 0) { // 目录非空， 清空子目录
                        clearCache(childFile);
                        // After a child has been emptied, the now-empty child directory is
                        // deleted.
                        childFile.delete();
                    }
                    else { // 目录为空， 删除目录
                        childFile.delete();
                    }
                }
            }
        }
        // Printed by every call, including the recursive ones.
        System.out.println("CrashService--------------------已成功清除LOG缓存");
    }

}
