/*
 * Holds one UrlConfig per carrier, each with its own default, and copyFrom overwrites all three
 * fields from another instance in one call.
 */
package carrier.config

class OperatorConfigs(
    var chinaMobileConfig: UrlConfig = UrlConfig(true, 3300000L),
    var chinaTelecomConfig: UrlConfig = UrlConfig(true, 3300000L),
    var chinaUnicomConfig: UrlConfig = UrlConfig(true, 40000L)
) {
    fun copyFrom(newConfig: OperatorConfigs) {
        this.chinaMobileConfig = newConfig.chinaMobileConfig
        this.chinaTelecomConfig = newConfig.chinaTelecomConfig
        this.chinaUnicomConfig = newConfig.chinaUnicomConfig
    }
}
