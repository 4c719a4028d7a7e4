// Stand-in for the Pushwoosh tags bundle (not served here): named values, in the order they were put.
package com.pushwoosh.tags;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * build freezes a copy of the builder's tags; getInt returns the default unless the stored value
 * is an Integer.
 */
public class TagsBundle {

    private final Map<String, Object> tags;

    private TagsBundle(Map<String, Object> tags) {
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    public String getString(String key) {
        Object value = tags.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String key, int defaultValue) {
        Object value = tags.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public Map<String, Object> toMap() {
        return tags;
    }

    @Override
    public String toString() {
        return tags.toString();
    }

    public static class Builder {
        private final Map<String, Object> tags = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            tags.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            tags.put(key, value);
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(tags);
        }
    }
}
