/*
 * Thin Gson helpers that turn objects into JSON text and back, checking the syntax first so that
 * malformed text yields null instead of an exception.
 */
package com.aldetra.dokanjomla.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

public class Json {

    public static <T> String serialize(T type) {
        Gson gson = new Gson();
        return gson.toJson(type);
    }


    /**
     * The input is parsed twice, once by isValid and once by Gson.
     */
    public static <T> T deSerialize(String json, Class<T> classType) throws ClassNotFoundException {
        if (!isValid(json))
            return null;

        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, classType);
    }

    /**
     * type carries the generic element type, for example from a Gson TypeToken, which a plain
     * Class cannot.
     */
    public static <T> List<T> deSerializeList(String json, Type type) {
        if (!isValid(json))
            return null;

        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * Only syntax errors count as invalid; any other exception from parsing propagates.
     */
    public static boolean isValid(String json) {
        try {
            new JsonParser().parse(json);
        } catch (JsonSyntaxException jse) {
            return false;
        }
        return true;
    }
}
