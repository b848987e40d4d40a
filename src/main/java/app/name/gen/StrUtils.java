package app.name.gen;

public class StrUtils {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
