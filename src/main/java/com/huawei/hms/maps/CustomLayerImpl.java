/*
 * Builds native chart layers from a style description and then drives them through the map
 * controller. loadStyleJson reads style.json from a content directory, or falls back to the inline
 * style JSON in the options, and StyleParser turns it into an array of layer entries. initLayers
 * walks that array, maps each graphType to a numeric layer kind and asks the controller to create
 * a layer, keeping every nonzero handle. setFrame, setVisible and remove then act on all stored
 * handles, and the first two request a render. The controller is taken from the MapContext once at
 * construction, so with a null map no controller call is ever made.
 */
package com.huawei.hms.maps;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.map.MapController;
import com.huawei.map.maplayer.StyleParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CustomLayerImpl implements Layer {
    /**
     * Handles returned by the controller, one per created layer; only nonzero handles are stored,
     * and the list is never cleared, so repeated initLayers calls accumulate.
     */
    ArrayList<Integer> layerHandles = new ArrayList<>();

    /**
     * Set from options.layerId inside loadStyleJson; in the file branch only once the file has
     * been opened.
     */
    String layerId;

    private MapContext map;

    LayerFilter filter;

    MapController controller;

    StyleParser styleParser = new StyleParser();

    /**
     * A null map leaves controller null, which turns the controller-based methods into no-ops and
     * makes initLayers return false.
     */
    public CustomLayerImpl(MapContext map) {
        this.map = map;
        if (map == null) {
            return;
        }
        controller = map.getMapController();
    }

    @Override
    public void remove() {
        // The layer is unregistered from the map before its native layers are removed; the handles
        // stay in the list afterwards.
        if (map != null) {
            map.removeLayer(this);
        }
        for (int i : layerHandles) {
            if (controller != null) {
                controller.removeLayer(i);
            }
        }
    }

    /**
     * A non-empty contentPath wins, so "/data/layer" reads "/data/layer/style.json" as UTF-8 and
     * options.styleJson is ignored. An IOException is logged and yields null, and a null or empty
     * path parses options.styleJson instead.
     */
    public JsonArray loadStyleJson(LayerOptions options, String contentPath) {
        String result = "";
        if (contentPath != null && !contentPath.isEmpty()) {
            // try-with-resources closes the stream on both the success and the exception path.
            try (InputStream inputStream = new FileInputStream(contentPath + "/style.json")) {
                layerId = options.layerId;
                byte[] buffer = StreamUtils.toByteArray(inputStream);
                result = new String(buffer, "UTF-8");
            } catch (IOException e) {
                Log.e("Layer", "getJsonContent failed" + contentPath);
                return null;
            }
            return styleParser.parseBaseAttr(result);
        }
        layerId = options.layerId;
        return styleParser.parseBaseAttr(options.styleJson);
    }

    @Override
    public void setFrame(float index, int id) {
        if (controller == null) {
            return;
        }
        // Every handle receives the same frame index and id, followed by a single render request.
        for (int layerHandle : layerHandles) {
            controller.setCustomLayerFrame(layerHandle, index, id);
        }
        controller.requestRender();
    }

    @Override
    public String getLayerId() {
        return layerId;
    }

    @Override
    public void setVisible(boolean visible) {
        for (int i : layerHandles) {
            if (controller != null) {
                controller.setCustomLayerVisiable(i, visible);
            }
        }
        if (controller != null) {
            controller.requestRender();
        }
    }

    @Override
    public boolean initLayers(LayerOptions option, String contentPath) {
        // Without a controller or options nothing is created and no style is loaded.
        if (controller == null || option == null) {
            return false;
        }
        // Each element is expected to be an object holding the strings graphType and featuresId
        // and the object styleOptions.
        JsonArray layersStyle = loadStyleJson(option, contentPath);
        int lyHandle = 0;
        try {
            for (int i = 0; i < layersStyle.elements.size(); i++) {
                JsonObject layerStyleTypeJson = ((JsonElement) layersStyle.elements.get(i)).getAsJsonObject();
                String graphType = layerStyleTypeJson.g("graphType").getAsString();
                JsonObject layerStyleJson = layerStyleTypeJson.g("styleOptions").getAsJsonObject();
                String idList = layerStyleTypeJson.g("featuresId").getAsString();
                // The chart type picks the layer kind passed to the controller: scatterChart 0,
                // bubbleChart 1, zoningChart 2, imageChart 3; any other type adds no layer.
                switch (graphType) {
                    case "scatterChart":
                        // The scatter parser must return exactly two strings, which become the two
                        // style arguments; any other length skips this entry.
                        String[] initData = styleParser.parseScatterAttr(idList, layerStyleJson);
                        if (initData.length != 2) {
                            break;
                        }
                        lyHandle = controller.initMapLayerString(0, option.layerId, contentPath, initData[0],
                            initData[1], option.initParam, option.initExtraParam);
                        if (lyHandle != 0) {
                            layerHandles.add(lyHandle);
                        }
                        break;
                    case "bubbleChart":
                        String mBJson = styleParser.parseBubbleAttr(idList, layerStyleJson);
                        lyHandle = controller.initMapLayerString(1, option.layerId, contentPath, mBJson,
                            "", option.initParam, option.initExtraParam);
                        if (lyHandle != 0) {
                            layerHandles.add(lyHandle);
                        }
                        break;
                    case "zoningChart":
                        String filterStyle = styleParser.parseFillAttr(idList, layerStyleJson);
                        lyHandle = controller.initMapLayerString(2, option.layerId, contentPath, filterStyle,
                            "", option.initParam, option.initExtraParam);
                        if (lyHandle != 0) {
                            layerHandles.add(lyHandle);
                            // For zoning layers the options' filter is kept and its expression
                            // applied to the new handle.
                            filter = option.filter;
                            controller.setMapLayerFilter(lyHandle, filter.getExpression());
                        }
                        break;
                    case "imageChart":
                        // Image layers receive their styleOptions unparsed, as raw JSON text.
                        String fjson = layerStyleJson.toString();
                        lyHandle = controller.initMapLayerString(3, option.layerId, contentPath, fjson, "",
                            option.initParam, option.initExtraParam);
                        if (lyHandle != 0) {
                            layerHandles.add(lyHandle);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop at the failing entry; layers created before it keep
            // their handles.
            Log.e("Layer", "init: convert json faied");
        }
        // Reports success when at least one handle exists, including handles kept from earlier
        // calls.
        return !layerHandles.isEmpty();
    }
}
