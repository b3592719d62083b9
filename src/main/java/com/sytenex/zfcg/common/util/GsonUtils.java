/*
 * Converts between JSON and objects, with a new Gson instance on each call. It reads a file's
 * lines into one string before parsing, and parses lists one element at a time.
 */
package com.sytenex.zfcg.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * Lines are joined without breaks before parsing. An IOException returns null, but a Gson
     * parse error is not caught here and reaches the caller.
     */
    public static <T> T getJsonObject(File file, Class<T> clazz) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            return new Gson().fromJson(buffer.toString(), clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json 转 Object
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * json 转 Object的ArrayList
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // The array is first parsed as ArrayList<JsonObject> and then each element is parsed with
        // clazz, since the generic T is erased and cannot name the element type in a TypeToken.
        // Every element must therefore be a JSON object.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();

        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    /**
     * ArrayList 转换成json String
     */
    public static String listToJsonArray(ArrayList arrayList) {
        // Because the TypeToken is the raw ArrayList type, Gson serializes each element by its
        // runtime class. A list of "a" and "b" gives ["a","b"].
        JsonElement jsonElement = new Gson().toJsonTree(arrayList, new TypeToken<ArrayList>() {
        }.getType());
        return jsonElement.getAsJsonArray().toString();
    }

    /**
     * List 转换成json String
     */
    public static String listToJsonArray(List list) {
        JsonElement jsonElement = new Gson().toJsonTree(list, new TypeToken<List>() {
        }.getType());
        return jsonElement.getAsJsonArray().toString();
    }

    /**
     * 实体类 转换成json String
     */
    public static String objectToString(Object bean) {
        return new Gson().toJson(bean);
    }
}
