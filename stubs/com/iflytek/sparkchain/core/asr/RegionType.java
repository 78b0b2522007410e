// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): the service region.
package com.iflytek.sparkchain.core.asr;

public enum RegionType {
    CN_TYPE, SG_TYPE, EU_TYPE
}
