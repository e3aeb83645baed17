/*
 * Loads key-value settings once from the app asset mili_config.properties, read as UTF-8, and
 * serves them through a lazily made, synchronized singleton.
 */
package com.pritatec.sdk.control;

import android.content.Context;

import com.pritatec.sdk.MiliLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The ad layer's settings, read once from the assets file mili_config.properties.
 */
public class Config {
    private static final String FILE = "mili_config.properties";
    private static Config instance;
    private final Properties settings = new Properties();

    private Config(Context context) {
        // If the asset is missing or unreadable, the error is logged and settings stays empty, so
        // every getCustom returns its default.
        try (InputStream in = context.getAssets().open(FILE)) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            MiliLog.e(FILE, e);
        }
    }

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static synchronized Config GetInstance(Context context) {
        if (instance == null) {
            instance = new Config(context);
        }
        return instance;
    }

    public String getCustom(String key, String defaultValue) {
        return settings.getProperty(key, defaultValue);
    }
}
