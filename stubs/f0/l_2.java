// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served here): a clicked,
// b dismissed, c failed to show, d impression, e shown. Each does nothing unless overridden.
package f0;

public class l_2 {

    public void a() {}

    public void b() {}

    public void c(b_2 adError) {}

    public void d() {}

    public void e() {}
}
