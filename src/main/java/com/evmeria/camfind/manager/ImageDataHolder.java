/*
 * Lazily created, process-wide in-memory store of image byte arrays keyed by string, so one
 * component can save bytes under a key and another can retrieve or remove them later. Every map
 * access is synchronized on the map, and getInstance is synchronized on the class, so the single
 * instance is created once even under concurrent first calls.
 */
package com.evmeria.camfind.manager;

import java.util.HashMap;
import java.util.Map;

public class ImageDataHolder {
    private static ImageDataHolder instance;
    private Map<String, ImageBytes> dataMap = new HashMap<String, ImageBytes>();

    private ImageDataHolder() {
    }

    public static synchronized ImageDataHolder getInstance() {
        if (instance == null) {
            instance = new ImageDataHolder();
        }
        return instance;
    }


    public void saveData(String key, byte[] data) {
        synchronized (dataMap) {
            dataMap.put(key, new ImageBytes(data));
        }
    }

    /**
     * Returns null for an unknown key; otherwise the stored array itself comes back, not a copy,
     * so changes to it are seen by later readers.
     */
    public byte[] retrieve(String key) {
        synchronized (dataMap) {
            if (dataMap.containsKey(key))
                return dataMap.get(key).mData;
        }
        return null;
    }

    public void clear() {
        synchronized (dataMap) {
            dataMap.clear();
        }
    }

    public void remove(String key) {
        synchronized (dataMap) {
            dataMap.remove(key);
        }
    }

    private class ImageBytes {
        final byte[] mData;

        private ImageBytes(byte[] data) {
            mData = data;
        }
    }
}
