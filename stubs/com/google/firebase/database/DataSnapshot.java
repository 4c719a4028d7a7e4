// Stand-in for a Firebase Realtime Database snapshot (not served here): a copy of one node of the
// in-memory tree as it was when the listener was called.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.valueAt(value, FirebaseDatabase.split(path)));
    }

    public boolean hasChild(String path) {
        return FirebaseDatabase.valueAt(value, FirebaseDatabase.split(path)) != null;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The children in key order. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** String, Boolean, Long, Double, or a Map of the children; null when the node is absent. */
    public Object getValue() {
        return plain(value);
    }

    /** The node read as the given class: plain values are converted, other classes are filled by field name. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType == Object.class) return (T) plain(value);
        if (valueType == String.class) return (T) (value instanceof Map ? null : String.valueOf(value));
        if (valueType.isInstance(value) && !(value instanceof Map)) return (T) value;
        if (Map.class.isAssignableFrom(valueType) && value instanceof Map) return (T) plain(value);
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(value), valueType);
    }

    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
