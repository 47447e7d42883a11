/*
 * Reads asset files made of key=value lines. getStrValueOfFile scans line by line for the first
 * matching key. The other two helpers report whether a file opens and whether a key has a value,
 * and both rest on the same asset lookup.
 */
package com.norlevik.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取assets下key=value格式的配置文件
 */
public class FileTools {

    /**
     * 文件或key不存在时返回null
     */
    public static String getStrValueOfFile(Context context, String fileName, String key) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            try {
                // The first match wins, so a later duplicate key is ignored. Keys and values are
                // trimmed, so the line " GameId = 42 " gives "42" for GameId.
                for (String line; (line = reader.readLine()) != null; ) {
                    int index = line.indexOf('=');
                    // index > 0 skips lines without = and lines that start with =, so an empty key
                    // never matches.
                    if (index > 0 && line.substring(0, index).trim().equals(key)) {
                        // Everything after the first = is the value, so a=b=c gives "b=c".
                        return line.substring(index + 1).trim();
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // Any IOException, including a missing file, ends in null, the same result as a
            // missing key.
            return null;
        }
        return null;
    }

    public static boolean isExistFile(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean checkField(Context context, String fileName, String key) {
        // True even for an empty value, because only null counts as absent: "a=" yields the empty
        // string for a.
        return getStrValueOfFile(context, fileName, key) != null;
    }
}
