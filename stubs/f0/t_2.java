// Stand-in for the Google Mobile Ads SDK's request configuration (not served here); a_2 builds it.
package f0;

import java.util.ArrayList;
import java.util.List;

public class t_2 {

    private final List<String> testDeviceIds;

    private t_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {

        private List<String> testDeviceIds = new ArrayList<>();

        public a_2 b(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public t_2 a() {
            return new t_2(testDeviceIds);
        }
    }
}
