/*
 * Wraps Gson and org.json to convert between JSON text and lists, maps and beans, and to build
 * request parameter JSON. A single lazily created instance holds a Context and a cached
 * system-information JSON string. pingParams fills that cache on first use and merges the caller's
 * pairs over it, with the current token. clearSystemInfo, which Domain.signOut calls, empties the
 * cache. Most converters print exceptions and return null, an empty string or
 * a possibly partial list; only the parserJsonTo methods throw.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.SystemInfo;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class GsonParseUtil {

    public static GsonParseUtil instance;

    /**
     * Set to the application context, or to ApplicationConf's instance when no context was given,
     * so the singleton does not keep the caller's own context.
     */
    public Context context;

    /**
     * 缓存的系统信息 JSON，退出登录时清除
     */
    public String systemInfoCache;

    /**
     * 获取该类的实例
     *
     * @param context 上下文
     * @return {@link GsonParseUtil}
     */
    public static GsonParseUtil getInstance(Context context) {
        // Only the call that finds instance null uses its Context; later calls return the existing
        // object and ignore their argument.
        if (instance == null) {
            instance = new GsonParseUtil(context);
        }
        return instance;
    }

    public static GsonParseUtil getInstance() {
        // If this call creates the instance, the null makes the constructor fall back to
        // ApplicationConf.getInstance().
        return getInstance(null);
    }

    public GsonParseUtil(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = ApplicationConf.getInstance();
        }
    }

    public void clearSystemInfo() {
        systemInfoCache = null;
    }

    /**
     * 将json字符转换成list
     */
    public <T> ArrayList<T> getArrayList(String jsonString, Class<T> cls){
        ArrayList<T> de = new ArrayList<>();
        // If one element fails to convert, the list keeps the elements added before it and is
        // returned without the rest.
        try{
            Gson gson = new Gson();
            JsonArray  arr = JsonParser.parseString(jsonString).getAsJsonArray();
            for (JsonElement jsonElement : arr) {
                de.add(gson.fromJson(jsonElement, cls));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return de;
    }

    /**
     * 每个字段键值对的值均为字符串
     */
    public List<ArrayMap<String,String>> getList(String jsonString){
        try {
            // TypeToken keeps the generic element type at runtime so Gson fills ArrayMap
            // instances; any failure, including malformed JSON, returns null.
            Type type = new TypeToken<List<ArrayMap<String, String>>>() {}.getType();
            return new Gson().fromJson(jsonString, type);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 每个字段键值对中value的类型视具体情况而定
     */
    public List<ArrayMap<String,Object>> getLists(String jsonString){
        try {
            // Values keep Gson's natural types for Object, so JSON numbers arrive as Double.
            Type type = new TypeToken<List<ArrayMap<String, Object>>>() {}.getType();
            return new Gson().fromJson(jsonString, type);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> getNewsList(String jsonString, Class<T> cls){
        List<T> list = new ArrayList<>();
        try{
            Gson gson = new Gson();
            // Same behaviour as getArrayList, using the older JsonParser instance API.
            for (JsonElement jsonElement : new JsonParser().parse(jsonString).getAsJsonArray()) {
                list.add(gson.fromJson(jsonElement, cls));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    public String getJsonStr(List<?> list){
        try {
            return new Gson().toJson(list);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public Object getJsonStrToObject(String jsonStr, Class<?> cls) {
        try {
            // The top level must be a JSON object; an array or primitive makes getAsJsonObject
            // throw, and null is returned.
            return new Gson().fromJson(
                    new JsonParser().parse(jsonStr)
                            .getAsJsonObject(), cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getJson(Object object){
        // Returns an empty string on failure, where getJsonStr returns null.
        String errorStr = "";
        try {
            return new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }

    public String getJson(JsonElement jsonElement){
        String errorStr = "";
        try {
           return new Gson().toJson(jsonElement);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }

    public LinkedList<String> getLinkedList(String value){
        try{
            Type type = new TypeToken<LinkedList<String>>(){}.getType();
            return new Gson().fromJson(value, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public <T> T getObject(String value, Class<T> c){
        try {
            return new Gson().fromJson(value, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T stringToBean(String value, Class<T> c) {
        try {
            return new Gson().fromJson(value, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSystemInfo() {
        //適配多渠道
        String channel = ApkInfoToolUtil.getMetaData(context, "KB_DOWNLOAD_CHANNE");
        // Every field is read fresh on each call; pingParams caches the result but puts the current
        // token over the cached one, so a login reaches the next request.
        SystemInfo systemInfo = new SystemInfo("android", ApkInfoToolUtil.getDeviceUuid(context), Build.VERSION.RELEASE, ApkInfoToolUtil.getVersionName(context), "2.0", UserInfoDataManager.getInstance(context).getToken(), channel);
        String jsonStr = "";
        try {
            Gson gson = new Gson();
            jsonStr = gson.toJson(systemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    public <T> List<T> parserJsonToArrayBeans(String json, Class<T> cls)
    {
        // Unlike the lenient converters, this throws RuntimeException for empty text, JSON null or
        // a non-array, and a Gson failure on any element also propagates.
        if(TextUtils.isEmpty(json)) throw new RuntimeException("json字符串为空");

        JsonParser parser = new JsonParser();//创建JSON解析器
        JsonElement jsonEl = parser.parse(json);//创建jsonElement对象
        if(jsonEl.isJsonNull()) throw new RuntimeException("得到的jsonElement对象为空");

        if(!jsonEl.isJsonArray()) throw new RuntimeException("json字符不是一个数组对象集合");

        JsonArray jsonArray = jsonEl.getAsJsonArray();

        List<T> lst = new ArrayList<T>();
        for (JsonElement jsonElement : jsonArray)
        {
            lst.add(new Gson().fromJson(jsonElement, cls));
        }
        return lst;

    }

    /**
     * Same checks and failures as parserJsonToArrayBeans, collected into a LinkedList.
     */
    public <T> LinkedList<T> parserJsonToLinkedBeans(String json, Class<T> cls)
    {
        if(TextUtils.isEmpty(json)) throw new RuntimeException("json字符串为空");

        JsonParser parser = new JsonParser();//创建JSON解析器
        JsonElement jsonEl = parser.parse(json);//创建jsonElement对象
        if(jsonEl.isJsonNull()) throw new RuntimeException("得到的jsonElement对象为空");

        if(!jsonEl.isJsonArray()) throw new RuntimeException("json字符不是一个数组对象集合");

        JsonArray jsonArray = jsonEl.getAsJsonArray();

        LinkedList<T> lst = new LinkedList<T>();
        for (JsonElement jsonElement : jsonArray)
        {
            lst.add(new Gson().fromJson(jsonElement, cls));
        }
        return lst;

    }

    /**
     * 返回没有系统数据的参数拼接
     *
     * @param pairs keypair
     */
    public String pingNoSysInfoParams(ArrayMap<String, Object> pairs) {
        String result = "";
        try {
            JSONObject params = new JSONObject();
            // A null map yields an empty object, {}.
            if (pairs != null) {
                for (String key : pairs.keySet()) {
                    // Integer values are stored as decimal strings, so 5 becomes "5"; Long, Double
                    // and other values are put unchanged.
                    if (pairs.get(key) instanceof Integer) {
                        params.put(key, "" + pairs.get(key));
                    } else {
                        params.put(key, pairs.get(key));
                    }
                }
            }
            result = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回拼接好的参数
     *
     * @param pairs keypair
     */
    public String pingParams(ArrayMap<String, Object> pairs) {
        String result = "";
        try {
            // Fills the cache lazily. The JSONObject starts from the cached fields, and caller
            // pairs overwrite any key of the same name. If getSystemInfo returned an empty string,
            // the constructor throws and the result is an empty string.
            if (systemInfoCache == null) {
                systemInfoCache = getSystemInfo();
            }
            JSONObject params = new JSONObject(systemInfoCache);
            params.put("Token", UserInfoDataManager.getInstance(context).getToken());
            if (pairs != null) {
                for (String key : pairs.keySet()) {
                    if (pairs.get(key) instanceof Integer) {
                        params.put(key, "" + pairs.get(key));
                    } else {
                        params.put(key, pairs.get(key));
                    }
                }
            }
            result = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
