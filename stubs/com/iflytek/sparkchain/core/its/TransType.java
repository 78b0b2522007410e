// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): the translation engine.
package com.iflytek.sparkchain.core.its;

public enum TransType {
    ITRANS, GTRANS
}
