/*
 * Converts between JSON text and Java maps, lists and beans. The map and list readers use
 * org.json, and the other helpers use Gson. Most methods catch failures and return null rather
 * than throwing. The org.json readers additionally return an empty map or list for an empty
 * string.
 */
package com.calvevia.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /**
     * json转换成map类型
     *
     * @param json
     */
    public static Map<String, Object> getMapForJson(String json) {
        // Null input gives null and an empty string gives an empty map; a parse error also returns
        // null, so callers cannot tell null input from bad JSON.
        if (json == null) {
            return null;
        }
        if (json.length() == 0) {
            return new HashMap<>();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator it = jsonObject.keys();
            Map<String, Object> valueMap = new HashMap<>();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                // Values keep their org.json types: nested objects stay JSONObject, arrays stay
                // JSONArray, and a JSON null becomes JSONObject.NULL.
                Object value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JSONUtil", "json转换map错误");
            return null;
        }
    }


    /**
     * json转换成list<map>类型
     *
     * @param json
     */
    public static List<Map<String, Object>> getlistForJson(String json) {
        if (json == null) {
            return null;
        }
        if (json.length() == 0) {
            return new ArrayList<>();
        }
        JSONArray jsonArray = null;
        List<Map<String, Object>> getList = null;
        try {
            jsonArray = new JSONArray(json);
            getList = new ArrayList<>();
            // Every element must be a JSON object. A non-object element throws ClassCastException,
            // which is caught, and the partly filled list is returned. For example, [{"a":1},5]
            // yields a list with one map.
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Each object is serialized back to text and parsed again through getMapForJson.
                getList.add(getMapForJson(((JSONObject) jsonArray.get(i)).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getList;
    }
    /**
     * There is no null or empty guard here, so such input, like any parse failure, leads to null.
     * Elements are converted with toString: ["a",1] yields "a" and "1", and nested objects become
     * their JSON text.
     */
    public static List<String> getliststrForJson(String json) {
        JSONArray jsonArray = null;
        List<String> getList = null;
        try {
            jsonArray = new JSONArray(json);
            getList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                getList.add(jsonArray.get(i).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getList;
    }

    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将json解析成bean对象
     *
     * @param json
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        T t = null;
        try {
            // Exceptions are swallowed, so malformed JSON and a type mismatch both return null.
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
        }
        return t;
    }


    /**
     * 将json解析成map对象
     *
     * @param json
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> map = null;
        try {
            // Gson maps untyped numbers to Double, so a value of 3 comes back as 3.0, and nested
            // objects come back as maps.
            map = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * 将json解析成list对象
     *
     * @param json
     */
    public static List<?> parseJsonToList(String json, Type type) {
        Gson gson = new Gson();
        // Unlike the other Gson helpers, this lets parse exceptions propagate to the caller.
        List<?> list = gson.fromJson(json, type);
        return list;
    }

    public static String getFieldValue(String json,String field){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        // This is a plain substring test on the raw text. With field "id" and {"uid":1}, the test
        // passes, getString throws, and null is returned. Text without the substring at all
        // returns "".
        if (json.contains(field)){
            String value = null;
            try {
                JSONObject object = new JSONObject(json);
                value = object.getString(field);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return value;
        }
        return "";
    }

}
