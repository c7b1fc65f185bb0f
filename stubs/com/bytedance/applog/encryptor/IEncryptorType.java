// Stand-in for the DataRangers AppLog SDK's encryptor-type interface (not on Maven Central):
// an encryptor names its kind.
package com.bytedance.applog.encryptor;

public interface IEncryptorType {

    String encryptorType();
}
