/*
 * Callback that receives azimuth, pitch and roll as boxed Double values.
 */
package particleSystem.orientationSensor.utils;

public interface OrientationSensorInterface {
  void orientation(Double azimuth, Double pitch, Double roll);
}
