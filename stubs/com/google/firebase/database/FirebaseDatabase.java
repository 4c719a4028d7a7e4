// Stand-in for the Firebase Realtime Database (not served here): keeps the whole tree in memory on this
// device, applies writes at once and calls the value and child listeners of every path a write touches,
// on the main thread as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every reference and query in the process shares one tree of String, Boolean, Long, Double and
 * TreeMap nodes. A write replaces one node and reruns each registration on a path above or below
 * it. There are no security rules in this stub, so no listener ever gets onCancelled, unlike the
 * real client, which cancels a listener on a permission denial.
 */
public final class FirebaseDatabase {

    private static FirebaseDatabase instance;

    static final Gson GSON = new Gson();

    /** Keys that read as 32-bit integers come first in number order, then the others in text order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long lastPushTime;
    private int pushCounter;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- the tree ----

    static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            long value = Long.parseLong(key);
            if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE || !String.valueOf(value).equals(key)) return null;
            return (int) value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        // Path text is split on "/" with empty parts dropped, and the characters are never
        // checked. The real client throws DatabaseException for keys holding ".", "#", "$", "[" or
        // "]".
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    @SuppressWarnings("unchecked")
    static Object valueAt(Object node, List<String> path) {
        Object current = node;
        for (String key : path) {
            if (!(current instanceof Map)) return null;
            current = ((Map<String, Object>) current).get(key);
        }
        return current;
    }

    /** Writes the value (null removes it), drops the maps left empty, then tells the listeners. */
    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        Object normalized = normalize(value);
        synchronized (this) {
            if (path.isEmpty()) {
                root = normalized;
            } else {
                if (!(root instanceof Map)) root = new TreeMap<String, Object>(KEY_ORDER);
                List<Map<String, Object>> chain = new ArrayList<>();
                Map<String, Object> current = (Map<String, Object>) root;
                chain.add(current);
                for (int i = 0; i < path.size() - 1; i++) {
                    Object next = current.get(path.get(i));
                    if (!(next instanceof Map)) {
                        if (normalized == null) break;
                        next = new TreeMap<String, Object>(KEY_ORDER);
                        current.put(path.get(i), next);
                    }
                    current = (Map<String, Object>) next;
                    chain.add(current);
                }
                if (chain.size() == path.size()) {
                    String last = path.get(path.size() - 1);
                    if (normalized == null) current.remove(last);
                    else current.put(last, normalized);
                    for (int i = chain.size() - 1; i > 0; i--) {
                        if (chain.get(i).isEmpty()) chain.get(i - 1).remove(path.get(i - 1));
                    }
                }
                if (((Map<String, Object>) root).isEmpty()) root = null;
            }
            for (Registration registration : new ArrayList<>(registrations)) {
                if (related(registration.query.path, path)) registration.refresh();
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        for (int i = 0; i < n; i++) {
            if (!a.get(i).equals(b.get(i))) return false;
        }
        return true;
    }

    /** Push keys grow with time, so children made by push() read back in the order they were made. */
    synchronized String nextPushKey() {
        // Keys here are "-" followed by 12 hex digits of the millisecond time and 6 of a counter.
        // The real client makes 20-character keys from a 64-letter alphabet with a random tail.
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format("-%012x%06x", now, pushCounter);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), copy(entry.getValue()));
            }
            return copy;
        }
        return value;
    }

    /** Turns what the app writes into the tree's own types: String, Boolean, Long, Double and maps. */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                // Any map key is turned into text with String.valueOf, whereas the real client
                // throws for maps whose keys are not strings.
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            int index = 0;
            for (Object item : (Collection<?>) value) {
                Object child = normalize(item);
                if (child != null) map.put(String.valueOf(index), child);
                index++;
            }
            return map.isEmpty() ? null : map;
        }
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            return normalize(items);
        }
        // Other objects go through Gson, which reads every non-transient field under its field
        // name. The real client maps getters and public fields and honors its own annotations such
        // as @PropertyName and @Exclude.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object number(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) return (long) d;
            return d;
        }
        return number.longValue();
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return number(primitive.getAsDouble());
            return primitive.getAsString();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static JsonElement toJson(Object value) {
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                object.add(entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value == null) return com.google.gson.JsonNull.INSTANCE;
        return new JsonPrimitive(String.valueOf(value));
    }

    // ---- listeners ----

    void addRegistration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
        Registration registration = new Registration(query, valueListener, childListener, once);
        synchronized (this) {
            if (!once) registrations.add(registration);
            registration.refresh();
        }
    }

    synchronized void removeRegistrations(Query query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if ((registration.valueListener == listener || registration.childListener == listener)
                    && registration.query.path.equals(query.path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        volatile boolean active = true;
        boolean delivered;
        Object last;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        /** Called with the database locked: compares the query's data with what was last delivered. */
        @SuppressWarnings("unchecked")
        void refresh() {
            Object now = query.filter(copy(valueAt(root, query.path)));
            if (valueListener != null) {
                if (delivered && equal(now, last)) return;
                delivered = true;
                last = now;
                DataSnapshot snapshot = new DataSnapshot(query.getRef(), now);
                post(() -> {
                    if (active) valueListener.onDataChange(snapshot);
                });
                return;
            }
            // No onChildMoved is ever sent, and children stay in key order. The real client sends
            // onChildMoved when a child's sort position changes.
            Map<String, Object> before = last instanceof Map ? (Map<String, Object>) last : Collections.emptyMap();
            Map<String, Object> after = now instanceof Map ? (Map<String, Object>) now : Collections.emptyMap();
            last = now;
            DatabaseReference ref = query.getRef();
            String previous = null;
            for (Map.Entry<String, Object> entry : after.entrySet()) {
                String key = entry.getKey();
                String previousKey = previous;
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
                if (!before.containsKey(key)) {
                    post(() -> {
                        if (active) childListener.onChildAdded(snapshot, previousKey);
                    });
                } else if (!equal(before.get(key), entry.getValue())) {
                    post(() -> {
                        if (active) childListener.onChildChanged(snapshot, previousKey);
                    });
                }
                previous = key;
            }
            for (Map.Entry<String, Object> entry : before.entrySet()) {
                if (!after.containsKey(entry.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                    post(() -> {
                        if (active) childListener.onChildRemoved(snapshot);
                    });
                }
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    static TreeMap<String, Object> newMap() {
        return new TreeMap<>(KEY_ORDER);
    }
}
