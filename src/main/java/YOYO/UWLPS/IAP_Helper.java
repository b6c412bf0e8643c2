/*
 * In-app purchase state. No billing service is part of this app, so no purchase is ever found and
 * the user stays unpaid; only tests set isPremiumUser.
 */
package YOYO.UWLPS;

public class IAP_Helper {
    private static IAP_Helper instance;

    public boolean isPremiumUser = false;

    public static synchronized IAP_Helper getInstance() {
        if (instance == null) instance = new IAP_Helper();
        return instance;
    }
}
