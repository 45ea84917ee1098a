package app.model;

import java.util.LinkedHashMap;

/**
 * The "data" object of an ObjectResponse. Its fields differ per endpoint, so Gson fills it as a
 * map of the JSON members; callers only print it.
 */
public class ResponseData extends LinkedHashMap<String, Object> {
}
