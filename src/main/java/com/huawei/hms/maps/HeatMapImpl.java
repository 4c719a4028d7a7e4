/*
 * Represents one heat map and mirrors its settings into the native map controller, keyed by
 * heatMapId. The constructor copies the options' layer id, radius unit, visibility and four
 * float-keyed maps (color, opacity, radius, intensity), serializes them with toJsonString and
 * registers the heat map through addHeatMap. Each setter replaces the matching local map,
 * re-serializes just that property with buildJsonProperty and sends it to the controller. After a
 * successful remove the removed flag makes every setter return early, and with a null or destroyed
 * map the controller stays null, so the same early return applies from the start.
 */
package com.huawei.hms.maps;

import android.util.Log;

import com.huawei.map.MapController;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeatMapImpl implements HeatMap {
    private MapContext map;

    private String layerId;

    private String heatMapId;

    private HeatMapOptions.RadiusUnit radiusUnit;

    private Map<Float, Integer> colorMap;

    private Map<Float, Float> opacityMap;

    private Map<Float, Float> radiusMap;

    private Map<Float, Float> intensityMap;

    private boolean visible;

    /**
     * Set only after the controller confirms removal; checked first by every mutating method.
     */
    private boolean removed = false;

    MapController controller;

    /**
     * On a null option, null map or destroyed map every field stays unset and no native heat map
     * is added; the log lines name which input was missing.
     */
    public HeatMapImpl(MapContext map, String id, HeatMapOptions option) {
        if (map == null || option == null || map.isDestroyed()) {
            MapLog.d("HeatMapImpl", "HeatMap has not initialized!");
            if (option == null) {
                MapLog.d("HeatMapImpl", "option == null");
            }
            if (map == null) {
                MapLog.d("HeatMapImpl", "iMap == null");
            }
            return;
        }

        this.map = map;
        this.heatMapId = id;
        this.layerId = option.getLayerId();
        this.radiusUnit = option.getRadiusUnit();
        this.colorMap = option.getColor();
        this.opacityMap = option.getOpacity();
        this.radiusMap = option.getRadius();
        this.intensityMap = option.getIntensity();
        this.visible = option.isVisible();

        // Serialization happens only when a controller exists, because toJsonString reads the maps
        // copied just above.
        controller = this.map.getMapController();
        if (controller != null) {
            String data = toJsonString();
            controller.addHeatMap(layerId, heatMapId, data);
        }
    }

    @Override
    public String getId() {
        return this.heatMapId;
    }

    @Override
    public void remove() {
        if (removed || controller == null) {
            return;
        }
        // Only a confirmed native removal drops the id from the map's heat map collection and sets
        // removed; after a failure the call can be repeated.
        if (controller.removeHeatMap(heatMapId)) {
            if (map.getHeatMaps() != null) {
                map.getHeatMaps().remove(heatMapId);
            }
            removed = true;
        } else {
            MapLog.d("HeatMapImpl", "removeHeatMap fail!");
        }
    }

    @Override
    public HeatMapOptions.RadiusUnit getRadiusUnit() {
        return radiusUnit;
    }

    @Override
    public void setIntensity(float intensity) {
        if (removed || controller == null) {
            return;
        }
        // A single value replaces all stops with one entry keyed 0.0, so 2.5 is sent as an
        // intensity array holding one object with key 0 and val 2.5.
        intensityMap.clear();
        intensityMap.put(0.0f, intensity);
        String result = buildJsonProperty("intensity", intensityMap);
        controller.setHeatMapIntensity(heatMapId, result);
    }

    @Override
    public void setRadius(float radius) {
        if (removed || controller == null) {
            return;
        }
        // Same single-stop scheme as setIntensity: all radius stops collapse into one entry at key
        // 0.0.
        radiusMap.clear();
        radiusMap.put(0.0f, radius);
        String result = buildJsonProperty("radius", radiusMap);
        controller.setHeatMapRadius(heatMapId, result);
    }

    @Override
    public void setColor(Map<Float, Integer> color) {
        if (removed || color == null || controller == null) {
            return;
        }
        // The whole color map is replaced rather than merged, so stops missing from the argument
        // are dropped.
        colorMap.clear();
        colorMap.putAll(color);
        String result = buildJsonProperty("color", colorMap);
        controller.setHeatMapColor(heatMapId, result);
    }

    @Override
    public void setOpacity(float opacity) {
        if (removed || controller == null) {
            return;
        }
        opacityMap.clear();
        // Clamps into [0, 1] before storing: -0.2 is sent as 0.0 and 1.4 as 1.0.
        if (opacity < 0) {
            opacityMap.put(0.0f, 0.0f);
        } else if (opacity > 1.0f) {
            opacityMap.put(0.0f, 1.0f);
        } else {
            opacityMap.put(0.0f, opacity);
        }
        String result = buildJsonProperty("opacity", opacityMap);
        controller.setHeatMapOpacity(heatMapId, result);
    }

    /**
     * Wraps one property as an object holding a single key and its key/val array; on a
     * JSONException the error is logged and the object is returned as built so far, which may be
     * empty.
     */
    private String buildJsonProperty(String name, Map<?, ?> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(name, toJsonArray(map));
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put or convertMapToJsonArray exception!");
        }
        return jsonObject.toString();
    }

    @Override
    public void setIntensity(Map<Float, Float> intensity) {
        if (removed || intensity == null || controller == null) {
            return;
        }
        intensityMap.clear();
        intensityMap.putAll(intensity);
        String result = buildJsonProperty("intensity", intensityMap);
        controller.setHeatMapIntensity(heatMapId, result);
    }

    @Override
    public void setRadius(Map<Float, Float> map) {
        if (removed || map == null || controller == null) {
            return;
        }
        // Replaces all radius stops with the given map and sends only the radius property.
        radiusMap.clear();
        radiusMap.putAll(map);
        String result = buildJsonProperty("radius", radiusMap);
        controller.setHeatMapRadius(heatMapId, result);
    }

    @Override
    public void setRadiusUnit(HeatMapOptions.RadiusUnit unit) {
        if (removed || controller == null) {
            return;
        }
        // The unit is sent as the enum itself here, while toJsonString sends its ordinal.
        radiusUnit = unit;
        controller.setHeatMapRadiusUnit(heatMapId, unit);
    }

    @Override
    public void setData(String data) {
        if (removed || controller == null) {
            return;
        }
        // The data string is passed through unchanged and no local copy is kept.
        controller.setHeatMapData(heatMapId, data);
    }

    @Override
    public void setOpacity(Map<Float, Float> opacity) {
        // Clamping is done per entry, so {0.5: 1.3, 0.8: -1} is stored and sent as {0.5: 1.0, 0.8:
        // 0.0}.
        if (removed || opacity == null || controller == null) {
            return;
        }
        opacityMap.clear();
        // Values are clamped to the range [0, 1]
        for (Map.Entry<Float, Float> entry : opacity.entrySet()) {
            if (entry.getValue() < 0) {
                opacityMap.put(entry.getKey(), 0.0f);
                continue;
            }
            if (entry.getValue() > 1) {
                opacityMap.put(entry.getKey(), 1.0f);
                continue;
            }
            opacityMap.put(entry.getKey(), entry.getValue());
        }
        String result = buildJsonProperty("opacity", opacityMap);
        controller.setHeatMapOpacity(heatMapId, result);
    }

    @Override
    public void setVisible(boolean visible) {
        if (removed || controller == null) {
            return;
        }
        // The local flag is updated as well, since toJsonString reads it.
        this.visible = visible;
        controller.setHeatMapVisible(heatMapId, visible);
    }

    /**
     * Each property is put in its own try block, so a failure in one property still leaves the
     * others in the output.
     */
    private String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("radius", toJsonArray(radiusMap));
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put or convertMapToJsonArray exception!");
        }
        try {
            jsonObject.put("intensity", toJsonArray(intensityMap));
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put or convertMapToJsonArray exception!");
        }
        try {
            jsonObject.put("opacity", toJsonArray(opacityMap));
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put or convertMapToJsonArray exception!");
        }
        try {
            jsonObject.put("color", toJsonArray(colorMap));
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put or convertMapToJsonArray exception!");
        }
        try {
            jsonObject.put("visible", visible);
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put exception!");
        }
        try {
            // The radius unit is serialized as its ordinal, so reordering the RadiusUnit constants
            // changes the value the controller receives.
            jsonObject.put("radiusUnit", radiusUnit.ordinal());
        } catch (JSONException e) {
            Log.e("HeatMapImpl", "jsonObject put exception!");
        }
        return jsonObject.toString();
    }

    /**
     * Each map entry becomes an object {"key": k, "val": v}, in the map's iteration order; an
     * empty map gives an empty array, and an entry that fails to serialize is still appended,
     * possibly partially filled.
     */
    private JSONArray toJsonArray(Map<?, ?> map) {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            JSONObject subObj = new JSONObject();
            try {
                subObj.put("key", entry.getKey());
                subObj.put("val", entry.getValue());
            } catch (JSONException e) {
                Log.e("HeatMapImpl", "jsonObject put exception!");
            }
            jsonArray.put(subObj);
        }
        return jsonArray;
    }
}
