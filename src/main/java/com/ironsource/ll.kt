/*
 * Declares eight Unit-returning methods; three overloads take an IronSourceError or an r1
 * argument.
 */
package com.ironsource

interface ll {
    fun a()
    fun a(error: com.ironsource.mediationsdk.logger.IronSourceError)
    fun a(adUnitCallback: com.ironsource.r1)
    fun b()
    fun b(error: com.ironsource.mediationsdk.logger.IronSourceError)
    fun c()
    fun d()
    fun e()
}
