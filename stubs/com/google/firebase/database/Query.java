// Stand-in for a Firebase Realtime Database query (not served here): a path with an optional filter on
// its children (by key or by a child's value), read from the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * equalTo filters children by key or by a child's value, but nothing is sorted: children always
 * stay in key order, whereas the real client orders them by the chosen child's value.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final boolean orderByKey;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, boolean orderByKey, String orderByChild, String equalTo) {
        this.database = database;
        this.path = new ArrayList<>(path);
        this.orderByKey = orderByKey;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Query orderByKey() {
        return new Query(database, path, true, null, equalTo);
    }

    public Query orderByChild(String child) {
        return new Query(database, path, false, child, equalTo);
    }

    /** Keeps only the children whose key (orderByKey) or whose ordering child's value is this text. */
    public Query equalTo(String value) {
        return new Query(database, path, orderByKey, orderByChild, value);
    }

    @SuppressWarnings("unchecked")
    Object filter(Object value) {
        if (equalTo == null) return value;
        if (!(value instanceof Map)) return null;
        TreeMap<String, Object> kept = FirebaseDatabase.newMap();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            Object compared;
            if (orderByChild != null) {
                compared = FirebaseDatabase.valueAt(entry.getValue(), FirebaseDatabase.split(orderByChild));
            } else {
                compared = entry.getKey();
            }
            // Text forms are compared, so "5" also matches the number 5, whereas the real
            // equalTo(String) matches only string values.
            if (compared != null && equalTo.equals(String.valueOf(compared))) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addRegistration(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addRegistration(this, listener, null, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addRegistration(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeRegistrations(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeRegistrations(this, listener);
    }
}
