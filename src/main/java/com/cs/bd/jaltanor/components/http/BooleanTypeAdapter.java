/*
 * Gson deserializer that reads a boolean from either a number or a boolean: 1 becomes true, any
 * other integer such as 0 or 2 becomes false, and a value that fails integer parsing, such as
 * true, is read as a boolean.
 */
package com.cs.bd.jaltanor.components.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {

    public Boolean deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {

        return parseBoolean(json);
    }

    public Boolean parseBoolean(JsonElement json) throws JsonParseException {

        try {
            return json.getAsInt() == 1;

        } catch (NumberFormatException e) {
            return json.getAsBoolean();
        }
    }

}
