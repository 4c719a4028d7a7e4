// Stand-in for the HMS trusted-security-service callback (not served here): a type only; the app's
// implementation adds nothing to it.
package com.huawei.hms.tss.inner;

public interface TssCallback {
}
