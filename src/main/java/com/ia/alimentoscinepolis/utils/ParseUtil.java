package com.ia.alimentoscinepolis.utils;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns objects into strings for the preferences: serialized objects as hex text, and JSON.
 */
public class ParseUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Java-serializes the object and writes each byte as two hex digits. Returns null when the
     * object cannot be serialized.
     */
    public static String objectToHexString(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                hex.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
            }
            return hex.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The reverse of objectToHexString. An empty, null or damaged string, or a class that no
     * longer reads back, gives null.
     */
    public static Serializable hexStringToObject(String hex) {
        if (hex == null || hex.isEmpty() || hex.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static <T> T jsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
