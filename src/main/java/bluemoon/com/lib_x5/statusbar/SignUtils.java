/*
 * Collects string parts and signs them: it sorts the parts, joins them without separators, and
 * returns the lower-case hex SHA-1 of the joined text. Sorting is lexical, so "b", "a", "10"
 * become "10ab".
 */
package bluemoon.com.lib_x5.statusbar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SignUtils {
    private ArrayList<String> parts = new ArrayList<>();

    public SignUtils() {
    }

    public void addInteger(Integer value) {
        this.parts.add(value.toString());
    }

    public void addString(String value) {
        this.parts.add(value);
    }

    public String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            // Masking with 255 turns a negative byte such as -1 into 255, printed as "ff"; two
            // digits per byte give 40 characters for SHA-1.
            sb.append(String.format("%02x", aB & 255));
        }

        return sb.toString();
    }

    public String signSha1() {
        StringBuilder tosign = new StringBuilder();
        Collections.sort(this.parts);
        Iterator<String> iterator = this.parts.iterator();

        while (iterator.hasNext()) {
            String curVal = iterator.next();
            tosign.append(curVal);
        }

        System.out.println("string_to_sign:" + tosign);

        try {
            MessageDigest ex = MessageDigest.getInstance("SHA-1");
            return this.toHexString(ex.digest(tosign.toString().getBytes()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
