/*
 * Stand-in for the mediation SDK's error type, which the slice's callback interface names.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
