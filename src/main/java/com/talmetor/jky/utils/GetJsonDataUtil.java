/*
 * Reads a text file from the app's assets as UTF-8 and returns its contents as one string; there
 * is a single method and no shared state.
 */
package com.talmetor.jky.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 目录下的 json 文件
 */
public class GetJsonDataUtil {

    /**
     * 文件全文；读不到时返回已读到的部分（可能为空串）
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            // readLine drops line terminators, so lines are joined with nothing between them; for
            // JSON this only removes whitespace.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // On an IO failure the text read so far is still returned, so an asset that cannot be
            // opened yields an empty string and callers cannot tell it from an empty file.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
