/*
 * Executes an ordered list of elements against a shared Context and BridgeHost. Before evaluating
 * each element, it registers the element's variable name with the context: either the element is a
 * VariableReference itself or a TextWrapper holds one. execute discards each element's own result
 * and returns an EvalResult holding null. toString joins the elements between strings produced by
 * the private decode helper. decode builds each output char by looking up a static char table with
 * indices read back to front and subtracting a fixed offset, all under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * The type Element list.
 */
public final class ElementList extends Node {
    private static boolean useBytes = true;
    private static int offset = 0x00000104;
    private static boolean useChars = true;
    private static char[] encodedChars = {};

    private List<Element> elements;

    /**
     * Instantiates a new Element list.
     *
     * @param aElements the a elements
     */
    public ElementList(List<Element> aElements) {
        elements = aElements;
    }

    @Override
    public final EvalResult execute(Context context, BridgeHost host) {
        // Registering a name happens just before that element is evaluated, so an element sees the
        // names of earlier elements and its own, but not those of later ones.
        for (Element e : elements) {
            VariableReference varRef = null;

            if (e instanceof VariableReference) {
                varRef = (VariableReference) e;
            } else if (e instanceof TextWrapper) {
                varRef = ((TextWrapper) e).getVariable();
            }

            if (varRef != null) {
                // The single name is wrapped in a one-element list because addNames takes a list.
                context.addNames(Arrays.asList(new String[]{varRef.getValue()}));
            }

            // The element's result is ignored, so nothing an element returns stops the loop or is
            // passed up.
            e.evaluate(context, host);
        }

        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        // A null list yields one fixed decoded string instead of a join; otherwise the joined
        // elements sit between two decoded strings.
        if (elements != null) {
            return new StringBuilder().append(decode(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern()).append(TextUtils.join(decode(null, null, 127 - (Color.blue(0)), "").intern(), elements)).append(decode(null, null, 127 + (TextUtils.indexOf("", "", 0, 0)), "").intern()).toString();
        } else {
            return decode(null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern();
        }
    }

    // Decodes an obfuscated string constant from encodedChars.
    private static String decode(String input, int[] params, int shift, String encoded) {
        try {
            byte[] indices = encoded != null ? encoded.getBytes("") : null;
            char[] buffer = input != null ? input.toCharArray() : null;
            String result;
            // The index and length counters are static fields of CipherContext, so this lock keeps
            // concurrent calls from overwriting each other's counters.
            synchronized (CipherContext.lock) {
                char[] encodedChars = ElementList.encodedChars;
                int offset = ElementList.offset;
                // Static flags pick the source of indices: bytes of encoded first, then chars of
                // input, and otherwise the params array.
                if (useBytes) {
                    char[] output = new char[CipherContext.length = indices.length];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // Indices are read back to front. With three indices, output[0] uses
                        // indices[2]. An index value of 5 with shift 127 reads table entry 132 and
                        // subtracts offset 260.
                        output[CipherContext.index] = (char) (encodedChars[shift + indices[CipherContext.length - 1 - CipherContext.index]] - offset);
                        CipherContext.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[CipherContext.length = buffer.length];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // This path subtracts shift from each index, whereas the byte path adds
                        // it.
                        output[CipherContext.index] = (char) (encodedChars[buffer[CipherContext.length - 1 - CipherContext.index] - shift] - offset);
                        CipherContext.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[CipherContext.length = params.length];
                CipherContext.index = 0;
                while (CipherContext.index < CipherContext.length) {
                    output[CipherContext.index] = (char) (encodedChars[params[CipherContext.length - 1 - CipherContext.index] - shift] - offset);
                    CipherContext.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so the original throwable, checked or not,
        // leaves decode unwrapped.
        throw (T) thrown;
    }
}
