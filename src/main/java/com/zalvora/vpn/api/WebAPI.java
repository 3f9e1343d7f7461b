/*
 * Static settings the app passes to the payment library: the merchant login, the live and test
 * password pairs, and the redirect URL the payment page ends on.
 */
package com.zalvora.vpn.api;

/** The app's server settings. */
public class WebAPI {
    public static final String MERCHANT = "zalvora_security";
    public static final String PWD_1 = "zalvora_pwd_1";
    public static final String PWD_2 = "zalvora_pwd_2";
    public static final String PWD_TEST_1 = "zalvora_test_pwd_1";
    public static final String PWD_TEST_2 = "zalvora_test_pwd_2";
    /** The payment page redirects here, to success.html or fail.html. */
    public static final String REDIRECT_URL = "https://zalvora.com/payment/";
    /** With the promotion server on, server flags come from each server's flag URL. */
    public static boolean IS_ONECONNECT_ENABLED = false;
}
