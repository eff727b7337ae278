/*
 * Part of the stand-in for EZVIZ Open SDK (EZVIZ is not on Maven Central): the cameras that the
 * stand-in's cloud knows, loaded once from the class-path resource /ezviz-devices.json
 * (stubs/res/ezviz-devices.json). Kept in memory: a Wi-Fi configuration marks a camera online for
 * the rest of the process.
 */
package com.videogo.openapi;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DeviceRegistry {
    private static final String RESOURCE = "/ezviz-devices.json";

    static final class Device {
        String deviceSerial;
        String verifyCode;
        String name;
        String model;
        volatile boolean online;
        int cameraNo;
    }

    private static final class DataFile {
        List<Device> devices;
    }

    private static Map<String, Device> devices;

    private DeviceRegistry() {
    }

    /** The camera with this serial, or null when the cloud does not know it. */
    static synchronized Device find(String deviceSerial) {
        if (devices == null) {
            devices = load();
        }
        return devices.get(deviceSerial);
    }

    private static Map<String, Device> load() {
        InputStream in = DeviceRegistry.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException(RESOURCE + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            DataFile file = new Gson().fromJson(reader, DataFile.class);
            Map<String, Device> map = new HashMap<>();
            for (Device device : file.devices) {
                map.put(device.deviceSerial, device);
            }
            return map;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }
}
