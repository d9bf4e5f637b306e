/*
 * Holds app-wide timing values and the service-provider terms page address.
 */
package cn.com.daltator.consultanttool.conf

object AppConstants {
    const val pollIntervalMs = 1000L

    /**
     * Two hours: 2×60×60×1000 = 7,200,000 ms.
     */
    const val sessionTimeoutMs = 2L * 60L * 60L * 1000L

    /** 服务人员服务协议 URL*/
    const val providerTermsUrl = "https://agreements.example/agreement/serviceProviderTerms?tdsourcetag=s_pctim_aiomsg"
}
