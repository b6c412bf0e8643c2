package com.ironsource.adqualitysdk.sdk.strings;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public final class AdsProvider extends Provider {
    private static char separator = 0x60A8;
    private static int unusedKey;
    private static long key;

    @Override
    public final String getSdkName() {
        return decode(-1 - (android.os.Process.getGidForName("")), ((char) (Gravity.getAbsoluteGravity(0, 0)))
        , "", "", "\u0000\u0000\u0000\u0000").intern();
    }

    @Override
    public final Class getTargetClass() {
        return MobileAds.class;
    }

    @Override
    public final Config createInfo() {
        if (isAvailable()) {
            return new AdsConfig.Builder(getAdapterName());
        } else {
            return new AdsConfig(getAdapterName());
        }
    }

    // Returns false only when the probed class cannot be loaded.
    private static boolean isAvailable() {
        try {
            if (!Prode.isActive()) {
                Class.forName(decode(1 + (TextUtils.indexOf("", '0')), ((char) (View.getDefaultSize(0, 0)))
                , "", "", "\u0000\u0000\u0000\u0000").intern());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public final String getAdapterName() {
        return decode(78065199 - ((AndroidCharacter.getMirror('0'))), ((char) (46605 - ((TextUtils.lastIndexOf("", '0', 0)))))
        , "", "", "\u0000\u0000\u0000\u0000").intern();
    }

    // Decodes an obfuscated string constant with a keyed stream cipher.
    private static String decode(int shift, char mask, String keyA, String data, String keyB) {
        char[] keyBChars = keyB != null ? keyB.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyAChars = keyA != null ? keyA.toCharArray() : null;
        String result;
        synchronized (CarryCipherState.lock) {
            char[] stateA = keyAChars.clone();
            char[] stateB = keyBChars.clone();
            stateA[0] = (char) (mask ^ stateA[0]);
            stateB[2] += (char) shift;
            int dataLen = dataChars.length;
            char[] output = new char[dataLen];
            CarryCipherState.index = 0;
            while (CarryCipherState.index < dataLen) {
                int idx2 = (CarryCipherState.index + 2) % 4;
                int idx3 = (CarryCipherState.index + 3) % 4;
                CarryCipherState.current = (char) ((stateA[CarryCipherState.index % 4] * 32718 + stateB[idx2]) % 65535);
                stateB[idx3] = (char) ((stateA[idx3] * 32718 + stateB[idx2]) / 65535);
                stateA[idx3] = CarryCipherState.current;
                output[CarryCipherState.index] = (char) (stateA[idx3] ^ dataChars[CarryCipherState.index] ^ key ^ unusedKey ^ separator);
                CarryCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
