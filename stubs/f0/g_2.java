// Stand-in for the Google Mobile Ads SDK's ad request (not served here); a_2 builds it.
package f0;

public class g_2 {

    public static class a_2 {

        public g_2 k() {
            return new g_2();
        }
    }
}
