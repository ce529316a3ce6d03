// Stand-in for JVerification's PrivacyBean: a privacy link of the login page (not shown here).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator, String suffix) {}
}
