// Stand-in for the Google Mobile Ads SDK's initialisation status (not served here).
package l0;

public class b_2 {
}
