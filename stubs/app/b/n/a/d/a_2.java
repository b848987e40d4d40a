// Stand-in for an unidentified outside helper (shortened to b.n.a.d.a_2) whose T(url) tells
// WebActivity363 which page requests to fetch itself and answer with cross-origin headers.
package b.n.a.d;

public class a_2 {
    /**
     * Whether url is an http(s) picture (jpg, jpeg, png, webp, gif, bmp): panorama pages draw such
     * pictures into WebGL, which takes another site's picture only with cross-origin headers. The
     * caller fetches it over HttpURLConnection and guesses its type from the stream.
     */
    public static boolean T(String url) {
        return url.matches("(?i)https?://[^?#]*\\.(jpe?g|png|webp|gif|bmp)([?#].*)?");
    }
}
