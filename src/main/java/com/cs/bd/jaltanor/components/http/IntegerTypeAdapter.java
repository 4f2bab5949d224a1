/*
 * Gson deserializer that parses the element's string form as an int, so 12 and "12" both give 12.
 * Any failure, such as "1.5" or "abc", returns Integer.MIN_VALUE instead of throwing.
 */
package com.cs.bd.jaltanor.components.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement element, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        return parseInteger(element);
    }

    public Integer parseInteger(JsonElement element) throws JsonParseException {
        try {
            return Integer.parseInt(element.getAsString());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

}
