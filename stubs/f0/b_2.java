// Stand-in for the Google Mobile Ads SDK's ad error (not served here); c() is its message.
package f0;

public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
