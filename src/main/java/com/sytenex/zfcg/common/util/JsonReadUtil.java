/*
 * Reads JSON text from app assets or from a string and turns a top-level JSON array into a list of
 * objects of a given class using Gson. getJsonStr loads the asset, fromJsonFile hands that text to
 * the parser, and fromJsonArray does the same parse on a caller's string but catches failures.
 */
package com.sytenex.zfcg.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {
    public static String getJsonStr(Context context, String jsonFileName){
        StringBuilder sb = new StringBuilder();
        //获得AssetManager
        AssetManager am = context.getAssets();
        //通过管理器打开文件并读取
        try (InputStream is = am.open(jsonFileName)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends, so the lines are joined with no separator.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static <T> List<T> fromJsonFile(Context context, String jsonFileName, Class<T> tClass){
        String jsonStr = getJsonStr(context,jsonFileName);
        List<T> ts = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        // Unlike fromJsonArray, nothing is caught here, so text that is not a JSON array makes
        // this throw. That includes the empty string from a failed read.
        JsonArray jsonArray = jsonParser.parse(jsonStr).getAsJsonArray();
        for (JsonElement jsonElement:jsonArray) {
            ts.add(new Gson().fromJson(jsonElement, tClass));
        }
        return ts;
    }

    public static <T> List<T> fromJsonArray(String jsonArrayStr, Class<T> tClass){
        List<T> ts = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        try {
            JsonArray jsonArray = jsonParser.parse(jsonArrayStr).getAsJsonArray();
            for (JsonElement jsonElement:jsonArray) {
                ts.add(new Gson().fromJson(jsonElement, tClass));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ts;

    }
}
