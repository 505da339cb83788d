// Stand-in for the Google Mobile Ads SDK's reward item (not served here).
package A0;

public class b_2 {
}
