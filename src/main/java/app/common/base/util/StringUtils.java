package app.common.base.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    /** The parts of s between separators; none for an empty s. */
    public static String[] split(String s, String separator) {
        return TextUtils.split(s, Pattern.quote(separator));
    }

    public static String join(Iterable<String> parts, String separator) {
        return TextUtils.join(separator, parts);
    }
}
