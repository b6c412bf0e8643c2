/*
 * Stand-in for the Amazon ads SDK's ad request class, which the slice's provider looks for by class.
 */
package com.amazon.device.ads;

public class DTBAdRequest {
}
