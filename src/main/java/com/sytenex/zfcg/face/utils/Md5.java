/*
 * Hashes text to a lower-case hex MD5 string in a single static call, after encoding the text with
 * a charset given by name.
 */
package com.sytenex.zfcg.face.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {

    /**
     * Lower-case hex MD5 of the text's bytes in the given charset.
     */
    public static String MD5(String text, String charset) {
        try {
            // An unknown charset name makes Charset.forName throw an unchecked exception, which is
            // not caught here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charset)));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned and %02x pads it to two digits, so
                // the 16-byte digest always yields 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
